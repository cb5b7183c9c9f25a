/*
 * Mutable holder for a single Config that callers read and replace directly through the public
 * field.
 */
package unnamed;

public final class ConfigHolder {
   public Config config;
}
