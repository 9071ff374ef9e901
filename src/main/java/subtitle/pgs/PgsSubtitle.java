/*
 * Holds the cues decoded from one PGS sample as a single event at time zero and returns the same
 * list for any time asked for.
 */
package subtitle.pgs;

import java.util.List;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

/** A representation of a set of PGS subtitles. */
public final class PgsSubtitle implements Subtitle {

    /* package */ static final int SECTION_TYPE_PALETTE = 0x14;
    /* package */ static final int SECTION_TYPE_BITMAP_PICTURE = 0x15;
    /* package */ static final int SECTION_TYPE_IDENTIFIER = 0x16;
    /* package */ static final int SECTION_TYPE_END = 0x80;

    /* package */ static final int PALETTE_SIZE = 256;

    /**
     * Every getCues call returns this same list, whatever the time.
     */
    public final List<Cue> cues;

    public PgsSubtitle(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        // -1 tells callers that no later event follows.
        return -1;
    }

    @Override
    public final long getEventTime(int index) {
        return 0L;
    }

    @Override
    public final List<Cue> getCues(long timeUs) {
        return cues;
    }

    @Override
    public final int getEventTimeCount() {
        // All cues count as one event.
        return 1;
    }
}
