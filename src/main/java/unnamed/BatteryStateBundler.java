/*
 * Writes a battery level and a charging flag into a Bundle under a nested "device" then "battery"
 * section, keeping other keys the sections already held.
 */
package unnamed;

import android.os.Bundle;

public final class BatteryStateBundler implements BundleWriter {
  public final double batteryLevel;
  public final boolean charging;

  public BatteryStateBundler(double batteryLevel, boolean charging) {
    this.batteryLevel = batteryLevel;
    this.charging = charging;
  }

  @Override
  public final void write(Object bundle) {
    Bundle target = (Bundle)bundle;
    Bundle device = StreamUtils.getOrCreateBundle("device", target);
    // The returned bundle is put back under the same key, so the target holds the bundle that the
    // next writes go into.
    target.putBundle("device", device);
    Bundle battery = StreamUtils.getOrCreateBundle("battery", device);
    device.putBundle("battery", battery);
    boolean charging = this.charging;
    battery.putBoolean("is_charging", charging);
    double batteryLevel = this.batteryLevel;
    battery.putDouble("battery_level", batteryLevel);
  }
}
