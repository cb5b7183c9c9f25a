package unnamed;

/** Stands in for a material3 ModalBottomSheet internal the bottom-sheet copy (ConnectionContent), which the program never runs, declares. */
public class TextTheme {
}
