/*
 * Five-argument function type that declares invoke over plain Object parameters and results.
 */
package unnamed;

import kotlin.jvm.functions.Function5;

public interface QuintFunction extends Function5 {
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5);
}
