// Compile-only: a parameter of MatchSequenceIterator's second role (unidentified library type); the program never runs it.
package unnamed;

public class TableTarget {
}
