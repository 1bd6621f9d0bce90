/*
 * Keeps two class-keyed adapter maps, serializers and deserializers, and holds each class in at
 * most one of them: adding a class to one map removes it from the other. The constructor fills the
 * deserializer map with the string, boolean and date adapters.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

final public class TypeAdapterRegistry implements EncoderRegistry {

    public static final DefaultAdapterFactory DEFAULT_ADAPTER_FACTORY = new DefaultAdapterFactory((byte) 0);

    public static final PrimitiveAdapter STRING_ADAPTER = new PrimitiveAdapter((byte) 0);
    public static final PrimitiveAdapter BOOLEAN_ADAPTER = new PrimitiveAdapter((byte) 1);
    public static final DateAdapter DATE_ADAPTER = new DateAdapter();

    public final HashMap serializers = new HashMap();
    public final HashMap deserializers = new HashMap();

    public final DefaultAdapterFactory defaultNullSerializer = DEFAULT_ADAPTER_FACTORY;
    public boolean serializeNulls = false;

    public TypeAdapterRegistry() {
        this.deserializers.put(String.class, STRING_ADAPTER);
        // Each removal follows the put to hold the one-map rule; the serializer map is still empty
        // at this point, so these removals change nothing.
        this.serializers.remove(String.class);
        this.deserializers.put(Boolean.class, BOOLEAN_ADAPTER);
        this.serializers.remove(Boolean.class);
        this.deserializers.put(Date.class, DATE_ADAPTER);
        this.serializers.remove(Date.class);
    }

    /**
     * Replaces any earlier serializer for the class and drops its deserializer, e.g. registering
     * Date removes DATE_ADAPTER; returns this so calls can be chained.
     */
    public final EncoderRegistry registerTypeAdapter(Class cls, RecordEncoder encoder) {
        this.serializers.put(cls, encoder);
        this.deserializers.remove(cls);
        return this;
    }
}
