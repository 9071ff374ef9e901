// plain stand-in for ExoPlayer internals (DefaultTrackSelector's TrackInfo.Factory and TextTrackInfo, which the library keeps non-public)
package selection;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.common.collect.ImmutableList;

public final class TrackPicker {
    private TrackPicker() {
    }

    public interface SelectionFactory {
        interface Action {
            ImmutableList create(int rendererIndex, TrackGroupArray trackGroup, int[] formatSupports);
        }
    }

    public static final class SelectionItem {
        public final int rendererIndex;
        public final TrackGroupArray trackGroup;
        public final int trackIndex;
        public final DefaultTrackSelector.Parameters parameters;
        public final int formatSupport;
        public final String selectedAudioLanguage;

        /**
         * Only stores its arguments, unlike ExoPlayer's TextTrackInfo, whose constructor also
         * scores the track's language, role flags and renderer support.
         */
        public SelectionItem(int rendererIndex, TrackGroupArray trackGroup, int trackIndex,
                DefaultTrackSelector.Parameters parameters, int formatSupport, String selectedAudioLanguage) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
            this.parameters = parameters;
            this.formatSupport = formatSupport;
            this.selectedAudioLanguage = selectedAudioLanguage;
        }
    }
}
