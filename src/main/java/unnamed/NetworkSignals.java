/*
 * Holds carrier and network values and copies them into a Bundle, placing the two active-network
 * values in a network bundle nested under device.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class NetworkSignals implements BundleContributor {

	public final String carrier;

	public final int cnt;

	public final int gnt;

	public final int pt;
	public final boolean activeNetworkMetered;

	public final int activeNetworkState;

	public NetworkSignals(String carrier, int cnt, int gnt, int pt, boolean activeNetworkMetered, int activeNetworkState) {
		this.carrier = carrier;
		this.cnt = cnt;
		this.gnt = gnt;
		this.pt = pt;
		this.activeNetworkMetered = activeNetworkMetered;
		this.activeNetworkState = activeNetworkState;
	}


	@Override
	public final void apply(Object o) {
		Bundle bundle = (Bundle) o;

		// Carrier is written only when non-empty and cnt only when it is not -2; gnt and pt are
		// always written.
		BundleUtils.putStringIf(bundle, "carrier", this.carrier, !TextUtils.isEmpty(this.carrier));
		BundleUtils.putNumberIf(bundle, "cnt", this.cnt, this.cnt != -2);
		bundle.putInt("gnt", this.gnt);
		bundle.putInt("pt", this.pt);
		// Each nested bundle is put back under its key, which keeps the device-then-network chain
		// attached to the outer bundle.
		Bundle bundleL = BundleUtils.nestedBundle("device", bundle);
		bundle.putBundle("device", bundleL);
		Bundle bundleL2 = BundleUtils.nestedBundle("network", bundleL);
		bundleL.putBundle("network", bundleL2);
		bundleL2.putInt("active_network_state", this.activeNetworkState);
		bundleL2.putBoolean("active_network_metered", this.activeNetworkMetered);
	}
}
