/*
 * Five outcomes of a routing decision: proxy, direct, block, uncertain or invalid.
 */
package unnamed;

public enum RouteAction {
    Proxy,
    Direct,
    Block,
    Uncertain,
    Invalid
}
