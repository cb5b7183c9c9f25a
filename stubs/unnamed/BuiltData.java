// Compile-only: the built data ResultProducer kind 0 returns (a library copy no job reaches).
package unnamed;

public class BuiltData {
}
