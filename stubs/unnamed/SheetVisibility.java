package unnamed;

/** Stands in for material3's SheetValue (Hidden, Expanded, PartiallyExpanded) in the bottom-sheet copy. */
public enum SheetVisibility {
    Hidden, Expanded, PartiallyExpanded
}
