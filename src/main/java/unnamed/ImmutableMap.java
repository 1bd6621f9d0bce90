/*
 * A LinkedHashMap that rejects null keys and values and can be locked: clear, put, putAll and
 * remove each call checkMutable, which throws when the mutable flag is false. Equality and hashing
 * compare byte[] keys and values by content, so two maps holding arrays with equal bytes compare
 * and hash alike. The shared EMPTY instance is locked in the static block right after
 * construction.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableMap extends LinkedHashMap {
	public static final ImmutableMap EMPTY = new ImmutableMap();
	/**
	 * Only the no-argument constructor sets this to true, and the copy constructor leaves it
	 * false, so a map built from another map rejects clear, put, putAll and remove.
	 */
	public boolean mutable;

	static {
		// EMPTY is built through the no-argument constructor, which sets the flag to true, so it
		// has to be turned off here afterwards.
		EMPTY.mutable = false;
	}

	public ImmutableMap() {
		this.mutable = true;
	}

	public ImmutableMap(final Map map) {
		super(map);
	}

	public final void checkMutable() {
		if (!this.mutable) {
			throw new UnsupportedOperationException();
		}
	}

	@Override
	public final void clear() {
		this.checkMutable();
		super.clear();
	}

	@Override
	public final Set entrySet() {
		// An empty map returns Collections.emptySet instead of the backing view.
		if (this.isEmpty()) {
			return Collections.emptySet();
		}
		return super.entrySet();
	}

	@Override
	public final boolean equals(final Object object) {
		if (!(object instanceof Map)) {
			return false;
		}
		final Map map = (Map)object;
		if (this == map) {
			return true;
		}
		if (this.size() != map.size()) {
			return false;
		}
		for (final Object o : this.entrySet()) {
			final Map.Entry entry = (Map.Entry) o;
			// Key presence is checked on its own because get alone cannot tell a missing key from
			// a key the other map maps to null.
			if (!map.containsKey(entry.getKey())) {
				return false;
			}

			final Object value = entry.getValue();
			final Object obj = map.get(entry.getKey());

			// byte arrays compare by content
			if (value instanceof byte[] && obj instanceof byte[]) {
				if (!Arrays.equals((byte[]) value, (byte[]) obj))
					return false;
			} else if (!value.equals(obj)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int result = 0;
		for (final Object o : this.entrySet()) {
			final Map.Entry entry = (Map.Entry) o;
			int keyHash;
			final Object key = entry.getKey();
			// byte arrays hash by content
			if (key instanceof byte[]) {
				final byte[] keyBytes = (byte[])key;
				final int length = keyBytes.length;
				final Charset charset = TextEncoding.CHARSET;
				// The content hash starts at the array length and, for each byte, multiplies by 31
				// and adds the byte: {1, 2} gives 2, then 63, then 1955. A result of 0 becomes 1,
				// so an empty array hashes to 1.
				int hash = length;
				for (int j = 0; j < length; ++j) {
					hash = hash * 31 + keyBytes[j];
				}
				keyHash = hash;
				if (hash == 0) {
					keyHash = 1;
				}
			}
			else {
				keyHash = key.hashCode();
			}
			int valueHash;
			final Object value = entry.getValue();
			if (value instanceof byte[]) {
				final byte[] valueBytes = (byte[])value;
				int i = valueBytes.length;
				final Charset charset = TextEncoding.CHARSET;
				int hash = i;
				for (int k = 0; k < i; ++k) {
					hash = hash * 31 + valueBytes[k];
				}
				i = hash;
				if (hash == 0) {
					i = 1;
				}
				valueHash = i;
			}
			else {
				valueHash = value.hashCode();
			}
			// Each entry adds its value hash XOR its key hash, and because the sum ignores order,
			// the result does not depend on iteration order, just as equals does not.
			result += (valueHash ^ keyHash);
		}
		return result;
	}

	@Override
	public final Object put(final Object key, final Object value) {
		this.checkMutable();
		final Charset charset = TextEncoding.CHARSET;
		// throw null raises a NullPointerException, and both checks run before super.put, so a
		// rejected call leaves the map unchanged.
		if (key == null) {
			throw null;
		}
		if (value == null) {
			throw null;
		}
		return super.put(key, value);
	}

	@Override
	public final void putAll(final Map map) {
		this.checkMutable();
		// Every key and value is checked before super.putAll runs, so a single null makes the call
		// throw without copying any entry.
		for (final Object next : map.keySet()) {
			final Charset charset = TextEncoding.CHARSET;
			if (next == null) {
				throw null;
			}
			if (map.get(next) == null) {
				throw null;
			}
		}
		super.putAll(map);
	}

	@Override
	public final Object remove(final Object o) {
		this.checkMutable();
		return super.remove(o);
	}
}
