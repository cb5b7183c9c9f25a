/*
 * A ScopedProvider that returns the value of a LazyHolder wrapping the given initializer, whatever
 * scope it is asked with.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyValueProvider implements ScopedProvider {
   public final LazyHolder lazyValue;

   public LazyValueProvider(Function0 initializer) {
      super();
      this.lazyValue = new LazyHolder(initializer);
   }

   @Override
   public final Object provide(ComponentScope scope) {
      return this.lazyValue.getValue();
   }
}
