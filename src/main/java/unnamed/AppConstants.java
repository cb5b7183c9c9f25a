package unnamed;

public abstract class AppConstants {

    /**
     * Built once at class initialization and shared by every reader.
     */
    public static final SizeSpec DEFAULT_VALUE = new SizeSpec(new Holder(Defaults.ZERO), 31, 56);

    // Reading these makes their classes initialize
    static {
        int first = FirstDefaults.value;
        int second = SecondDefaults.value;
    }
}
