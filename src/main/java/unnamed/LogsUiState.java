package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LogsUiState {
    public final List entries;
    public final boolean coreLogSupported;
    public final boolean coreLogEnabled;
    public final boolean coreLogAvailable;

    public LogsUiState(List list, boolean z, boolean z2, boolean z3) {
        this.entries = list;
        this.coreLogSupported = z;
        this.coreLogEnabled = z2;
        this.coreLogAvailable = z3;
    }

    /**
     * A set bit in i keeps the original's field: 1 for entries, 4 for coreLogEnabled, 8 for
     * coreLogAvailable. Otherwise the passed argument is used.
     */
    public static LogsUiState copy$default(LogsUiState logsUiState, ArrayList arrayList, boolean z, boolean z2, int i) {
        List entries = arrayList;
        if ((i & 1) != 0) {
            entries = logsUiState.entries;
        }
        // Without the flag for this field, the copy always reports core log support.
        boolean z3 = (i & 2) != 0 ? logsUiState.coreLogSupported : true;
        if ((i & 4) != 0) {
            z = logsUiState.coreLogEnabled;
        }
        boolean z4 = z;
        if ((i & 8) != 0) {
            z2 = logsUiState.coreLogAvailable;
        }
        logsUiState.getClass();
        return new LogsUiState(entries, z3, z4, z2);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogsUiState)) {
            return false;
        }
        LogsUiState logsUiState = (LogsUiState) obj;
        return ComposeUtilsKt.objectsEqual(this.entries, logsUiState.entries) && this.coreLogSupported == logsUiState.coreLogSupported && this.coreLogEnabled == logsUiState.coreLogEnabled && this.coreLogAvailable == logsUiState.coreLogAvailable;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Mixes entries, coreLogSupported, coreLogEnabled and coreLogAvailable with factor 31.
        // These are the same four fields equals compares.
        return Boolean.hashCode(this.coreLogAvailable) + Strings.hashCombine(Strings.hashCombine(this.entries.hashCode() * 31, 31, this.coreLogSupported), 31, this.coreLogEnabled);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "LogsUiState(entries=" + this.entries + ", coreLogSupported=" + this.coreLogSupported + ", coreLogEnabled=" + this.coreLogEnabled + ", coreLogAvailable=" + this.coreLogAvailable + ")";
    }
}
