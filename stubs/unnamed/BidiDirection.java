// Stands in for Compose UI's ResolvedTextDirection (Ltr, Rtl) under the name CommonHelpers' text-selection helpers
// use (library copies no job reaches).
package unnamed;

public enum BidiDirection {
    Ltr,
    Rtl
}
