// plain stand-in for ExoPlayer internals (ExtractorsFactory)
package app.media.extractor;

import android.net.Uri;

import java.util.Map;

public interface ExtractorFactory {
    Extractor[] getExtractorsFor(Uri uri, Map map);
}
