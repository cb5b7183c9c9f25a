// Compile-only: a parameter of MatchSequenceIterator's second role (unidentified library type); no job reaches it.
package unnamed;

public class TableHandler {
}
