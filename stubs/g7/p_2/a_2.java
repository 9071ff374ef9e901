// wrapper handing on to ExoPlayer (com.google.android.exoplayer2.util.ListenerSet.Event under its obfuscated name)
package g7.p_2;

import com.google.android.exoplayer2.util.ListenerSet;

public interface a_2 extends ListenerSet.Event<Object> {
}
