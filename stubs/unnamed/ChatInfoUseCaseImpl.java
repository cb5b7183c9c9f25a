// Compile-only: a library-internal role of ActionHandler that the program never runs; it declares what ActionHandler reads.
package unnamed;

public class ChatInfoUseCaseImpl {
    public ChatInfoUseCaseImpl(int arity, Object completion) {
    }
}
