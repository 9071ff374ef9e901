// plain stand-in for firebase-encoders internals (JsonValueObjectEncoderContext), writing through Gson
package encoder;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Writer;

public final class JsonStreamWriter {
    public final Writer out;
    private final GsonBuilder gson = new GsonBuilder();
    private final String objectPrefix;

    public JsonStreamWriter(Writer out, String indent, String separator, boolean nullValues, String objectPrefix) {
        this.out = out;
        this.objectPrefix = objectPrefix;
        if (nullValues) gson.serializeNulls();
    }

    public JsonStreamWriter write(Object value) throws IOException {
        if (objectPrefix != null) out.write(objectPrefix);
        gson.create().toJson(value, out);
        return this;
    }

    public void finish() throws IOException {
        out.flush();
    }
}
