package ru.sybetec.vpn.android.host;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

/**
 * A TrustTunnel endpoint on loopback for runs and tests, speaking what the VpnClient stand-in speaks: TLS with its own
 * certificate (host name vpn.test), a CONNECT request with Basic credentials answered 200 or 407, then packets,
 * each after its 2-byte length, which it sends back. Also builds tt:// links for itself.
 */
public final class TrustTunnelEndpoint implements Closeable {
    /**
     * The name goes in tag 1 of link() while tag 2 carries the loopback address, so the link holds
     * both the name and where to dial.
     */
    public static final String HOSTNAME = "vpn.test";
    /**
     * Used twice, to open the PKCS#12 store and to recover its private key in
     * KeyManagerFactory.init, so both must match the store.
     */
    private static final char[] SECRET = "trusttunnel".toCharArray();
    /** A PKCS#12 store: an EC key and its self-signed certificate for vpn.test and 127.0.0.1. */
    private static final String KEYSTORE = "MIIEFAIBAzCCA74GCSqGSIb3DQEHAaCCA68EggOrMIIDpzCCAS4GCSqGSIb3DQEHAaCCAR8EggEbMIIBFzCCARMGCyqGSIb3DQEM" +
            "CgECoIG9MIG6MGYGCSqGSIb3DQEFDTBZMDgGCSqGSIb3DQEFDDArBBTvAkO829jGzKZUh27E1OprJjVWzwICJxACASAwDAYIKoZI" +
            "hvcNAgkFADAdBglghkgBZQMEASoEEEsZiXTiyVca91E9G70YhcoEUBJcdiQg46H0twYdMLubk38p1UbUrYqoMC/70ovXexqcv0RB" +
            "Y5HRJ6SBHoWk3TXa2hFtrsP582D2u3OGmQYHD2V//hn+HhJ0wgRNZ9TFpAIWMUQwHwYJKoZIhvcNAQkUMRIeEABlAG4AZABwAG8A" +
            "aQBuAHQwIQYJKoZIhvcNAQkVMRQEElRpbWUgMTc5NzQxMTcyMzk3NzCCAnEGCSqGSIb3DQEHBqCCAmIwggJeAgEAMIICVwYJKoZI" +
            "hvcNAQcBMGYGCSqGSIb3DQEFDTBZMDgGCSqGSIb3DQEFDDArBBR3y7Sn1ekgWQ+5VgquB9NU5hmnrgICJxACASAwDAYIKoZIhvcN" +
            "AgkFADAdBglghkgBZQMEASoEEGOZ5H5Qv8yG8NrkZcR4606AggHg22eZLoLuB0+z9ZPIHsKEy7fEjtrfurdkkIPRQT0sssy0LHn5" +
            "0M9Akuyvnn9iJ8mBwXCQpdOnSeAcXvL218cd/QNplGCdDUnSRwQBooPLFLYPk7/xhFeu1MxJZgsI4QwPQt1GWkBbFsS5YrCjHchp" +
            "o5BdBLX8z/VItgSO09mQNeMvPMJSV27tmdZDB4DzKi2V8RU26BVlfpWKiJ7pnIjFDMQmHMqM+uJdzkEWTikEsQ28NCiWmugdTA4l" +
            "8XVdDVybRoUQRGNscFrMUYeci7nLdB1blYejrgGYaK0D75y8Ki0YASGOzPFSBagYsP3EoJtSWvHd1KXNRdiAHH3nKGDr1FhH2um4" +
            "OYWPbaL2fdPXWLGNZuFjsNpbEfpzQVTe1fN9PwNkoRFzkAZrjTI9qZJEbFJcu2VrhhqKcuqf3An3GVSNAQUbfA8yStc79jv/Wkr9" +
            "AgUN4EhqvnyfDG7ePDcfFa1vekIwFlvouQj7f+CZj/B3R5+TEOaw0ZaN9wwJfdvUiUHfKqh8oHDDHVD7nEm24dJpPMvzliBg2zYm" +
            "bkF0G2CpQSq9O1HPwKYLIi/1xC5/KmcUCGkYP08eT++agKN2EtM6kyQCXTUNkNcd7eXAF4E29Wsj2aivMPuvgfNpFKHgME0wMTAN" +
            "BglghkgBZQMEAgEFAAQguD6KnF2ZUu3eM5xrLDjhDh3VvdgnlPhcJ2sZ5MJj5vsEFPDK31EOUqPV9lWtoSDLdvRIWmVGAgInEA==";

    /**
     * Checked by serve against the Proxy-Authorization header and written into link() as tags 5
     * and 6.
     */
    public final String username;
    public final String password;
    /**
     * Incremented from per-client threads on each 200 reply, hence atomic.
     */
    public final AtomicInteger tunnels = new AtomicInteger();
    /**
     * Counts 407 replies: a first line not starting with "CONNECT " or no header line matching the
     * expected credentials exactly.
     */
    public final AtomicInteger refused = new AtomicInteger();
    /** Tunnels that have ended (the client closed the connection). */
    public final AtomicInteger ended = new AtomicInteger();
    /**
     * Unbounded and shared by all connections; each received payload is added before it is echoed.
     */
    public final LinkedBlockingQueue<byte[]> packets = new LinkedBlockingQueue<>();
    private final SSLServerSocket server;
    /**
     * Copy-on-write so hangUp can iterate while the accept thread adds; sockets are never removed,
     * so closed ones stay listed.
     */
    private final java.util.List<Socket> clients = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Listening starts before the constructor returns, so port() and link() work at once; daemon
     * threads do not keep the JVM alive.
     */
    public TrustTunnelEndpoint(String username, String password) throws Exception {
        this.username = username;
        this.password = password;
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore(), SECRET);
        SSLContext context = SSLContext.getInstance("TLS");
        // Null trust managers and random pick the defaults; client certificates are not requested
        // because the socket never enables that.
        context.init(keys.getKeyManagers(), null, null);
        // Port 0 lets the system choose a free port; binding to loopback keeps other hosts out;
        // backlog 10.
        server = (SSLServerSocket) context.getServerSocketFactory().createServerSocket(0, 10, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::accept, "trusttunnel-endpoint");
        thread.setDaemon(true);
        thread.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /**
     * Decodes and parses the constant on each call, so the constructor and certificate() each get
     * their own store.
     */
    private static KeyStore keyStore() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(new ByteArrayInputStream(Base64.getDecoder().decode(KEYSTORE)), SECRET);
        return store;
    }

    /** The endpoint's certificate (DER). */
    public static byte[] certificate() throws Exception {
        // The alias must match the entry name inside the store; KeyStore returns null for an
        // unknown alias, which would throw here.
        return keyStore().getCertificate("endpoint").getEncoded();
    }

    /** A link to this endpoint: version 1, http2, its certificate. */
    public Link link() throws Exception {
        // Records are written in call order; the port is read now, so a link reflects this
        // instance's bound port.
        return new Link().number(0, 1).text(1, HOSTNAME).text(2, "127.0.0.1:" + port()).text(5, username)
                .text(6, password).bytes(8, certificate()).number(9, 1).text(12, "Loopback");
    }

    private void accept() {
        // Closing the server socket makes accept throw, which returns and ends this thread.
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                // Recorded before the serve thread starts, so hangUp also reaches clients still in
                // the handshake.
                clients.add(socket);
                Thread thread = new Thread(() -> serve(socket), "trusttunnel-endpoint-client");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        // Try-with-resources closes the socket on every exit, including the 407 return and any
        // read failure.
        try (Socket client = socket) {
            DataInputStream input = new DataInputStream(client.getInputStream());
            DataOutputStream output = new DataOutputStream(client.getOutputStream());
            // For example user "u" and password "p" give "Basic dTpw".
            String expected = "Basic " + Base64.getEncoder().encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
            boolean authorized = false;
            String request = readLine(input);
            // Headers are read up to the blank line; the match is exact and case-sensitive, and
            // the OR keeps authorized true once any line matches.
            for (String line = readLine(input); !line.isEmpty(); line = readLine(input)) {
                authorized |= line.equals("Proxy-Authorization: " + expected);
            }
            // Decided only after all headers are consumed, so the stream is positioned at the
            // first packet.
            if (!request.startsWith("CONNECT ") || !authorized) {
                refused.incrementAndGet();
                output.write("HTTP/1.1 407 Proxy Authentication Required\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            tunnels.incrementAndGet();
            output.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            // Flushed so the client sees the 200 before it sends packets.
            output.flush();
            try {
                while (true) {
                    // Two-byte big-endian unsigned length, 0 to 65535; a zero length yields an
                    // empty packet that is still queued and echoed. End of stream throws
                    // EOFException and ends the loop.
                    byte[] packet = new byte[input.readUnsignedShort()];
                    input.readFully(packet);
                    packets.add(packet);
                    output.writeShort(packet.length);
                    output.write(packet);
                    output.flush();
                }
            } finally {
                // Counted for every tunnel that got 200, whether the client left or hangUp closed
                // the socket.
                ended.incrementAndGet();
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    /**
     * Reads one byte at a time with no buffering, so no packet bytes after the blank line are
     * consumed; each byte becomes one char, carriage returns are dropped, and end of stream before
     * a newline throws.
     */
    private static String readLine(DataInputStream input) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = input.read(); c != '\n'; c = input.read()) {
            if (c < 0) {
                throw new IOException("closed");
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    /** Ends every tunnel from the endpoint's side, as a server going away does. */
    public void hangUp() throws IOException {
        for (Socket client : clients) {
            // Closing a socket makes the blocking read in its serve thread fail, so ended is
            // counted; the server keeps accepting.
            client.close();
        }
    }

    @Override
    public void close() throws IOException {
        // The server closes first so no client can connect after hangUp has run.
        server.close();
        hangUp();
    }

    /** A tt:// link: tag/length/value records (QUIC variable-length integers), base64url without padding. */
    public static final class Link {
        /**
         * Records accumulate; toString can be called any number of times and encodes everything
         * written so far.
         */
        private final ByteArrayOutputStream body = new ByteArrayOutputStream();

        public Link bytes(long tag, byte[] value) {
            byte[] head = varint(tag);
            // For a 300-byte value, the length 300 becomes the two bytes 0x41 0x2C.
            byte[] length = varint(value.length);
            body.write(head, 0, head.length);
            body.write(length, 0, length.length);
            body.write(value, 0, value.length);
            return this;
        }

        public Link text(long tag, String value) {
            return bytes(tag, value.getBytes(StandardCharsets.UTF_8));
        }

        public Link number(long tag, long value) {
            // The value is itself a varint inside a record, so number(0, 1) writes 00 01 01.
            return bytes(tag, varint(value));
        }

        /** 1, 2, 4 or 8 bytes, big-endian, the top two bits of the first byte giving the length. */
        public static byte[] varint(long value) {
            // Limits are 2^6, 2^14 and 2^30; size is the power of two for the byte count, and
            // values from 2^30 up use 8 bytes.
            int size = value < 64 ? 0 : value < 16384 ? 1 : value < 1073741824 ? 2 : 3;
            byte[] out = new byte[1 << size];
            for (int i = 0; i < out.length; i++) {
                out[i] = (byte) (value >>> (8 * (out.length - 1 - i)));
            }
            // Sets the length code in the top two bits: 300 gives 0x01 0x2C, then 0x41 0x2C.
            out[0] |= (byte) (size << 6);
            return out;
        }

        @Override
        public String toString() {
            // URL-safe alphabet without padding, so the link needs no escaping.
            return "tt://?" + Base64.getUrlEncoder().withoutPadding().encodeToString(body.toByteArray());
        }
    }
}
