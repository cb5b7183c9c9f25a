/*
 * Exposes DEFAULT_VALUE as 0 and runs TimingConfig.configure once, when the class is initialized.
 */
package unnamed;

public abstract class TimingDefaults {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
      TimingConfig.configure(0, 0, 0, 0, 5);
   }
}
