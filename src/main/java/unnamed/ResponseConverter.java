/*
 * Converts one input into an already completed ResultFuture and fills or wraps the ResponseHolder
 * target. The step is chosen by the kind byte, which is fixed at construction. Kinds 1 and 2 turn
 * a raw stream into a StreamResponse, and kind 0 turns a StreamResponse into a JsonResponseReader.
 * Any other kind reads the whole stream into target.body.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;

public final class ResponseConverter implements AsyncConverter
{
    public final byte kind;
    public final ResponseHolder target;

    public ResponseConverter(final ResponseHolder target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind selects how the input is converted
    @Override
    public ResultFuture convert(final Object o) throws IOException {
        final byte kind = this.kind;
        final ResponseHolder target = this.target;
        switch (kind) {
            case 0: {
                final StreamResponse response = (StreamResponse)o;
                // The input has to be a StreamResponse here. Its stream is decoded with the
                // platform default charset, and the reader gets the response's own holder, not
                // target.
                final JsonResponseReader reader = new JsonResponseReader(new JsonReader(new InputStreamReader(response.stream)), response.holder);
                try {
                    reader.requestJson = JsonServices.INSTANCE.converter.toJson(target.properties).toString();
                }
                catch (JSONException e) {
                    // If target.properties cannot be serialized, the request text falls back to an
                    // empty JSON object, so the reader always has request text.
                    reader.requestJson = "{}";
                }
                return FutureUtils.immediateFuture(reader);
            }
            case 1: {
                final InputStream stream = (InputStream)o;
                return FutureUtils.immediateFuture(new StreamResponse(stream, target));
            }
            case 2: {
                final InputStream stream = (InputStream)o;
                return FutureUtils.immediateFuture(new StreamResponse(stream, target));
            }
            default: {
                final InputStream stream = (InputStream)o;
                // The whole stream is read into memory and decoded as UTF-8, and target itself is
                // returned.
                target.body = new String(StreamUtils.readAll(stream), StandardCharsets.UTF_8);
                return FutureUtils.immediateFuture(target);
            }
        }
    }
}
