/*
 * A generated message with kind, version, mode and name fields. Its default instance is created
 * and registered in the static block, so newBuilder and dynamicMethod always have it. Kind and
 * mode go through the same check-and-offset rule before they are stored.
 */
package unnamed;

import java.util.Objects;

public final class SettingsProto2 extends GeneratedMessage {
  /**
   * Assigned only in the static initializer, which registers this same instance.
   */
  private static final SettingsProto2 DEFAULT_INSTANCE;
  private int kind;
  private int version;
  private int mode;
  /**
   * name starts empty rather than null, and setName rejects null.
   */
  private String name = "";

  static {
    SettingsProto2 instance = new SettingsProto2();
    DEFAULT_INSTANCE = instance;
    GeneratedMessage.registerDefaultInstance(SettingsProto2.class, instance);
  }

  public static SettingsBuilder newBuilder() {
    return (SettingsBuilder)DEFAULT_INSTANCE.newBuilderForType();
  }

  public final void setVersion(int version) {
    this.version = version;
  }

  // Value 1 is rejected; accepted values are stored offset by 2.
  public final void setKind(int value) {
    if (value == 1) {
      EnumVerifier.check();
      throw null;
    } else {
      this.kind = value - 2;
    }
  }

  /**
   * Follows the same rule as setKind: passing 3 stores 1, and passing 2 stores 0.
   */
  public final void setMode(int value) {
    if (value == 1) {
      EnumVerifier.check();
      throw null;
    } else {
      this.mode = value - 2;
    }
  }

  @Override
  public final Object dynamicMethod(int method, GeneratedMessage argument) {
    Object result;
    // Selector 2 gives the message info, 3 a new empty message and 4 a builder seeded from the
    // default instance. Any other selector gives null.
    switch (StringFormatter.getMethod(method)) {
      case 2:
        Object[] fields = new Object[]{"", "", "", ""};
        SettingsProto2 instance = DEFAULT_INSTANCE;
        result = new RawMessageInfo2(instance, "", fields);
        break;
      case 3:
        result = new SettingsProto2();
        break;
      case 4:
        result = new SettingsBuilder(DEFAULT_INSTANCE);
        break;
      default:
        result = null;
    }

    return result;
  }

  public final void setName(String name) {
    Objects.requireNonNull(name);
    this.name = name;
  }
}
