/*
 * Value object pairing a network type with a mobile subtype; equals, hashCode and toString all
 * work on those two fields, with null allowed in either.
 */
package unnamed;

public final class NetworkConnectionInfo extends ConnectionInfo {
    public final MobileSubtype mobileSubtype;
    public final NetworkType networkType;

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;

    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ConnectionInfo) {
            ConnectionInfo other = (ConnectionInfo) o;
            NetworkType networkType = this.networkType;
            // Fields are compared in order, with null matching only null; any object that is not a
            // ConnectionInfo is unequal.
            if (networkType == null ? ((NetworkConnectionInfo) other).networkType == null : networkType.equals(((NetworkConnectionInfo) other).networkType)) {
                MobileSubtype mobileSubtype = this.mobileSubtype;
                return mobileSubtype == null ? ((NetworkConnectionInfo) other).mobileSubtype == null : mobileSubtype.equals(((NetworkConnectionInfo) other).mobileSubtype);
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        NetworkType networkType = this.networkType;
        int hashCode = 0;
        // Combines as ((h(networkType) ^ 1000003) * 1000003) ^ h(mobileSubtype), with null hashing
        // to 0 and multiplication wrapping in int; with both fields null the result is 1000003
        // squared wrapped, -721379959.
        int hashCode2 = ((networkType == null ? 0 : networkType.hashCode()) ^ 1000003) * 1000003;
        MobileSubtype mobileSubtype = this.mobileSubtype;
        if (mobileSubtype != null) {
            hashCode = mobileSubtype.hashCode();
        }
        return hashCode2 ^ hashCode;
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
