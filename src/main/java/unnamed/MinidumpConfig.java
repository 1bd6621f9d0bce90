/*
 * Configuration whose constructor records once whether the Minidump class can be used, by reading
 * its static field inside a catch-all. enabled, limit and bufferSize are fixed constants, the
 * resolver argument is not used, and getSettings always returns the shared Defaults.settings.
 */
package unnamed;

import ru.ok.tracer.minidump.Minidump;

public final class MinidumpConfig implements ConfigProvider {
	public final boolean minidumpAvailable;
	public final boolean enabled;
	public final byte limit;
	public final int bufferSize;

	public MinidumpConfig(SortOrderResolver resolver) {
		boolean isAvailable;
		// availability check: touching Minidump fails when it cannot be loaded
		try {
			Minidump instance = Minidump.c;
			isAvailable = true;
		} catch (Throwable th) {
			isAvailable = false;
		}
		this.minidumpAvailable = isAvailable;
		this.enabled = true;
		this.limit = (byte) 10;
		// 65536 bytes is 64 KiB.
		this.bufferSize = 65536;
	}

	@Override
	public final Settings getSettings() {
		return Defaults.settings;
	}
}
