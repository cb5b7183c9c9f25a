// Compile-only: stands in for kotlin.text's DelimitedRangesSequence under the name MatchSequenceIterator reads
// (errorResult = the input, previousBase = the getNextMatch function); the program never runs it.
package unnamed;

public final class DrupalUpdateDownloader {
    public final Object errorResult;
    public final Object previousBase;

    public DrupalUpdateDownloader(Object errorResult, Object previousBase) {
        this.errorResult = errorResult;
        this.previousBase = previousBase;
    }
}
