/*
 * A generated message with a version, an optional header and two ByteString fields. One default
 * instance is registered at class load and serves as the template for parsing and for builders.
 * Setters change fields in place. dynamicMethod supplies the runtime with message info, new
 * instances and builders.
 */
package unnamed;

import java.util.Objects;

public final class ProtoEnvelope extends GeneratedMessage {
  public static final int VERSION = 0;
  /**
   * Built before the static block registers it, so parseFrom and newBuilder always have a template
   * to work from.
   */
  private static final ProtoEnvelope DEFAULT_INSTANCE = new ProtoEnvelope();
  private int bitField0;
  private int version;
  private Header header;
  /**
   * Both byte fields start as ByteString.EMPTY and their setters reject null, so getPayload and
   * getExtra never return null.
   */
  private ByteString payload = ByteString.EMPTY;
  private ByteString extra = ByteString.EMPTY;

  static {
    GeneratedMessage.registerDefaultInstance(ProtoEnvelope.class, DEFAULT_INSTANCE);
  }

  public static ProtoEnvelope parseFrom(ByteString data, ExtensionRegistry extensionRegistry) {
    // Parses against the default instance as the template, using the given extension registry.
    return (ProtoEnvelope) GeneratedMessage.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static EnvelopeBuilder newBuilder() {
    return (EnvelopeBuilder) DEFAULT_INSTANCE.newBuilderForType();
  }

  public static ProtoEnvelope getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final ByteString getPayload() {
    return this.payload;
  }

  public final ByteString getExtra() {
    return this.extra;
  }

  public final void setHeader(Header header) {
    this.header = header;
    // Bit 0 of bitField0 records that a header was set. Payload and extra have no presence bit.
    this.bitField0 |= 1;
  }

  public final void setPayload(ByteString value) {
    Objects.requireNonNull(value);
    this.payload = value;
  }

  public final void setExtra(ByteString value) {
    Objects.requireNonNull(value);
    this.extra = value;
  }

  // Only message info, new instances and builders are provided; everything else yields null.
  @Override
  public final Object dynamicMethod(int method, GeneratedMessage argument) {
    return switch (StringFormatter.getMethod(method)) {
      case 2 -> {
        Object[] fields = {"", "", "", "", ""};
        ProtoEnvelope instance = DEFAULT_INSTANCE;
        yield new RawMessageInfo2(instance, "", fields);
      }
      case 3 -> new ProtoEnvelope();
      case 4 -> new EnvelopeBuilder(DEFAULT_INSTANCE);
      default -> null;
    };
  }

  public final int getVersion() {
    return this.version;
  }

  public final Header getHeader() {
    Header header = this.header;
    // An unset header reads as Header's default instance, never as null.
    return header == null ? Header.getDefaultInstance() : header;
  }
}
