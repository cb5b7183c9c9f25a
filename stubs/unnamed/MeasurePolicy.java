// Compile-only: Compose UI's MeasurePolicy as ContentMeasurePolicy (a library copy the program never runs) implements it, with
// the packed constraints (Java cannot override the real measure-3p2s80s).
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import java.util.List;

public interface MeasurePolicy {
    MeasureResult measure(MeasureScope scope, List measurables, long constraints);
}
