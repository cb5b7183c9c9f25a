/*
 * A field-free State with one shared INSTANCE, printed as Idle().
 */
package unnamed;

public final class Idle extends State {
    public static final Idle INSTANCE = new Idle();

    @Override
    public final String toString() {
        return "Idle()";
    }
}
