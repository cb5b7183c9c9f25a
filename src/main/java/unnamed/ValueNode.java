/*
 * A Timestamped holder for one value. copyFrom takes another ValueNode's value and keeps this
 * timestamp, while copyWithTime makes a node with the same value at a new timestamp.
 */
package unnamed;

public final class ValueNode extends Timestamped {
   public Object value;

   public ValueNode(long timestamp, Object newValue) {
      super(timestamp);
      this.value = newValue;
   }

   @Override
   public final void copyFrom(Timestamped newValue) {
      this.value = ((ValueNode)newValue).value;
   }

   @Override
   public final Timestamped copyWithTime(long newTimestamp) {
      return new ValueNode(newTimestamp, this.value);
   }
}
