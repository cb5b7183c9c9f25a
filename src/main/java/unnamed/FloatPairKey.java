/*
 * Value key that pairs a Float fraction with a FloatMapper, with equality and hashing based on
 * both parts.
 */
package unnamed;

/**
 * Key combining a Float with a FloatMapper.
 */
public final class FloatPairKey {
    public final Float fraction;
    public FloatMapper transform;
    
    public FloatPairKey(Float fraction, FloatMapper transform) {
        this.fraction = fraction;
        this.transform = transform;
    }
    
    @Override
    public final boolean equals(Object other) {
        // Fractions are compared with Float.equals, so NaN matches NaN and 0.0f does not match
        // -0.0f. Both fractions must be non-null.
        return other == this 
                || other instanceof FloatPairKey 
                && ((FloatPairKey) other).fraction.equals(this.fraction)
                && ComposeUtilsKt.objectsEqual(((FloatPairKey) other).transform, this.transform);
    }
    
    @Override
    public final int hashCode() {
        // Hashing calls transform.hashCode, so transform must be non-null. Because the field can
        // be reassigned, changing it also changes the hash.
        return this.transform.hashCode() + Strings.combineHash(0, this.fraction.hashCode() * 31, 31);
    }
}
