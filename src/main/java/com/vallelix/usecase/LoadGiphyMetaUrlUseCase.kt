/*
 * Turns a Giphy media item into a legacy embed model wrapped in a synthetic message. execute
 * fetches URL metadata for the media URL from the message service on the injected dispatcher,
 * replaces the metadata id with the Giphy media id, and emits exactly one model.
 * getPlaceholderEmbed builds the same shape locally without any request. Both paths wrap their
 * embed through getDummyMessage.
 */
package com.vallelix.usecase

import com.giphy.sdk.core.models.Media
import com.vallelix.api.webservice.MessageService
import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.EmbedUrlModel
import com.vallelix.module.data.model.domain.LegacyEmbedUrlModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.UUID

class LoadGiphyMetaUrlUseCase @Inject constructor(
    private val api: MessageService,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    fun execute(giphyMedia: Media): Flow<LegacyEmbedUrlModel> = flow {
        // A media item without a URL fails the flow with NullPointerException before any request
        // is made.
        val giphyUrl = giphyMedia.url
            ?: throw NullPointerException("Giphy Media URL is not available")

        val embedURl = api.getUrlMetadata(giphyUrl)

        // Only the metadata id is overwritten, and every other returned field is kept.
        val modifiedEmbedUrl = embedURl.copy(
            metadata = embedURl.metadata.copy(id = giphyMedia.id)
        )

        val postData = getDummyMessage(modifiedEmbedUrl)

        emit(LegacyEmbedUrlModel(message = postData))
    }.flowOn(dispatcher)

    /**
     * Each call gets a fresh random UUID as its eid, so two messages built for the same media have
     * different ids.
     */
    private fun getDummyMessage(embed: MessageResponse.Embed): MessageResponse {
        return MessageResponse(
            eid = UUID.randomUUID().toString(),
            type = "fake_type",
            embeds = listOf(embed),
            message = "fake_message",
        )
    }

    /**
     * Here a missing URL becomes an empty string instead of an error, and the metadata type is
     * fixed to "gif".
     */
    fun getPlaceholderEmbed(giphyMedia: Media): EmbedUrlModel =
        LegacyEmbedUrlModel(
            message = getDummyMessage(
                MessageResponse.Embed(
                    giphyMedia.url ?: "",
                    MessageResponse.Embed.Metadata(
                        type = "gif",
                        id = giphyMedia.id
                    ),
                    giphyMedia.url ?: ""
                )
            )
        )
}
