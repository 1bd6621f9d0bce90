/*
 * Encodes a log event record as two fields, logSource with tag 1 and logEventDropped with tag 2,
 * by adding them to an encoding context. The field descriptors are built once in the static
 * initializer and shared through the single INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class LogEventEncoder implements RecordEncoder {

    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldSpec LOG_SOURCE_DESCRIPTOR;
    public static final FieldSpec LOG_EVENT_DROPPED_DESCRIPTOR;

    static {
        ProtoAnnotation protoAnnotation = new ProtoAnnotation(1);

        // Each descriptor gets its own unmodifiable copy of a map from annotation type to
        // annotation, so changes to the temporary map cannot reach it.
        HashMap hashMap = new HashMap<>();
        hashMap.put(LogSource.class, protoAnnotation);
        LOG_SOURCE_DESCRIPTOR = new FieldSpec("logSource", Collections.unmodifiableMap(new HashMap<>(hashMap)));

        ProtoAnnotation protoAnnotation2 = new ProtoAnnotation(2);

        HashMap hashMap2 = new HashMap<>();
        hashMap2.put(LogSource.class, protoAnnotation2);
        LOG_EVENT_DROPPED_DESCRIPTOR = new FieldSpec("logEventDropped", Collections.unmodifiableMap(new HashMap<>(hashMap2)));
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        LogEventRecord logEventRecord = (LogEventRecord) object;
        EncodingContext encodingContext = (EncodingContext) object2;

        // Fields are added in tag order, logSource first and eventDropped second.
        encodingContext.add(LOG_SOURCE_DESCRIPTOR, logEventRecord.logSource);
        encodingContext.add(LOG_EVENT_DROPPED_DESCRIPTOR, logEventRecord.eventDropped);
    }
}
