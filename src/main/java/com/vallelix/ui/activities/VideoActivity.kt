/*
 * Plays one video full screen in a VideoView built in code, choosing the source from the intent
 * extras. onCreate picks the source, builds the layout, attaches a media controller and starts
 * playback once the player is prepared; the three factory methods in the companion object write
 * the extras it reads. The playback position goes through the saved state bundle, and onPause and
 * onDestroy pause and stop the same view.
 */
package com.vallelix.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.VideoView
import com.vallelix.storage.repository.file.FileRepository
import com.vallelix.util.NetworkUtils
import com.vallelix.util.SharedStorageUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Full screen player for one video: a local file, an HLS stream or a progressive download, in that
 * order of preference among the extras the intent carries.
 */
@AndroidEntryPoint
class VideoActivity : Hilt_VideoActivity() {

    @Inject
    lateinit var fileRepository: FileRepository

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    private lateinit var videoView: VideoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The first non-null extra wins: an intent from getStartIntentForLocalUri carries
        // LOCAL_URI and URL, so the local file plays and URL is ignored.
        val source = intent.getStringExtra(EXTRA_LOCAL_URI)
            ?: intent.getStringExtra(EXTRA_HLS_URL)
            ?: intent.getStringExtra(EXTRA_URL)
        // With no source the screen closes before videoView is assigned, which is why the
        // lifecycle methods below check isInitialized.
        if (source == null) {
            finish()
            return
        }
        title = intent.getStringExtra(EXTRA_NAME)

        videoView = VideoView(this)
        setContentView(
            FrameLayout(this).apply {
                addView(videoView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            },
        )
        videoView.setMediaController(MediaController(this).also { it.setAnchorView(videoView) })
        videoView.setVideoURI(Uri.parse(source))
        // Playback begins only after the player reports that it is prepared.
        videoView.setOnPreparedListener { videoView.start() }
        // The position survives a rotation.
        savedInstanceState?.getInt(STATE_POSITION)?.let { videoView.seekTo(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Skipped when onCreate returned early; the saved value is in milliseconds, as VideoView
        // reports it.
        if (::videoView.isInitialized) {
            outState.putInt(STATE_POSITION, videoView.currentPosition)
        }
    }

    override fun onPause() {
        super.onPause()
        if (::videoView.isInitialized) {
            videoView.pause()
        }
    }

    /**
     * Playback is stopped before the activity itself is torn down.
     */
    override fun onDestroy() {
        if (::videoView.isInitialized) {
            videoView.stopPlayback()
        }
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_HLS_URL = "HLS_URL"
        private const val EXTRA_URL = "URL"
        private const val EXTRA_LOCAL_URI = "LOCAL_URI"
        private const val EXTRA_NAME = "NAME"
        private const val STATE_POSITION = "POSITION"

        /**
         * hlsUrl is non-null, so in onCreate the HLS stream always wins over url.
         */
        @JvmStatic
        fun getStartIntentForHls(context: Context, hlsUrl: String, url: String?, name: String?): Intent =
            Intent(context, VideoActivity::class.java)
                .putExtra(EXTRA_HLS_URL, hlsUrl)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_NAME, name)

        @JvmStatic
        fun getStartIntentForProgressive(context: Context, url: String, name: String?): Intent =
            Intent(context, VideoActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_NAME, name)

        @JvmStatic
        fun getStartIntentForLocalUri(context: Context, localUri: String, url: String?, name: String?): Intent =
            Intent(context, VideoActivity::class.java)
                .putExtra(EXTRA_LOCAL_URI, localUri)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_NAME, name)
    }
}
