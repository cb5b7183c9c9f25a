// Compile-only: a library value AppConstants, a library copy the program never runs, builds once (a holder and two ints).
package unnamed;

public final class SizeSpec {
    public final Holder holder;
    public final int first;
    public final int second;

    public SizeSpec(Holder holder, int first, int second) {
        this.holder = holder;
        this.first = first;
        this.second = second;
    }
}
