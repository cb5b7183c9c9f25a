/*
 * A ChannelNode that attaches an EncodedChannelReader and a RoutingRulesLoader writer over the
 * given bytes. It then checks the content length against the channel capacity and reports itself
 * ready.
 */
package unnamed;

public final class EncodedChannelNode extends ChannelNode {
    public final boolean initialized;

    public EncodedChannelNode(NodeHost nodeHost, ChannelConfig channelConfig, RoutingRulesLoader routingRulesLoader, byte[] bytes) {
        super(nodeHost);
        this.reader = new EncodedChannelReader(this, channelConfig);
        this.writer = new RoutingRulesLoader(this, bytes, routingRulesLoader);
        CommonHelpers.checkContentLength(SharedUtils.contentLengthOf(routingRulesLoader), bytes.length, channelConfig.getCapacity());
        this.initialized = true;
    }

    @Override // unnamed.ChannelNode
    public final boolean isReady() {
        return this.initialized;
    }
}
