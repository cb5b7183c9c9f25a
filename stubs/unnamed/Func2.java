// Stands in for kotlin.jvm.functions.Function2 under the name the code uses (a two-argument lambda).
package unnamed;

import kotlin.jvm.functions.Function2;

public interface Func2 extends Function2<Object, Object, Object> {
}
