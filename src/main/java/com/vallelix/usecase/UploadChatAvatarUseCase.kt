/*
 * Sets a chat's avatar as a cold flow. It starts an upload of the image at the uri, waits in the
 * upload repository for that upload to finish or fail, and sends the uploaded file's eid to the
 * chat API. It then writes the local uri into the stored chat. Nothing runs until the flow is
 * collected, and each collection starts a new upload.
 */
package com.vallelix.usecase

import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.api.request.UpdateChatAvatarRequest
import com.vallelix.module.data.model.domain.UploadModel
import com.vallelix.storage.repository.ChatRepository
import com.vallelix.api.webservice.ChatService
import com.vallelix.usecase.uploader.StartUploadUseCaseCo
import com.vallelix.usecase.uploader.UploadRepository
import com.vallelix.extensions.filterSome
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException

/**
 * Uploads the chosen image, waits until the upload finished, then makes it the chat's avatar and
 * shows the local image in the stored chat at once.
 */
class UploadChatAvatarUseCase(
    private val uploadUseCase: StartUploadUseCaseCo,
    private val uploadRepository: UploadRepository,
    private val chatRepository: ChatRepository,
    private val chatApi: ChatService,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {
    fun execute(networkEid: String, chatEid: String, uri: String): Flow<Unit> = flow {
        // Returns the id under which the upload repository tracks this upload.
        val uploadId = uploadUseCase.execute(uri, networkEid, chatEid, AVATAR_UPLOAD_TYPE)
        // Skips the in-between states and resumes on the first Finished or Failed state of this
        // upload.
        val state = uploadRepository.getUploadByIdFlow(uploadId)
            .filterSome()
            .first { it.state is UploadModel.State.Finished || it.state is UploadModel.State.Failed }
            .state
        // A Failed state has no upload eid and ends the flow with an IllegalStateException.
        val uploadEid = (state as? UploadModel.State.Finished)?.uploadEid
            ?: throw IllegalStateException("chat avatar upload failed")
        // Only reached after a finished upload; after a failure the chat's uploads stay in the
        // repository.
        uploadRepository.clearUploads(chatEid)

        // The server only learns the upload eid, not the uri.
        val response = chatApi.updateAvatar(networkEid, chatEid, UpdateChatAvatarRequest(UpdateChatAvatarRequest.Icon(uploadEid)))
        if (!response.isSuccessful) throw HttpException(response)
        // Stores the local uri, so the new avatar shows before any reload from the server.
        chatRepository.updateAvatar(chatEid, uri)
        // The collector gets exactly one Unit, and only after every step has succeeded.
        emit(Unit)
    }.flowOn(dispatcher)

    /**
     * The block runs on the injected IO dispatcher through flowOn.
     */
    private companion object {
        const val AVATAR_UPLOAD_TYPE = "image"
    }
}
