/*
 * Wraps a generated message by passing it unchanged to WrapperBase.
 */
package unnamed;

public final class MessageWrapper extends WrapperBase {
  public MessageWrapper(GeneratedMessage id) {
    super(id);
  }
}
