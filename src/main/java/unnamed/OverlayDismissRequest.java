/*
 * An immutable value that pairs a session token with an app id, either of which may be null, and
 * gives field-by-field equality, a matching hash and a readable form.
 */
package unnamed;

public final class OverlayDismissRequest {
    public final String sessionToken;
    public final String appId;

    public OverlayDismissRequest(String sessionToken, String appId) {
        this.sessionToken = sessionToken;
        this.appId = appId;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof OverlayDismissRequest) {
            OverlayDismissRequest overlayDismissRequest = (OverlayDismissRequest)object;
            // A null field matches only a null field.
            return (this.sessionToken == null ? overlayDismissRequest.sessionToken == null : this.sessionToken.equals(overlayDismissRequest.sessionToken)) && (this.appId == null ? overlayDismissRequest.appId == null : this.appId.equals(overlayDismissRequest.appId));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The token hash is XORed with 1000003, multiplied by 1000003, then XORed with the app id
        // hash, where null counts as 0. When both fields are null, the product wraps to
        // -721379959.
        return ((this.sessionToken == null ? 0 : this.sessionToken.hashCode()) ^ 1000003) * 1000003 ^ (this.appId == null ? 0 : this.appId.hashCode());
    }

    @Override
    public final String toString() {
        // 51 is the exact length of the fixed text appended below. String.valueOf counts a null
        // field as the four characters of "null", so the builder never has to grow.
        StringBuilder sb = new StringBuilder(51 + String.valueOf(this.sessionToken).length() + String.valueOf(this.appId).length());
        sb.append("OverlayDisplayDismissRequest{sessionToken=");
        sb.append(this.sessionToken);
        sb.append(", appId=");
        sb.append(this.appId);
        sb.append("}");
        return sb.toString();
    }
}
