/*
 * Message type for a search request with scalar, string, nested and repeated string fields, where
 * setters record presence in bitField0 and a registered default instance backs newBuilder and the
 * dispatch method. Repeated values are copy-on-write: addValue swaps in a mutable copy when the
 * current list is not mutable.
 */
package unnamed;

import java.util.Objects;

public final class SearchRequestMessage extends GeneratedMessage {
    private static final SearchRequestMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int pageNumber;
    private SearchHeader header;
    private ReaderPrefsMessage options;
    private int flags;
    private int sortOrder;
    /**
     * The constructor sets 2, a value distinct from the 0 and 1 that dispatch code 1 writes.
     */
    private byte memoizedIsInitialized;
    private String name;
    private UnknownFields unknownFields;
    private String label;
    private StringList values;

    public static SearchRequestBuilder newBuilder() {
        return (SearchRequestBuilder)SearchRequestMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public final void setPageNumber(final int pageNumber) {
        // Presence bits used by the setters: 0x1 pageNumber, 0x2 name, 0x4 header, 64 (0x40)
        // sortOrder.
        this.bitField0 |= 0x1;
        this.pageNumber = pageNumber;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(final String s) {
        // A null name throws NullPointerException before any state changes.
        Objects.requireNonNull(s);
        this.bitField0 |= 0x2;
        this.name = s;
    }

    public final void setHeader(final SearchHeader header) {
        this.header = header;
        this.bitField0 |= 0x4;
    }

    public final void addValue(final String s) {
        Objects.requireNonNull(s);
        StringList values = this.values;
        // When the list is not mutable it is replaced by a copy sized at twice its length, for
        // example 3 values request capacity 6 and an empty list requests 0, and the copy is stored
        // before adding.
        if (!((MutableListBase)values).mutable) {
            final int size = values.size();
            values = values.copyWithCapacity(size + size);
            this.values = values;
        }
        values.add(s);
    }

    public final void setSortOrder(final int n) {
        // Stores one less than the argument, so passing 1 stores 0.
        this.sortOrder = n - 1;
        this.bitField0 |= 64;
    }

    public final int getValuesCount() {
        return this.values.size();
    }

    @Override
    public final Object newMethodToInvoke(int num, GeneratedMessage generatedMessage) {
        switch (StringFormatter.methodCode(num)) {
            // Code 0 returns the memoized byte; code 1 stores 1 when the second argument is
            // non-null, else 0.
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                num = ((generatedMessage != null) ? 1 : 0);
                this.memoizedIsInitialized = (byte)num;
                return null;
            case 2:
                final Object[] rawFields = new Object[11];
                rawFields[0] = "";
                rawFields[1] = "";
                rawFields[2] = "";
                rawFields[3] = "";
                rawFields[4] = "";
                rawFields[5] = "";
                rawFields[6] = "";
                rawFields[7] = "";
                rawFields[8] = "";
                rawFields[9] = FieldTypes.MESSAGE;
                rawFields[10] = "";
                final SearchRequestMessage defaultInstance = SearchRequestMessage.DEFAULT_INSTANCE;
                final String s = "";
                final Object[] array = rawFields;
                final Object[] args = array;
                return new RawMessageInfo2(defaultInstance, s, args);
            case 3:
                return new SearchRequestMessage();
            case 4:
                return new SearchRequestBuilder(SearchRequestMessage.DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new SearchRequestMessage();
        GeneratedMessage.registerDefaultInstance(SearchRequestMessage.class, DEFAULT_INSTANCE);
    }

    public SearchRequestMessage() {
        this.memoizedIsInitialized = 2;
        this.name = "";
        this.unknownFields = FieldDefaults.EMPTY_UNKNOWN;
        this.label = "";
        this.values = EmptyLists.EMPTY;
    }
}
