/*
 * Fetches embed metadata for a URL and emits it once as a LegacyEmbedUrlModel on the IO
 * dispatcher. Because that model is built from a MessageResponse, the fetched embed is wrapped in
 * a placeholder message first.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.MessageService
import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.LegacyEmbedUrlModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadMetaUrlUseCase @Inject constructor(
    private val api: MessageService,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    /**
     * Load metadata for the given url
     * @param url A url for which to load metadata
     * @return The url metadata
     */
    fun execute(url: String): Flow<LegacyEmbedUrlModel> = flow {
        // The request runs only when the flow is collected, and an exception it throws reaches the
        // collector.
        val response = api.getUrlMetadata(url)
        emit(LegacyEmbedUrlModel(dummyMessage(response)))
    }
        .flowOn(dispatcher)

    /**
     * Every field is a fixed placeholder, and the fetched embed is the sole element of embeds.
     */
    private fun dummyMessage(response: MessageResponse.Embed) = MessageResponse(
        eid = "fake_eid",
        type = "fake_type",
        embeds = listOf(response),
        body = "fake_message"
    )
}
