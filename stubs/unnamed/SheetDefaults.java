package unnamed;

/** Stands in for a material3 ModalBottomSheet internal the bottom-sheet copy (ConnectionContent), which no job reaches, declares. */
public class SheetDefaults {
    public static final SheetDefaults DEFAULT = new SheetDefaults();
}
