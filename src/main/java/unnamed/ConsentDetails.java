/*
 * Holds a message with an int item list and three strings, registered with LiteMessage under one
 * shared default instance. newBuilder and handleMethod create builders and instances from that
 * default. setTitle records the title's presence in bitField0, and addItemTwo appends to the list
 * after making sure it is mutable.
 */
package unnamed;

import java.util.Objects;

public final class ConsentDetails extends LiteMessage {
    private static final ConsentDetails DEFAULT_INSTANCE = new ConsentDetails();

    /**
     * Presence bits for the fields; bit 0 marks the title.
     */
    private int bitField0;
    private ProtoList items = IntProtoList.EMPTY;
    private String title = "";
    private String subtitle = "";
    private String summary = "";

    static {
        LiteMessage.registerDefault(
                ConsentDetails.class,
                DEFAULT_INSTANCE);
    }

    /**
     * The cast depends on newBuilderInstance returning a ConsentDetailsBuilder for this type.
     */
    public static ConsentDetailsBuilder newBuilder() {
        return (ConsentDetailsBuilder)
                DEFAULT_INSTANCE
                        .newBuilderInstance();
    }

    public final void setTitle(String value) {
        Objects.requireNonNull(value);
        // The bit is set even when the value equals the empty default, so a set empty title stays
        // distinguishable.
        this.bitField0 |= 0x00000001;
        this.title = value;
    }

    /** Returns the schema info, a new instance or a new builder, depending on the method index. */
    @Override
    public final Object handleMethod(int method, LiteMessage other) {
        switch (MethodKinds.indexOf(method)) {
            case 2:
                Object[] objects =
                        new Object[]{"", "", ItemVerifier.INSTANCE, "", "", ""};
                return new MessageSchemaInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new ConsentDetails();
            case 4:
                return new ConsentDetailsBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    /** Appends the value 2 to the items, copying the list first if it is immutable. */
    public final void addItemTwo() {
        ProtoList tmp = this.items;
        if (!((AbstractProtoList)
                tmp)
                .mutable) {
            IntProtoList list = (IntProtoList) tmp;
            int size = list.size;
            // An immutable list is replaced by a copy requested at twice its size, for example
            // size 3 gives 6, and the copy is stored before the append.
            tmp = list.copyWithCapacity(size + size);
            this.items = tmp;
        }
        ((IntProtoList) tmp).addInt(2);
    }

}
