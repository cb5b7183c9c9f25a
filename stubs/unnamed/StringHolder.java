// Compile-only: a library-internal role of ActionHandler that the program never runs; it declares what ActionHandler reads.
package unnamed;

public class StringHolder {
    public String value;

    // HexParser's static init passes this (a library-internal value, compile-only).
    public static Object registry;
}
