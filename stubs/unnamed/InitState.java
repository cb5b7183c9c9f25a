// Stands in for the initialization state of a Compose toolbar requester (a library role of CatalogStore that the program never
// runs): only the value the code compares with.
package unnamed;

public enum InitState {
    Uninitialized, Initialized
}
