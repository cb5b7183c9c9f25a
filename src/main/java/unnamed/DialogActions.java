package unnamed;

/** A dialog's buttons (ControlActionLambda kinds 6-9); the dialogs themselves are not part of this program. */
public interface DialogActions {
    void confirm();

    void dismiss();

    void open();

    void close();
}
