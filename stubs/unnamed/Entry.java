// Compile-only: a library-internal role of ActionLambda kind 25 that no job reaches (a converted entry); it declares what that body reads.
package unnamed;

public abstract class Entry {
}
