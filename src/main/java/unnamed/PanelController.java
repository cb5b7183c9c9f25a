package unnamed;

/** A closable panel (ControlActionLambda kinds 23/24); the panel itself is not in the first commit. */
public interface PanelController {
    void close();
}
