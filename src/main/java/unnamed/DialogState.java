package unnamed;

/** The state of the dialog ActionLambda kind 2 edits: its text is field 3 (the copy mask's bit 3). */
public final class DialogState {
    public final Object field0;
    public final Object field1;
    public final boolean field2;
    public final String text;
    public final boolean field4;

    public DialogState(Object field0, Object field1, boolean field2, String text, boolean field4) {
        this.field0 = field0;
        this.field1 = field1;
        this.field2 = field2;
        this.text = text;
        this.field4 = field4;
    }

    /** The compiled copy$default: each field whose bit in mask is clear takes the given value. */
    public static DialogState copy(DialogState s, Object a0, Object a1, boolean a2, String a3, boolean a4, int mask) {
        return new DialogState((mask & 1) == 0 ? a0 : s.field0, (mask & 2) == 0 ? a1 : s.field1, (mask & 4) == 0 ? a2 : s.field2,
                (mask & 8) == 0 ? a3 : s.text, (mask & 16) == 0 ? a4 : s.field4);
    }
}
