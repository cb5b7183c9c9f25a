// Stand-in for libbox's StringIterator: a string list handed across the Go boundary.
package io.nekohasekai.libbox;

public interface StringIterator {
    boolean hasNext();

    String next();

    int len();
}
