/*
 * Logs ExoPlayer media-source load and format events to Logcat under one tag. It implements
 * MediaSourceEventListener, so once registered on a media source each callback writes one line and
 * does nothing else. Most callbacks log at debug level with the window index and media period id.
 * Load errors go to error level with the IOException attached, so its stack trace is printed.
 */
package com.vallelix.util

import android.util.Log
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import java.io.IOException

class VideoMediaSourceEventLogger : MediaSourceEventListener {
    override fun onLoadStarted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        retryCount: Int
    ) {
        Log.d(TAG, "onLoadStarted: window=$windowIndex, mediaPeriodId=$mediaPeriodId, retryCount=$retryCount")
    }

    override fun onLoadCompleted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        Log.d(TAG, "onLoadCompleted: window=$windowIndex, mediaPeriodId=$mediaPeriodId")
    }

    override fun onLoadCanceled(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        Log.d(TAG, "onLoadCanceled: window=$windowIndex, mediaPeriodId=$mediaPeriodId")
    }

    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // Only the exception is passed to the log. windowIndex, mediaPeriodId and wasCanceled are
        // not written, so an error line cannot be tied to a window or a canceled load from the
        // message alone.
        Log.e(TAG, "onLoadError: Error loading media: ", error)
    }

    override fun onUpstreamDiscarded(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId,
        mediaLoadData: MediaLoadData
    ) {
        Log.d(TAG, "onUpstreamDiscarded: window=$windowIndex, mediaPeriodId=$mediaPeriodId")
    }

    override fun onDownstreamFormatChanged(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        mediaLoadData: MediaLoadData
    ) {
        Log.d(TAG, "onDownstreamFormatChanged: window=$windowIndex, mediaPeriodId=$mediaPeriodId")
    }

    companion object {
        /**
         * This tag differs from the ExoPlayerDebug tag in VideoPlayerLogger, so source events and
         * player events can be filtered apart in Logcat.
         */
        private const val TAG = "ExoPlayerLogging"
    }
}
