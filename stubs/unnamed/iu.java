package unnamed;

/** Stands in for material3's OutlinedTextField under its obfuscated name, shrunk to 17 of its 23 arguments. */
public final class iu {
    /** value, onValueChange, modifier, enabled, textStyle, label, placeholder, ..., singleLine, ..., shape, colors. */
    public static void e(String value, kotlin.jvm.functions.Function1 onChange, androidx.compose.ui.Modifier modifier, boolean enabled, mi2 style,
                         Object label, Object placeholder, Object leadingIcon, boolean isError, Object trailingIcon, Object supportingText,
                         Object visualTransformation, boolean singleLine, int maxLines, int minLines, nw1 shape, uf2 colors, UiComposer composer,
                         int changed, int changed1, int defaults) {
        ComposeBridges.outlinedTextField(value, onChange, modifier, style == null ? null : style.style, (kotlin.jvm.functions.Function2) placeholder,
                singleLine, shape, colors == null ? null : colors.colors, composer.composer, 0);
    }
}
