/*
 * Immutable record of five values set once in the constructor. It keeps Object's identity-based
 * equals and hashCode, so two records with equal values still differ.
 */
package unnamed;

import java.io.Serializable;

public final class TupleRecord {

  public final Object first;
  public final Serializable second;
  public final long timestamp;
  public final Object third;
  public final Object fourth;

  public TupleRecord(Object first, Serializable second, long timestamp, Object third, Object fourth) {
    this.first = first;
    this.second = second;
    this.timestamp = timestamp;
    this.third = third;
    this.fourth = fourth;
  }
}
