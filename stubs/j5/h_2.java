// wrapper handing on to ExoPlayer (com.google.android.exoplayer2.extractor.Extractor under its obfuscated name)
package j5;

import com.google.android.exoplayer2.extractor.Extractor;

public interface h_2 extends Extractor {
}
