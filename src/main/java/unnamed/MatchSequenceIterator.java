/*
 * An iterator whose classId picks one of two modes. Mode 0 walks a CharSequence and yields the
 * IntProgression ranges that lie between the matches reported by a finder function, much like
 * splitting text on a delimiter. Each range is computed lazily by findNext, and state tracks
 * progress: -1 means not yet computed, 1 means ready and 0 means done. Mode 1 only stores its
 * arguments, and hasNext and next throw for it. remove is never supported.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.ranges.IntProgression;

public final class MatchSequenceIterator implements Iterator, KMappedMarker {
    public final byte classId;
    public Object currentMatch;
    public int state;
    public final Object input;
    public int matchStart;
    public int searchIndex;

    public MatchSequenceIterator(DrupalUpdateDownloader drupalUpdateDownloader) {
        this.classId = 0;
        this.input = drupalUpdateDownloader;
        // A state of -1 makes the first hasNext or next call compute the first range.
        this.state = -1;
        // The range start and the search position begin at the same clamped start index.
        this.searchIndex = this.matchStart = MatchUtils.clampIndex(0, 0, ((CharSequence) drupalUpdateDownloader.errorResult).length());
    }

    // Finds the next delimiter and stores the range before it; state 1 = ready, 0 = done
    public void findNext() {
        Holder holder;
        DrupalUpdateDownloader source = (DrupalUpdateDownloader) this.input;
        CharSequence charSequence = (CharSequence) source.errorResult;
        int i = this.searchIndex;
        // A negative searchIndex means the last range has already been produced, so the iterator
        // is finished.
        if (i >= 0) {
            // A search position past the end is treated as finding no match.
            if (i <= charSequence.length()) {
                holder = (Holder) ((Function2) source.previousBase).invoke(charSequence, Integer.valueOf(this.searchIndex));
            } else {
                holder = null;
            }
            if (holder == null) {
                // With no further match, the last range runs from matchStart to the end of the
                // text. For "a,b" with a comma finder, this produces 2..2 after the comma.
                this.currentMatch = new IntProgression(this.matchStart, charSequence.length() - 1, 1);
                // A value of -1 makes the following findNext report the end.
                this.searchIndex = -1;
            } else {
                // The finder returns the match position first and the match length second.
                int intValue = ((Number) holder.first).intValue();
                int intValue2 = ((Number) holder.second).intValue();
                this.currentMatch = MatchUtils.createRange(this.matchStart, intValue);
                int i2 = intValue + intValue2;
                this.matchStart = i2;
                // After an empty match the search moves one place further, otherwise the same
                // empty match would be found again. For example, a match at 3 with length 0 sets
                // matchStart to 3 and searchIndex to 4.
                this.searchIndex = i2 + (intValue2 == 0 ? 1 : 0);
            }
            this.state = 1;
            return;
        }
        this.state = 0;
        this.currentMatch = null;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.classId) {
            case 0:
                // The range is computed only while state is -1, so repeated hasNext calls do not
                // advance the iterator.
                if (this.state == -1) {
                    findNext();
                }
                return this.state == 1;
            default:
                throw null;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        IntProgression intProgression = null;
        switch (this.classId) {
            case 0:
                if (this.state == -1) {
                    findNext();
                }
                if (this.state != 0) {
                    intProgression = (IntProgression) this.currentMatch;
                    // Clearing the stored range and returning to -1 makes the next call compute a
                    // fresh range.
                    this.currentMatch = null;
                    this.state = -1;
                } else {
                    // Once the end is reached, next calls CheckUtils.throwNoSuchElement instead of
                    // returning a range.
                    CheckUtils.throwNoSuchElement();
                }
                return intProgression;
            default:
                throw null;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.classId) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public MatchSequenceIterator(TableSource tableSource, int state, TableHandler tableHandler, TableTarget tableTarget) {
        // Mode 1 reuses the shared fields, keeping the source in currentMatch and the source's
        // count in matchStart.
        this.classId = 1;
        this.currentMatch = tableSource;
        this.state = state;
        this.input = tableTarget;
        this.matchStart = tableSource.count;
    }

    /** SwitchableIterable kind 0 keeps the delimited-ranges input as sequence and the match finder as transformer. */
    public MatchSequenceIterator(SwitchableIterable source) {
        this(new DrupalUpdateDownloader(source.sequence, source.transformer));
    }
}
