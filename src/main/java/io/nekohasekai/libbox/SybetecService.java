package io.nekohasekai.libbox;

import go.Seq;

import java.util.Arrays;

public final class SybetecService implements Seq.Proxy {
    static {
        Libbox.touch();
    }

    public final int refnum;

    public SybetecService(String config, PlatformInterface platformInterface) {
        refnum = __NewSybetecService(config, platformInterface);
        // Binds the Go-side object behind refnum to this proxy.
        Seq.trackGoRef(refnum, this);
    }

    public SybetecService(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    private static native int __NewSybetecService(String config, PlatformInterface platformInterface);

    public native void checkConnection(int port);

    public native void checkOutbound(String tag, int timeout);

    public native void close();

    /**
     * Every SybetecService equals every other one, so hashCode returns one constant to stay
     * consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof SybetecService)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{});
    }

    @Override
    public final int incRefnum() {
        // Raises the Go-side count before handing refnum out, keeping the Go object alive while it
        // is passed on.
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public native void start();

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SybetecService").append("{");
        return b.append("}").toString();
    }
}
