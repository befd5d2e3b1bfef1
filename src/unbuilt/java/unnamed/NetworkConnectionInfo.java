/*
 * Immutable pair of a network type and a mobile subtype, either of which may be null, built
 * directly or through Builder. Equality accepts any NetworkInfo and compares through its getters.
 * hashCode mixes the two fields in the same order that equals checks them.
 */
package unnamed;

public final class NetworkConnectionInfo extends NetworkInfo {
    public final MobileSubtype mobileSubtype;
    public final NetworkType networkType;

    /**
     * Overload with an extra marker argument that is ignored; Builder.build passes null for it.
     */
    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype, NetworkConnectionInfoMarker marker) {
        this(networkType, mobileSubtype);
    }

    @Override
    public MobileSubtype getMobileSubtype() {
        return this.mobileSubtype;
    }

    @Override
    public NetworkType getNetworkType() {
        return this.networkType;
    }

    public boolean equals(Object object) {
        if (object == (Object) this) {
            return true;
        }
        // Any NetworkInfo subtype can equal this object, not only NetworkConnectionInfo, because
        // the comparison goes through the getters.
        if (!(object instanceof NetworkInfo)) {
            return false;
        }
        object = (NetworkInfo)object;
        NetworkType networkType = this.networkType;
        // Null-safe: two null network types match, but a null type and a non-null type do not.
        if (networkType == null ? ((NetworkInfo)object).getNetworkType() != null : !networkType.equals(((NetworkInfo)object).getNetworkType())) {
            return false;
        }
        MobileSubtype mobileSubtype = this.mobileSubtype;
        if (mobileSubtype == null ? ((NetworkInfo)object).getMobileSubtype() != null : !mobileSubtype.equals(((NetworkInfo)object).getMobileSubtype())) {
            return false;
        }
        return true;
    }

    /**
     * A null field counts as 0. The type's hash is XORed with 1000003, multiplied by 1000003 with
     * int wrap-around, then XORed with the subtype's hash. E.g. with both fields null the result
     * is 1000003 times 1000003 wrapped to an int, which is -721379959.
     */
    public int hashCode() {
        int n;
        NetworkType networkType = this.networkType;
        int n2 = 0;
        if (networkType == null) {
            n = 0;
        } else {
            n = networkType.hashCode();
        }
        n = (n ^ 1000003) * 1000003;
        MobileSubtype mobileSubtype = this.mobileSubtype;
        if (mobileSubtype != null) {
            n2 = mobileSubtype.hashCode();
        }
        return n ^ n2;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("NetworkConnectionInfo{networkType=");
        stringBuilder.append(this.networkType);
        stringBuilder.append(", mobileSubtype=");
        stringBuilder.append(this.mobileSubtype);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    /**
     * Mutable builder in which unset fields stay null. build() copies the current values into a
     * new NetworkConnectionInfo, so later setter calls do not change an instance that is already
     * built.
     */
    public static final class Builder extends NetworkInfo.Builder {
        public MobileSubtype mobileSubtype;
        public NetworkType networkType;

        @Override
        public NetworkInfo build() {
            return new NetworkConnectionInfo(this.networkType, this.mobileSubtype, null);
        }

        @Override
        public NetworkInfo.Builder setMobileSubtype(MobileSubtype mobileSubtype) {
            this.mobileSubtype = mobileSubtype;
            return this;
        }

        @Override
        public NetworkInfo.Builder setNetworkType(NetworkType networkType) {
            this.networkType = networkType;
            return this;
        }
    }
}
