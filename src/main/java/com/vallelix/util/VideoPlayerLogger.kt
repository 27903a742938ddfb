/*
 * Implements Player.Listener, so once the logger is added to a player each overridden callback
 * writes one Logcat line under the ExoPlayerDebug tag and has no other effect. onEvents is
 * reported in addition to the individual callbacks, so a single change appears both as its own
 * line and inside the onEvents summary. Playback-state integers are turned into readable names.
 * Errors are logged at error level with their stack trace, and everything else at debug level.
 */
package com.vallelix.util

import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks

class VideoPlayerLogger : Player.Listener {
    companion object {
        private const val TAG = "ExoPlayerDebug"
    }

    override fun onEvents(player: Player, events: Player.Events) {
        Log.d(TAG, "onEvents: $events")
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // Only windowCount is logged, not the reason, so an empty timeline shows as 0 windows.
        Log.d(TAG, "onTimelineChanged: Number of windows = ${timeline.windowCount}")
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        Log.d(TAG, "onMediaItemTransition: New media item = $mediaItem")
    }

    override fun onTracksChanged(tracks: Tracks) {
        // Counts track groups, not individual tracks. A group holding several alternative
        // renditions still adds only one.
        Log.d(TAG, "onTracksChanged: Number of track groups = ${tracks.groups.size}")
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        Log.d(TAG, "onMediaMetadataChanged: $mediaMetadata")
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        Log.d(TAG, "onPlaylistMetadataChanged: $mediaMetadata")
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        Log.d(TAG, "onIsLoadingChanged: isLoading = $isLoading")
    }

    /**
     * Player.Listener declares this alongside onIsLoadingChanged. With both overridden, one
     * loading change can produce two lines with the same isLoading value.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        Log.d(TAG, "onLoadingChanged: isLoading = $isLoading")
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        Log.d(TAG, "onAvailableCommandsChanged: $availableCommands")
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
        Log.d(TAG, "onTrackSelectionParametersChanged: $parameters")
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Any value outside the four Player.STATE_ constants logs as UNKNOWN_STATE rather than
        // failing. The mapping below in onPlaybackStateChanged repeats this, so both must change
        // together.
        val stateString = when (playbackState) {
            Player.STATE_IDLE -> "STATE_IDLE"
            Player.STATE_BUFFERING -> "STATE_BUFFERING"
            Player.STATE_READY -> "STATE_READY"
            Player.STATE_ENDED -> "STATE_ENDED"
            else -> "UNKNOWN_STATE"
        }
        Log.d(TAG, "onPlayerStateChanged: $stateString, playWhenReady = $playWhenReady")
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        val stateString = when (playbackState) {
            Player.STATE_IDLE -> "STATE_IDLE"
            Player.STATE_BUFFERING -> "STATE_BUFFERING"
            Player.STATE_READY -> "STATE_READY"
            Player.STATE_ENDED -> "STATE_ENDED"
            else -> "UNKNOWN_STATE"
        }
        Log.d(TAG, "onPlaybackStateChanged: $stateString")
    }

    /**
     * The reason argument is not logged, only the new flag.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        Log.d(TAG, "onPlayWhenReadyChanged: playWhenReady = $playWhenReady")
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        Log.d(TAG, "onPlaybackSuppressionReasonChanged: reason = $playbackSuppressionReason")
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        Log.d(TAG, "onIsPlayingChanged: isPlaying = $isPlaying")
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        Log.d(TAG, "onRepeatModeChanged: repeatMode = $repeatMode")
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        Log.d(TAG, "onShuffleModeEnabledChanged: shuffleModeEnabled = $shuffleModeEnabled")
    }

    /**
     * This receives a non-null error and logs it at error level, so the full stack trace reaches
     * Logcat.
     */
    override fun onPlayerError(error: PlaybackException) {
        Log.e(TAG, "onPlayerError: ", error)
    }

    /**
     * This also runs when an error is cleared. In that case it logs "error = null" at debug level,
     * with no stack trace.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {
        Log.d(TAG, "onPlayerErrorChanged: error = $error")
    }

    /**
     * The reason is dropped, and both positions appear through their toString output.
     */
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        Log.d(TAG, "onPositionDiscontinuity: Old Position = $oldPosition, New Position = $newPosition")
    }
}
