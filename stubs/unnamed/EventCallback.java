// Stands in for the library callback interface that CommonHelpers (a merged class) declares it implements
// (its abstract onActiveChanged / onEnabledChanged / onFailure); nothing calls it through this type.
package unnamed;

public interface EventCallback {
}
