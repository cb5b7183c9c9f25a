package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for one of Compose UI's ComposeUiNode property setters under the name the dialog copy declares. */
public final class Setter {
    public final Function2 setter;

    public Setter(Function2 setter) {
        this.setter = setter;
    }
}
