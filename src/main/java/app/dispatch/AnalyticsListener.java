/*
 * Declares one callback contract that merges the player, media-source, bandwidth and DRM listener
 * interfaces with its own decoder, audio-sink, frame-rendering and lifecycle callbacks. None of
 * its own methods has a default body, so an implementer must supply every one of them as well as
 * whatever the extended interfaces require. The player to observe reaches an implementer through
 * bindPlayer, together with the looper passed alongside it.
 */
package app.dispatch;

import android.os.Looper;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import java.util.List;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public interface AnalyticsListener extends Player.Listener, MediaSourceEventListener, BandwidthMeter.EventListener,
        DrmSessionEventListener  {

    /**
     * Both durations are plain longs, in milliseconds going by the parameter names, and the
     * decoder is identified only by its name string.
     */
    void onVideoDecoderInitialized(long eventTimeMs, long initializationDurationMs, String decoderName);

    /**
     * The list is a raw type, so element types are not checked at compile time and callers must
     * agree on what it holds.
     */
    void onLoadStarted(List periods, MediaSource.MediaPeriodId mediaPeriodId);
    void onCompleted();

    void onDecoderName(String name);

    void onDroppedFrames(int count, long elapsedMs);

    void onAudioDecoderReleased(String decoderName);

    /**
     * Takes the player and a looper together, so an implementer has both before any player events
     * are expected.
     */
    void bindPlayer(Player player, Looper applicationLooper);
    
    void onVideoEnabled(DecoderCounters counters);

    void onAudioUnderrun(int bufferSize, long bufferSizeMs);

    void onAudioEnabled(DecoderCounters counters);

    void onAudioSinkError(Exception error);

    void onVideoFrameProcessed(long eventTime);

    void onVideoDisabled(DecoderCounters decoderCounters);
    
    void onVideoCodecError(Exception error);

    void onDrmError(Exception error);

    /**
     * The second argument is typed as Object, so an implementer must cast it to whatever the
     * caller passes.
     */
    void onRenderedFirstFrame(long eventTime, Object o);

    void release();

    void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation evaluation);

    void onAudioDisabled(DecoderCounters counters);

    void onVideoInputFormatChanged(Format format, DecoderReuseEvaluation evaluation);

    void onAudioDecoderInitialized(long eventTimeMs, long initializationDurationMs, String decoderName);


    /**
     * Carries the sink buffer size in two units and the current position, both longs in
     * milliseconds going by their names.
     */
    void onAudioSinkPosition(int bufferSize, long bufferSizeMs, long positionMs);

   
}
