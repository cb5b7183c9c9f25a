/*
 * A spring animation spec with a damping ratio, a stiffness and an optional anchor value in the
 * animated type. vectorize converts the anchor to vector form with the converter's toVector
 * function and passes all three to VectorizedSpring. equals and hashCode cover the same three
 * fields, so specs that are equal also hash alike.
 */
package unnamed;

public final class SpringAnimationSpec implements VectorizableSpec {
   public final float dampingRatio;
   public final float stiffness;
   public final Object anchor;

   public SpringAnimationSpec(float dampingRatio_, float stiffness_, Object anchor_) {
      this.dampingRatio = dampingRatio_;
      this.stiffness = stiffness_;
      this.anchor = anchor_;
   }

   @Override
   public final VectorizedSpec vectorize(VectorConverter converter) {
      Object value = this.anchor;
      VectorValue vector;
      // A null anchor skips the converter and reaches VectorizedSpring as null.
      if (value == null) {
         vector = null;
      } else {
         value = converter.toVector.invoke(value);
         vector = (VectorValue)value;
      }

      return new VectorizedSpring(this.dampingRatio, this.stiffness, vector);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof SpringAnimationSpec) {
         SpringAnimationSpec spec = (SpringAnimationSpec)other;
         // Floats are compared with ==, so a NaN damping ratio or stiffness never equals anything,
         // not even this instance.
         if (spec.dampingRatio == this.dampingRatio
            && spec.stiffness == this.stiffness
            && ComposeUtilsKt.areEqual(spec.anchor, this.anchor)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // A null anchor contributes 0 to the hash.
      int hash = 0;
      Object anchor = this.anchor;
      if (anchor != null) {
         hash = anchor.hashCode();
      }

      // Combines the same three fields that equals compares.
      return Float.hashCode(this.stiffness) + Strings.mixHash(this.dampingRatio, hash * 31, 31);
   }

   /**
    * Uses damping ratio 1.0 and stiffness 1500.0.
    */
   public SpringAnimationSpec(Object anchor_) {
      this(1.0F, 1500.0F, anchor_);
   }
}
