/*
 * Adds nothing to w14; both arguments go straight to its constructor.
 */
package unnamed;

public final class ValueFuture extends w14 {

  public ValueFuture(md0 futureToValidate, Object valueToValidate) {
    super(futureToValidate, valueToValidate);
  }
}
