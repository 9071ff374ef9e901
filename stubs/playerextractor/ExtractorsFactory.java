// plain stand-in for ExoPlayer internals (ExtractorsFactory)
package playerextractor;

import android.net.Uri;

import java.util.Map;

public interface ExtractorsFactory {
    Extractor[] createInterceptors();

    Extractor[] createExtractors(Uri uri, Map map);
}
