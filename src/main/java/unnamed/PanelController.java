package unnamed;

/** A closable panel (ControlActionLambda kinds 23/24); the panel itself is not part of this program. */
public interface PanelController {
    void close();
}
