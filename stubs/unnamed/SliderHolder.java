package unnamed;

/** Stands in for a material3 ModalBottomSheet internal the bottom-sheet copy (ConnectionContent), which the program never runs, declares. */
public class SliderHolder {
    public final SheetDragState dragState = new SheetDragState();

    /** The sheet's drag state: its current value (a state of SheetVisibility). */
    public static final class SheetDragState {
        public final androidx.compose.runtime.MutableState currentValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(SheetVisibility.Hidden, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
