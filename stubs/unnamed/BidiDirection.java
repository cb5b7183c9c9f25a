// Stands in for Compose UI's ResolvedTextDirection (Ltr, Rtl) under the name CommonHelpers' text-selection helpers
// use (library copies the program never runs).
package unnamed;

public enum BidiDirection {
    Ltr,
    Rtl
}
