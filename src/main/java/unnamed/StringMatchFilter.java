/*
 * A predicate whose byte mode chooses the comparison with the stored string. Mode 0 matches a
 * ProductDetails by exact product id, and any other mode matches a String ignoring case.
 */
package unnamed;

import com.android.billingclient.api.ProductDetails;

import java.util.function.Predicate;

public final class StringMatchFilter implements Predicate {
  public final byte mode;
  public final String value;

  public StringMatchFilter(String s, byte mode) {
    this.mode = mode;
    this.value = s;
  }

  @Override
  public final boolean test(Object item) {
    byte mode = this.mode;
    String value = this.value;
    switch (mode) {
      case 0:
        return ((ProductDetails)item).getProductId().equals(value);
      default:
        // equalsIgnoreCase is called on the stored value, so a null item yields false, but a null
        // stored value throws.
        return value.equalsIgnoreCase((String)item);
    }
  }
}
