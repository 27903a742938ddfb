package com.vallelix.feature.stream.chat.ui.list

/**
 * Represents the current search mode in the channels list.
 *
 * - None - User is in the Channels List screen, but they are not searching
 * - Channels - User is searching for Channels
 * - Messages - User is searching for Messages
 */
internal enum class SearchMode {
    None,
    Channels,
    Messages,
}
