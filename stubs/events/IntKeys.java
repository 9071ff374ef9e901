// wrapper handing on to ExoPlayer (com.google.android.exoplayer2.util.FlagSet read by position)
package events;

import com.google.android.exoplayer2.util.FlagSet;

public final class IntKeys {
    private final FlagSet flags;

    public IntKeys(FlagSet flags) {
        this.flags = flags;
    }

    public int size() {
        return flags.size();
    }

    public int keyAt(int index) {
        return flags.get(index);
    }
}
