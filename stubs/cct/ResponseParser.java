// plain stand-in for datatransport internals (LogResponse and its JSON parse)
package cct;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;

public final class ResponseParser {
    public final long waitMillis;

    public ResponseParser(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    public static ResponseParser parse(Reader reader) {
        JsonElement root = JsonParser.parseReader(reader);
        // A missing field gives 0 here, unlike LogResponse, which throws IOException.
        long wait = 0;
        if (root.isJsonObject()) {
            JsonObject object = root.getAsJsonObject();
            if (object.has("nextRequestWaitMillis")) {
                wait = object.get("nextRequestWaitMillis").getAsLong();
            }
        }
        return new ResponseParser(wait);
    }
}
