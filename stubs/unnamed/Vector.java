package unnamed;

/**
 * Stands in, in library copies the program never runs, for foundation's InteractionSource (ComposableCall,
 * RippleIndicationNode, ToggleSettingNode) and animation-core's AnimationVector (DecayAnimation): a declared type only.
 */
public class Vector {

    // Compile-only: AnimationVector's members as DecayAnimation calls them.
    public Vector newVector() {
        throw new UnsupportedOperationException();
    }

    public int getSize() {
        throw new UnsupportedOperationException();
    }

    public float get(int index) {
        throw new UnsupportedOperationException();
    }

    public void set(float value, int index) {
        throw new UnsupportedOperationException();
    }
}
