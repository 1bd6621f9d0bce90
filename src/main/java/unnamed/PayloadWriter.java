/*
 * Writes two stored values into a target picked by kind. Kind 0 copies two optional JSON objects
 * into a Bundle as strings. Any other kind puts two strings, under the keys doritos and
 * doritos_v2, into a nested object obtained from the target JSON.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayloadWriter implements PayloadSink {
    public final byte kind;
    public final Object first;
    public final Object second;

    public PayloadWriter(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeTo(Object target) {
        switch (kind) {
            case 0: {
                JSONObject jsonObject = (JSONObject) first;
                Bundle bundle = (Bundle) target;
                // A null object is skipped, so the bundle gets zero, one or two puts.
                if (jsonObject != null) {
                    bundle.putString("", jsonObject.toString());
                }
                JSONObject otherObject = (JSONObject) second;
                if (otherObject != null) {
                    bundle.putString("", otherObject.toString());
                }
                return;
            }
            default: {
                JSONObject jsonObject = (JSONObject) target;
                // A JSONException is logged and not rethrown, so a field put before it stays.
                try {
                    JSONObject doritosObject = PermissionRequester.createRoot("", jsonObject);
                    doritosObject.put("doritos", (String) first);
                    doritosObject.put("doritos_v2", (String) second);
                } catch (JSONException ignored) {
                    Logger.logError("Failed putting doritos string.");
                }
            }
        }
    }
}
