// Compile-only: a library-internal role of ActionLambda kind 25 that the program never runs (a converted entry); it declares what that body reads.
package unnamed;

public abstract class Entry {
}
