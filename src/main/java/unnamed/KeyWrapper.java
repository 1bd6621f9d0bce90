/*
 * Wraps a value so that equality and hashing depend only on that value, letting the flags and
 * holder change without disturbing hash-based collections.
 */
package unnamed;

public final class KeyWrapper {

  public final Object value;
  public boolean dirty;
  public boolean changed;
  public u20 holder;

  public KeyWrapper(Object value) {
    this.value = value;
    this.holder = new u20((byte) 7);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other != null) {
      Class<?> otherClass = other.getClass();
      // A null value makes equals and hashCode throw NullPointerException.
      if (KeyWrapper.class == otherClass) {
        Object otherValue = ((KeyWrapper)other).value;
        return this.value.equals(otherValue);
      }
    }

    return false;
  }

  @Override
  public final int hashCode() {
    return this.value.hashCode();
  }
}
