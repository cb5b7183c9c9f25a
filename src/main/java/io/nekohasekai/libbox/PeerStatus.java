package io.nekohasekai.libbox;

import go.Seq;

import java.util.Arrays;

public final class PeerStatus implements Seq.Proxy {
    static {
        Libbox.touch();
    }

    public final int refnum;

    public PeerStatus() {
        refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    public PeerStatus(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native String getEndpoint();

    public final native long getLastHandshakeUnix();

    public final native String getPublicKey();

    public final native long getRxBytes();

    public final native long getTxBytes();

    public final native void setEndpoint(String v);

    public final native void setLastHandshakeUnix(long v);

    public final native void setPublicKey(String v);

    public final native void setRxBytes(long v);

    public final native void setTxBytes(long v);

    /**
     * Fields are read live through native getters, so equality and hash change whenever a setter
     * runs. A PeerStatus used as a map or set key must not be changed afterwards.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof PeerStatus)) {
            return false;
        }
        PeerStatus that = (PeerStatus) o;
        {
            // Two null keys count as equal; a null key never equals a non-null one.
            String thisv = this.getPublicKey();
            String thatv = that.getPublicKey();
            if (thisv == null) {
                if (thatv != null) {
                    return false;
                }
            } else if (!thisv.equals(thatv)) {
                return false;
            }
        }
        {
            String thisv = this.getEndpoint();
            String thatv = that.getEndpoint();
            if (thisv == null) {
                if (thatv != null) {
                    return false;
                }
            } else if (!thisv.equals(thatv)) {
                return false;
            }
        }
        if (this.getLastHandshakeUnix() != that.getLastHandshakeUnix()) {
            return false;
        }
        if (this.getRxBytes() != that.getRxBytes()) {
            return false;
        }
        if (this.getTxBytes() != that.getTxBytes()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals; the longs are boxed into the array.
        return Arrays.hashCode(new Object[]{this.getPublicKey(), this.getEndpoint(), this.getLastHandshakeUnix(), this.getRxBytes(), this.getTxBytes()});
    }

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PeerStatus").append("{");
        b.append("PublicKey:").append(this.getPublicKey()).append(",");
        b.append("Endpoint:").append(this.getEndpoint()).append(",");
        b.append("LastHandshakeUnix:").append(this.getLastHandshakeUnix()).append(",");
        b.append("RxBytes:").append(this.getRxBytes()).append(",");
        // The last field keeps its trailing comma, giving "...,TxBytes:5,}".
        b.append("TxBytes:").append(this.getTxBytes()).append(",");
        return b.append("}").toString();
    }
}
