/*
 * Protocol-buffer message with code, message and status fields, whose class-level behavior is
 * dispatched through dynamicMethod. The static block creates the single default instance and
 * registers it under this class before any other use. Callers ask dynamicMethod for schema data,
 * new instances or the default instance by number.
 */
package unnamed;

public final class MessageProto extends GeneratedMessageBase {
	private static final MessageProto DEFAULT_INSTANCE;
	private int code;
	private String message = "";
	private int status;

	static {
		MessageProto defaultInstance = new MessageProto();
		DEFAULT_INSTANCE = defaultInstance;
		registerDefault(MessageProto.class, defaultInstance);
	}

	@Override
	public final Object dynamicMethod(int method) {
		// Shifted by one: 1 gives byte 1, 3 builds the schema object, 4 a new message, 5 a
		// wrapper, 6 the default; other values throw a NullPointerException through throw null.
		return switch (method - 1) {
			case 0 -> (byte) 1;
			case 2 -> {
				Object[] objectFields = new Object[4];
				objectFields[0] = "";
				objectFields[1] = "";
				objectFields[2] = ProtoConstants.fieldInfo;
				objectFields[3] = "";
				MessageProto defaultInstance = DEFAULT_INSTANCE;
				yield new se4(defaultInstance, "", objectFields);
			}
			case 3 -> new MessageProto();
			case 4 -> new DefaultInstanceWrapper(DEFAULT_INSTANCE);
			case 5 -> DEFAULT_INSTANCE;
			default -> throw null;
		};
	}
}
