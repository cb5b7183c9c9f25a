package unnamed;

import androidx.compose.material3.TextFieldColors;

/** Stands in for material3's TextFieldColors under its obfuscated name. */
public final class uf2 {
    public final TextFieldColors colors;

    public uf2(TextFieldColors colors) {
        this.colors = colors;
    }
}
