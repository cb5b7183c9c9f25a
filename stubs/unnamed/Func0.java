// Stands in for kotlin.jvm.functions.Function0 under the name the code uses (a no-argument lambda).
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Func0 extends Function0<Object> {
}
