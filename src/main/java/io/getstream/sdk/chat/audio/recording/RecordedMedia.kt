package io.getstream.sdk.chat.audio.recording

import io.getstream.chat.android.models.Attachment

/**
 * Data class representing a recorded media file.
 *
 * @param durationInMs The duration of the recorded media in milliseconds.
 * @param attachment The attachment representing the recorded media.
 */
public data class RecordedMedia(val durationInMs: Int, val attachment: Attachment)
