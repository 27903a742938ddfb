/*
 * Turns a message response into an embed URL attachment built from its first embed and that
 * embed's metadata, with the message-level properties delegated to a LegacyMessageModel made from
 * the same response. Equality and hashing use only the embed fields, so two different messages
 * with identical embeds compare equal.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

class LegacyEmbedUrlModel(message: MessageResponse) : EmbedUrlModel, MessageModel by LegacyMessageModel(message) {

    /**
     * This runs at construction: null embeds throw at !!, and an empty list makes first() throw.
     * LegacyHasAttachmentsModel meets this by passing copies that hold exactly one embed.
     */
    private val embed = message.embeds!!.first()

    override val url = embed.embedUrl
    override val urlType = embed.metadata.type
    override val thumbnailUrl = embed.desktopThumbnailUrl
    /**
     * Missing title, description and provider URL become empty strings, so a null value and ""
     * compare equal.
     */
    override val title = embed.metadata.title ?: ""
    override val description = embed.metadata.description ?: ""
    override val providerUrl = embed.metadata.providerUrl ?: ""
    override val thumbnailHeight = embed.metadata.thumbnailHeight
    override val thumbnailWidth = embed.metadata.thumbnailWidth
    override val giphyId = embed.metadata.giphyId
    override val width = embed.metadata.width
    override val height = embed.metadata.height

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LegacyEmbedUrlModel

        if (url != other.url) return false
        if (urlType != other.urlType) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (providerUrl != other.providerUrl) return false
        if (thumbnailHeight != other.thumbnailHeight) return false
        if (thumbnailWidth != other.thumbnailWidth) return false
        if (giphyId != other.giphyId) return false
        if (width != other.width) return false
        return height == other.height
    }

    /**
     * Hashes the same eleven fields that equals compares. The Int dimensions are added directly,
     * and a null giphyId adds 0.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + urlType.hashCode()
        result = 31 * result + thumbnailUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + providerUrl.hashCode()
        result = 31 * result + thumbnailHeight
        result = 31 * result + thumbnailWidth
        result = 31 * result + (giphyId?.hashCode() ?: 0)
        result = 31 * result + width
        result = 31 * result + height
        return result
    }
}
