// Compile-only: the source of MatchSequenceIterator's second role (unidentified library type); the program never runs it.
package unnamed;

public class TableSource {
    public int count;
}
