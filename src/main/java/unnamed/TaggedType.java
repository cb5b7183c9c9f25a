/*
 * Pairs a name with a byte tag, passing both to NamedByte.
 */
package unnamed;

public final class TaggedType extends NamedByte {
   public TaggedType(String name, byte tag) {
      super(name, tag);
   }
}
