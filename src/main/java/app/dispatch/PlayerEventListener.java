/*
 * Declares a listener made of argument-less event callbacks together with a nested immutable
 * position snapshot. The callbacks carry no data, so each small action class in this package
 * decides which of them to call on a listener. Several callbacks are marked deprecated but are
 * still called by those actions. PositionInfo holds ten final fields, and its equality and hash
 * cover all of them.
 */
package app.dispatch;

import com.google.android.exoplayer2.Timeline;

import com.google.android.exoplayer2.source.MediaSource;

import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

public interface PlayerEventListener{

    void onLoadingChanged();

    void onPlaybackStarted();

    void onPauseRequested();

    void onBufferingStarted();

    void onSeekStarted();

    void onSeekFinished();

    void onVolumeChanged();

    void onMuteChanged();

    @Deprecated
    void onCuesChangedLegacy();

    void onDeviceChanged();

    void onRepeatModeChanged();

    void onShuffleChanged();

    void onTrackSelected();

    void onTracksChanged();

    void onMetadataChanged();

    void onPlaylistChanged();

    void onAvailableCommandsChanged();

    void onSourceReady();

    void onPlaybackSuppressed();

    @Deprecated
    void onPlaybackSpeedChangedLegacy();

    void onMediaItemTransition();

    void onSeekProcessed();

    void onDeviceVolumeChanged();

    @Deprecated
    void onPlayWhenReadyChangedLegacy();

    void onPlaybackStateChanged();

    void onIsPlayingChanged();

    void onPlayerErrorChanged();

    @Deprecated
    void onPositionDiscontinuityLegacy();

    void onVideoSizeChanged();

    void onSurfaceSizeChanged();

    void onRenderedFirstFrame();

    void onCues();

    void onEvents();

    void handleEvent();

    void onPlaybackParameters();

    void onTimelineChanged();

    @Deprecated
    void onAudioAttributesLegacy();

    void onSkipSilence();

    @Deprecated
    void onVolumeInfoLegacy();

    void onVideoSize();

    void onStopped();

    void onPrepare();

    void onRelease();

    void onAudioSessionId();

    @Deprecated
    void onLoadLegacy();

    @Deprecated
    void onFormatChanged();

    @Deprecated
    void onSourceDropped();

    void onPlaybackBuffer();

    void onSeekBack();

    void onSeekForward();

    void onMediaChanged();

    void onLoading();

    void onLoadingRetry();

    @Deprecated
    void onCuesUpdatedLegacy();

    void onTimeline();

    void onBufferStop();

    void onWrappedSeek();

    void onPlayState();

    void onPlayerStop();

    void onPlayerError();

    void onQueue();

    void onRepeat();

    void onFlagChanged();

    void onSpeed();

    @Deprecated
    void onSetup();

    @Deprecated
    void onCleanupLegacy();

    @Deprecated
    void onPreload();

    @Deprecated
    void onResumeLegacy();

    @Deprecated
    void onReset();

    void onResume();

    void onSeek();

    void onNext();

    @Deprecated
    void onPrevious();

    void onVideoFrame();

    void onPlayerReleased();


    /**
     * Pairs timeline, windowIndex, mediaPeriodId and positionMs with content-prefixed
     * counterparts, plus an event time and a buffered position. Every field is final and is set
     * once in the constructor.
     */
    final class PositionInfo {

        public final Timeline timeline;

        public final int windowIndex;

        public final MediaSource.MediaPeriodId mediaPeriodId;

        public final long eventTimeMs;

        public final long positionMs;

        public final long contentPositionMs;

        public final long bufferedPositionMs;

        public final Timeline contentTimeline;

        public final int contentWindowIndex;
        
        public final MediaSource.MediaPeriodId contentMediaPeriodId;

        /**
         * The parameter order differs from the field declaration order. eventTimeMs comes first,
         * and contentPositionMs and bufferedPositionMs come last. Because many parameters share a
         * type, such as the five longs, swapped positional arguments still compile, so callers
         * must follow this order exactly.
         */
        public PositionInfo(
                long eventTimeMs,
                Timeline timeline,
                int windowIndex,
                MediaSource.MediaPeriodId mediaPeriodId,
                long positionMs,
                Timeline contentTimeline,
                int contentWindowIndex,
                MediaSource.MediaPeriodId contentMediaPeriodId,
                long contentPositionMs,
                long bufferedPositionMs) {
            this.eventTimeMs = eventTimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.positionMs = positionMs;
            this.contentTimeline = contentTimeline;
            this.contentWindowIndex = contentWindowIndex;
            this.contentMediaPeriodId = contentMediaPeriodId;
            this.contentPositionMs = contentPositionMs;
            this.bufferedPositionMs = bufferedPositionMs;
        }

        /**
         * The class is final, so the getClass comparison acts like an instanceof test. The cheap
         * primitive fields are compared first. Util.areEqual treats two null references as equal,
         * so snapshots with null timelines or period ids can still be equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            PositionInfo that = (PositionInfo) other;
            return eventTimeMs == that.eventTimeMs
                    && windowIndex == that.windowIndex
                    && positionMs == that.positionMs
                    && contentWindowIndex == that.contentWindowIndex
                    && contentPositionMs == that.contentPositionMs
                    && bufferedPositionMs == that.bufferedPositionMs
                    && Util.areEqual(timeline, that.timeline)
                    && Util.areEqual(mediaPeriodId, that.mediaPeriodId)
                    && Util.areEqual(contentTimeline, that.contentTimeline)
                    && Util.areEqual(contentMediaPeriodId, that.contentMediaPeriodId);
        }

        /**
         * Hashes exactly the ten fields that equals compares, so equal snapshots always give equal
         * hashes. Arrays.hashCode turns null elements into 0, which keeps null fields safe here.
         */
        @Override
        public int hashCode() {
            return Arrays.hashCode(new Object[]{
                    Long.valueOf(eventTimeMs),
                    timeline,
                    Integer.valueOf(windowIndex),
                    mediaPeriodId,
                    Long.valueOf(positionMs),
                    contentTimeline,
                    Integer.valueOf(contentWindowIndex),
                    contentMediaPeriodId,
                    Long.valueOf(contentPositionMs),
                    Long.valueOf(bufferedPositionMs)});
        }
    }
}
