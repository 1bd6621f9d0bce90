/*
 * Immutable set that holds its elements twice. The elements array is read in order for copying,
 * iteration and list views. The open-addressed table is indexed by a spread hash and the mask, and
 * serves membership tests. The set's hash code is computed before construction and passed in, and
 * EMPTY_SET uses the same empty array for both roles.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableHashSet extends AbstractImmutableCollection {
	public static final Object[] EMPTY_ARRAY = new Object[0];
	public static final ImmutableHashSet EMPTY_SET = new ImmutableHashSet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
	public final transient Object[] elements;
	public final transient int hash;
	public final transient Object[] table;
	public final transient int mask;
	public final transient int size;

	public ImmutableHashSet(int hash, int mask, int size, Object[] elements, Object[] table) {
		this.elements = elements;
		this.hash = hash;
		this.table = table;
		this.mask = mask;
		this.size = size;
	}

	@Override
	public final int copyInto(Object[] target) {
		Object[] source = this.elements;
		int count = this.size;
		// target must have room for size entries from index 0; the number copied is returned so
		// the caller can advance its own offset.
		System.arraycopy(source, 0, target, 0, count);
		return count;
	}

	@Override
	public final int length() {
		return this.size;
	}

	@Override
	public final boolean contains(Object obj) {
		if (obj != null) {
			Object[] slots = this.table;
			// An empty table, as in EMPTY_SET, answers false without hashing.
			if (slots.length != 0) {
				int hashInt = UiUtils.hashInt(obj.hashCode());
				// linear probing until a match or an empty slot
				while (true) {
					// The mask wraps the probe, so with mask 7 a probe after slot 7 continues at
					// 0; the loop ends only on a match or a null slot, so the table must never be
					// completely full.
					int i = hashInt & this.mask;
					Object candidate = slots[i];
					if (candidate == null) {
						return false;
					}
					if (candidate.equals(obj)) {
						return true;
					}
					hashInt = i + 1;
				}
			}
		}
		return false;
	}

	@Override
	public final int getOffset() {
		return 0;
	}

	@Override
	public final Object[] getElements() {
		return this.elements;
	}

	@Override
	public final int hashCode() {
		return this.hash;
	}

	@Override
	public final eg2 asList() {
		return eg2.i(this.elements, this.size);
	}

	@Override
	public final Iterator iterator() {
		return listView().listIterator(0);
	}

	@Override
	public final int size() {
		return this.size;
	}
}
