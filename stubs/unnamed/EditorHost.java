// Compile-only: stands in for the text input session SwitchAction (a library copy the program never runs) reaches through.
package unnamed;

public class EditorHost {
    public Owner owner;

    public static class Owner {
        public Connection inputConnection;
    }

    public abstract static class Connection {
        public abstract void setSelection(int position);
    }
}
