// Compile-only: the source of MatchSequenceIterator's second role (unidentified library type); no job reaches it.
package unnamed;

public class TableSource {
    public int count;
}
