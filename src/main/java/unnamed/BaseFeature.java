/*
 * An abstract ComponentBase subtype that adds no members of its own.
 */
package unnamed;

public abstract class BaseFeature extends ComponentBase {
}
