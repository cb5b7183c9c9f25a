/*
 * Handle that appends each applied header entry to a backing HeaderList, which it also exposes as
 * its delegate.
 */
package unnamed;

public final class DelegatingHandle implements Handle, DelegateProvider {
   public final HeaderList delegate;

   public DelegatingHandle(HeaderList delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void apply(HeaderEntry entry) {
      this.delegate.add(entry);
   }

   @Override
   public final HeaderList getDelegate() {
      return this.delegate;
   }

   @Override
   public final Handle copy() {
      // A copy wraps a newly built HeaderList, not this handle's delegate.
      return new DelegatingHandle(new HeaderList((byte) 0));
   }
}
