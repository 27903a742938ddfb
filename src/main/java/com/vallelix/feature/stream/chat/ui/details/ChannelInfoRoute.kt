/*
 * Two serializable routes to a channel info screen, one for group channels and one for direct
 * channels.
 */
package com.vallelix.feature.stream.chat.ui.details

import kotlinx.serialization.Serializable

sealed class ChannelInfoRoute {

    @Serializable
    data class GroupChannelInfo(val channelId: String) : ChannelInfoRoute()

    @Serializable
    data class DirectChannelInfo(val channelId: String) : ChannelInfoRoute()
}
