package unnamed;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

/**
 * Static: stands in for material3's OutlinedTextField, shrunk to 17 of its 23 arguments (the default bits still count
 * the original positions). Instances: stand in for the CompositionLocals of Compose UI's AndroidCompositionLocals copy (`new ContextKey(default, kind)`);
 * that copy is not used: the real locals come from androidx.compose.ui.platform.
 */
public final class ContextKey {
    public final Object defaultFactory;
    public final byte kind;

    public ContextKey(Object defaultFactory, byte kind) {
        this.defaultFactory = defaultFactory;
        this.kind = kind;
    }

    /** value, onValueChange, modifier, enabled, textStyle, label, placeholder, ..., singleLine, ..., shape, colors. */
    public static void textField(String value, kotlin.jvm.functions.Function1 onChange, androidx.compose.ui.Modifier modifier, boolean enabled,
                                 TextStyle style, Object label, Object placeholder, Object leadingIcon, boolean isError, Object trailingIcon,
                                 Object supportingText, Object visualTransformation, boolean singleLine, int maxLines, int minLines, Shape shape,
                                 androidx.compose.material3.TextFieldColors colors, UiComposer composer, int changed, int changed1, int defaults) {
        ComposeBridges.outlinedTextField(value, onChange, modifier, style, (kotlin.jvm.functions.Function2) placeholder,
                singleLine, shape, colors, composer.composer, 0);
    }
}
