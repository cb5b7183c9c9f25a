/*
 * Abstract base type that implements Callback2 and adds no members of its own.
 */
package unnamed;

public abstract class AbstractListener implements Callback2 {
}
