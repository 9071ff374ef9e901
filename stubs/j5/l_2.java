// wrapper handing on to ExoPlayer (com.google.android.exoplayer2.extractor.ExtractorsFactory under its obfuscated name; e = createExtractors(Uri, Map))
package j5;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface l_2 extends ExtractorsFactory {
    h_2[] e(Uri uri, Map map);

    @Override
    default Extractor[] createExtractors() {
        // Reversed from ExoPlayer: the no-argument form calls e with Uri.EMPTY and empty headers.
        return e(Uri.EMPTY, Collections.emptyMap());
    }

    @Override
    default Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return e(uri, responseHeaders);
    }
}
