/*
 * Turns clicks inside a message's HTML body into navigation results for the message detail screen.
 * Image clicks and link clicks are split out of one action stream and merged back, each through
 * transformLatest, so a new click of one kind cancels that kind's unfinished work. Image clicks
 * read the message once from the repository and open an image gallery at the clicked image. Link
 * clicks resolve the URL through a use case into a file preview, a storage permission request or
 * other navigation, and failures there become error results instead of ending the stream.
 */
package com.vallelix.viewmodel.delegates.htmlbody

import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.domain.HasAttachmentsModel
import com.vallelix.module.data.model.domain.ImageModel
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.ui.navigation.FileDownload
import com.vallelix.ui.navigation.NavigateToFilePreview
import com.vallelix.ui.navigation.NavigateToImagesScreen
import com.vallelix.ui.navigation.PermissionNeeded
import com.vallelix.usecase.GetNavigationFromUrlAndDownloadFileUseCaseCo
import com.vallelix.util.Logger
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.rx.CoInteractorDelegate
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest

class HtmlBodyInteractorDelegateCo(
    private val messageRepository: MessageRepository,
    private val getNavigationFromUrlAndDownloadFileUseCase: GetNavigationFromUrlAndDownloadFileUseCaseCo,
    private val logger: Logger
) : CoInteractorDelegate<HtmlBodyAction, Result> {
    override fun actionProcessor(action: Flow<HtmlBodyAction>): Flow<Result> =
        merge(
            action.filterIsInstance<HtmlBodyAction.ImageClicked>().transformLatest { emitAll(imageLinkClicked(it)) },
            action.filterIsInstance<HtmlBodyAction.LinkClicked>().transformLatest { emitAll(linkClicked(it)) }
        )

    /**
     * Takes only the first present message, so later repository updates do not reopen the gallery;
     * a message that is not a HasAttachmentsModel makes the cast throw.
     */
    internal fun imageLinkClicked(action: HtmlBodyAction.ImageClicked): Flow<MessageDetailResult.Navigation> =
        messageRepository.getMessageByEidFlow(action.messageEid).filterSome().take(1).map { messageModel ->
            val attachments = (messageModel as HasAttachmentsModel).attachments
            val imageModels = attachments.filterIsInstance<ImageModel>()
            // Each image may match the clicked URL by any of its four URLs, e.g. a click on the
            // small preview of the second image gives position 1, while no match gives -1.
            val position =
                imageModels.indexOfFirst { (it.previewUrlBig == action.url) || (it.previewUrlSmall == action.url) || (it.previewUrlAttachment == action.url) || (it.url == action.url) }
            val imagesCaptions = imageModels.map { it.name }
            val imagesUrls = imageModels.map { it.url }
            // Without a match, the failure is reported and the null is filtered out, so the flow
            // completes without emitting anything.
            if (position != -1 && imageModels.isNotEmpty()) {
                MessageDetailResult.Navigation(NavigateToImagesScreen(imagesUrls, imagesCaptions, position))
            } else {
                val errorMsg = StringBuilder()
                    .apply {
                        append("Can't find matching ImageModel attachment. ")
                        append("ImageModels found: ${imageModels.size}, ")
                        append("position: $position, ")
                        append("attachments: ${attachments.size}")
                    }
                    .toString()
                logger.report(errorMsg)
                null
            }
        }.filterNotNull()

    internal fun linkClicked(action: HtmlBodyAction.LinkClicked): Flow<Result> =
        getNavigationFromUrlAndDownloadFileUseCase.execute(action.url)
            .map { navigation ->
                when (navigation) {
                    is FileDownload -> {
                        // A FileDownload with no file URL throws here, and the catch below turns
                        // that exception into an Error result.
                        return@map MessageDetailResult.Navigation(
                            navigation.fileModel.fileUrl?.let {
                                NavigateToFilePreview(
                                    fileUrl = it,
                                    fileName = navigation.fileModel.filename,
                                    mimeType = navigation.fileModel.mimeType,
                                    networkEid = navigation.networkEid
                                )
                            } ?: throw RuntimeException("File url is null")
                        )
                    }
                    PermissionNeeded -> {
                        return@map HtmlBodyResult.RequestStoragePermission
                    }
                    else -> MessageDetailResult.Navigation(navigation)
                }
            }
            .catch { error ->
                emit(MessageDetailResult.Error(error))
            }
}
