/*
 * ValueProvider whose get ignores the stored serializer and builds a new ServiceSettings on each
 * call, from an Encoder and a ByteSerializer each built with byte 5.
 */
package unnamed;

public final class DefaultProvider implements ValueProvider {
	public final ByteSerializer serializer;

	public DefaultProvider(ByteSerializer serializer) {
		this.serializer = serializer;
	}

	public static ServiceSettings createDefault() {
		return new ServiceSettings(new Encoder((byte) 5), new ByteSerializer((byte) 5));
	}

	@Override
	public final Object get() {
		return createDefault();
	}
}
