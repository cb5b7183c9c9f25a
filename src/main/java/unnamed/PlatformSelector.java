package unnamed;

public abstract class PlatformSelector
{
    public static final qq cache;
    
    static {
        final Integer version = nu0.a;
        qq cache2;
        // A version below 26 uses kp0; a null version takes ro0.
        if (version != null && version.intValue() < 26) {
            cache2 = new kp0((byte) 1);
        }
        else {
            cache2 = new ro0((byte) 1);
        }
        cache = cache2;
    }
}
