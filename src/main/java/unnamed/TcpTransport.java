package unnamed;

/** Plain TCP (Transport.Tcp), the default transport. */
public final class TcpTransport implements Transport {
    public static final TcpTransport INSTANCE = new TcpTransport();

    private TcpTransport() {
    }

    @Override
    public String toString() {
        return "Tcp";
    }
}
