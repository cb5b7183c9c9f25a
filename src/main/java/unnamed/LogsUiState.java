/*
 * Immutable state for a logs screen: an entry list plus three flags about the core log.
 * copy$default builds a changed copy, choosing for each field between the argument and the
 * original according to mask bits. equals, hashCode and toString all cover the same four fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LogsUiState {
    public final List entries;
    public final boolean coreLogSupported;
    public final boolean coreLogEnabled;
    public final boolean coreLogAvailable;

    public LogsUiState(List entryList, boolean supported, boolean enabled, boolean available) {
        this.entries = entryList;
        this.coreLogSupported = supported;
        this.coreLogEnabled = enabled;
        this.coreLogAvailable = available;
    }

    /**
     * A set bit in mask keeps the original's field: 1 for entries, 4 for coreLogEnabled, 8 for
     * coreLogAvailable. Otherwise the passed argument is used.
     */
    public static LogsUiState copy$default(LogsUiState logsUiState, ArrayList newEntries, boolean enabled, boolean available, int mask) {
        // Example: mask 5 (bits 1 and 4) keeps the original entries and coreLogEnabled. It takes
        // the passed availability flag and sets supported to true because bit 2 is clear.
        List entries = newEntries;
        if ((mask & 1) != 0) {
            entries = logsUiState.entries;
        }
        // Without the flag for this field, the copy always reports core log support.
        boolean supported = (mask & 2) != 0 ? logsUiState.coreLogSupported : true;
        if ((mask & 4) != 0) {
            enabled = logsUiState.coreLogEnabled;
        }
        boolean resolvedEnabled = enabled;
        if ((mask & 8) != 0) {
            available = logsUiState.coreLogAvailable;
        }
        // The getClass call dereferences the original, so a null original throws
        // NullPointerException even when no mask bit read from it.
        logsUiState.getClass();
        return new LogsUiState(entries, supported, resolvedEnabled, available);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogsUiState)) {
            return false;
        }
        LogsUiState logsUiState = (LogsUiState) other;
        // Entries are compared through ComposeUtilsKt.objectsEqual and the flags by value, so two
        // states with equal lists and flags are equal.
        return ComposeUtilsKt.objectsEqual(this.entries, logsUiState.entries) && this.coreLogSupported == logsUiState.coreLogSupported && this.coreLogEnabled == logsUiState.coreLogEnabled && this.coreLogAvailable == logsUiState.coreLogAvailable;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the entries hash, coreLogSupported and coreLogEnabled with factor 31 through
        // Strings.hashCombine, then adds coreLogAvailable's hash. It uses the same four fields as
        // equals.
        return Boolean.hashCode(this.coreLogAvailable) + Strings.hashCombine(Strings.hashCombine(this.entries.hashCode() * 31, 31, this.coreLogSupported), 31, this.coreLogEnabled);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "LogsUiState(entries=" + this.entries + ", coreLogSupported=" + this.coreLogSupported + ", coreLogEnabled=" + this.coreLogEnabled + ", coreLogAvailable=" + this.coreLogAvailable + ")";
    }
}
