/*
 * Produces the signal maps behind SignalProvider. Each provider method takes a base map from
 * SignalMapSource and passes it to addSignals, which adds the SDK version and a stack-capturing
 * Throwable. addSignals then resolves the futures the source placed under "gs" and "ai", using the
 * timeouts from SignalConfig. baseSignals is the one method that skips both the source and
 * addSignals.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class RequestParamsBuilder implements SignalProvider {
    public final Context context;
    public final long adIdTimeoutMs;
    public final SignalMapSource paramSource;
    public final long signalTimeoutMs;
    public final String sdkVersion;

    public RequestParamsBuilder(Context context, SignalConfig signalConfig, SignalMapSource signalMapSource) {
        this.context = context;
        this.sdkVersion = signalConfig.getSdkVersion();
        this.signalTimeoutMs = signalConfig.getSignalTimeoutMs();
        this.adIdTimeoutMs = signalConfig.getAdIdTimeoutMs();
        this.paramSource = signalMapSource;
    }

    /**
     * Mutates the given map in place. When futures are absent, fail or time out, the defaults are
     * kept: "int" is "E", "gv" is -1, and the three attestation keys are omitted.
     */
    public final void addSignals(HashMap map) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        map.put("v", this.sdkVersion);
        // A new Throwable records the call stack at the moment the signals are assembled.
        map.put("t", new Throwable());
        long version = -1L;
        String token = null;
        String integrity = "E";
        String keyId = null;
        Long timestamp = null;
        try {
            Future future = (SignalFuture) map.get("gs");
            SignalResult result;
            // On API 31+ the "gs" future is read only if it has already completed, so the call
            // does not block there. Below 31 it may wait up to signalTimeoutMs.
            if (future != null && (Build.VERSION.SDK_INT < 31 || future.isDone())
                    && (result = (SignalResult) future.get(this.signalTimeoutMs, timeUnit)) != null) {
                if (result.hasAttestation()) {
                    Attestation attestation = result.getAttestation();
                    if (attestation.hasToken()) {
                        TokenBytes tokenBytes = attestation.getToken();
                        Charset charset = StandardCharsets.ISO_8859_1;
                        // An empty token becomes the empty string without calling asString.
                        token = tokenBytes.size() == 0 ? "" : tokenBytes.asString();
                    }
                    if (attestation.hasTimestamp()) {
                        timestamp = attestation.getTimestamp();
                    }
                    if (attestation.hasKeyId()) {
                        keyId = attestation.getKeyId();
                    }
                }
                // Only a value longer than one character replaces the "E" default, which also
                // decides whether the "ai" fallback below runs.
                if (result.getIntegrity().length() > 1) {
                    integrity = result.getIntegrity();
                }
                if (result.hasVersion()) {
                    version = result.getVersion();
                }
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag that get cleared, so callers can still see it while the
            // remaining keys are written.
            Thread.currentThread().interrupt();
        } catch (ClassCastException | ExecutionException | TimeoutException e) {
            // missing signals are left out
        }
        // Falls back to the "ai" future only when "gs" gave no usable integrity value, waiting up
        // to adIdTimeoutMs. A null or empty result keeps "E".
        if (integrity.equals("E")) {
            try {
                Future future = (SignalFuture) map.get("ai");
                if (future != null) {
                    String adInfo = (String) future.get(this.adIdTimeoutMs, timeUnit);
                    if (!StreamUtils.isNullOrEmpty(adInfo)) {
                        integrity = adInfo;
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (ExecutionException | ClassCastException | TimeoutException e) {
                // the default value is kept
            }
        }
        // "int" and "gv" are always written, while the attestation entries appear only when the
        // result carried them.
        map.put("int", integrity);
        if (token != null) {
            map.put("att", token);
        }
        if (timestamp != null) {
            map.put("attts", timestamp);
        }
        if (keyId != null) {
            map.put("attkid", keyId);
        }
        map.put("gv", version);
    }

    @Override // unnamed.SignalProvider
    public final HashMap baseSignals() {
        HashMap map = new HashMap();
        // A fresh Throwable under "t" is the only entry.
        map.put("t", new Throwable());
        return map;
    }

    @Override // unnamed.SignalProvider
    public final HashMap defaultSignals() {
        HashMap map = this.paramSource.defaultMap();
        addSignals(map);
        return map;
    }

    @Override // unnamed.SignalProvider
    public final HashMap contextSignals() {
        Context context = this.context;
        HashMap map = this.paramSource.contextMap(context, null);
        addSignals(map);
        return map;
    }

    @Override // unnamed.SignalProvider
    public final HashMap extraSignals() {
        HashMap map = this.paramSource.extraMap();
        addSignals(map);
        return map;
    }
}
