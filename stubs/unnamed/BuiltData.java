// Compile-only: the built data ResultProducer kind 0 returns (a library copy the program never runs).
package unnamed;

public class BuiltData {
}
