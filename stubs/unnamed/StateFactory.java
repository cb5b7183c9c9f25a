package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

/** Stands in for Compose runtime's mutableStateOf(value) (structural equality) under the names the code uses. */
public final class StateFactory {
    public static ComposeState create(Object value) {
        return new ComposeState(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static ComposeState createState(Object value) {
        return create(value);
    }
}
