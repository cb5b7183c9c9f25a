package unnamed;

/** Stands in for a string template the compiler outlined: prefix + value + suffix. */
public final class StringFormat {
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
