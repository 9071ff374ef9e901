/*
 * Plays one looping video full screen through ExoPlayer, reading media through a disk cache that
 * every instance shares via CacheHolder. The player is built lazily on its first use in initView.
 * initView attaches the player to the view, hides the extra controller buttons, picks the media
 * address from the intent's mode and content extras, and starts playback. The lifecycle methods
 * then pause in onPause, stop in onStop, prepare again and play in onResume, and release in
 * onDestroy. The companion launcher always passes mode 2.
 */
package com.lanvetra.xin.view.common

import android.content.Context
import app.base.BaseActivity
import app.base.BasePresenter
import app.base.BaseView
import cache.CacheHolder
import com.amap.api.mapcore.util.e5_2
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.lanvetra.xin.R
import com.vivo.push.r_2
import app.common.setOnClickHandler
import app.databinding.ActivityVideoPlayBinding
import java.io.File

class VideoPlayActivity : BaseActivity<ActivityVideoPlayBinding, BaseView, BasePresenter<BaseView>>(false) {

    override fun createPresenter(): BasePresenter<BaseView>? = null

    // Media is read through one shared disk cache kept under externalCacheDir/videos.
    private val player: ExoPlayer by lazy {
        ExoPlayer.Builder(this).apply {
            // ExoPlayer lets only one SimpleCache own a directory at a time, so the factory is
            // built once and kept in CacheHolder; later instances reuse it, and the !! below
            // relies on this branch having assigned it.
            if (CacheHolder.dataSourceFactory == null) {
                val cacheDir = File(externalCacheDir, "videos")
                // NoOpCacheEvictor never removes entries, so the cache keeps everything it has
                // downloaded.
                val cache = SimpleCache(cacheDir, NoOpCacheEvictor(), StandaloneDatabaseProvider(this@VideoPlayActivity))
                CacheHolder.dataSourceFactory = CacheDataSource.Factory().setCache(cache).apply { setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory()) }
            }
            setMediaSourceFactory(DefaultMediaSourceFactory(CacheHolder.dataSourceFactory!!, DefaultExtractorsFactory()))
        }.build()
    }

    override fun createBinding(): ActivityVideoPlayBinding = ActivityVideoPlayBinding.inflate(layoutInflater)

    override fun initView() {
        binding.mBackImage.setOnClickHandler { finish() }
        binding.apply {
            mVideoView.player = player
            mVideoView.setShowPreviousButton(false)
            mVideoView.setShowNextButton(false)
            mVideoView.setShowRewindButton(false)
            mVideoView.setShowFastForwardButton(false)
            mVideoView.setShowShuffleButton(false)
            mVideoView.setShowMultiWindowTimeBar(false)
            mVideoView.setShowVrButton(false)
            mVideoView.setShowSubtitleButton(false)
            // Repeat-all with a single media item makes the video loop.
            mVideoView.player?.repeatMode = Player.REPEAT_MODE_ALL
            player.apply {
                // 1: "content" is a full address, 2: "content" is a path on the media host
                val mode = intent.getIntExtra("mode", 1)
                // Any mode other than 1 or 2 sets no media item before prepare.
                when (mode) {
                    1 -> {
                        // A missing content extra is replaced by an empty string.
                        setMediaItem(MediaItem.fromUri(intent.getStringExtra("content") ?: ""))
                    }
                    2 -> {
                        val url = r_2.c(api.ApiClient.media("https://cos.media.example/"), intent.getStringExtra("content"))
                        setMediaItem(MediaItem.Builder().setUri(url).build())
                    }
                }
                prepare()
                play()
                mVideoView.showController()
            }
        }
    }

    override fun onDestroy() {
        // Release comes before super, and the player cannot be used afterward; because it is lazy,
        // reading it here builds it if initView never ran.
        player.release()
        super.onDestroy()
    }

    override fun onPause() {
        player.pause()
        super.onPause()

    }

    override fun onStop() {
        // stop() leaves the player in STATE_IDLE but keeps its media item, which is why onResume
        // checks for idle and prepares again before playing.
        player.stop()
        super.onStop()
    }

    override fun onResume() {
        if (player.playbackState == Player.STATE_IDLE) player.prepare()
        player.play()
        super.onResume()

    }

    companion object VideoPlayLauncher {

        /**
         * Does nothing when context is null; content is paired with mode 2, so callers pass a path
         * on the media host rather than a full address.
         */
        fun start(content: String?, context: Context?) {
            context?.run {
                e5_2.d(this, VideoPlayActivity::class.java, "content" to content, "mode" to 2)
            }
        }

    }
}
