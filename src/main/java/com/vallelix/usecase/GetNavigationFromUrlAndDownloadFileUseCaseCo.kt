/*
 * Turns a URL into a navigation target for the network that is active when execute is called,
 * downloading a file first when the URL names one. execute takes the active network, parses the
 * URL, then branches. File URLs pass a storage permission check before the file is fetched. Update
 * URLs load the message to choose a poll screen or the default target. Every other URL type maps
 * straight to navigation.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.MessageService
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.UrlType
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider
import com.vallelix.storage.repository.message.MessageRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.ui.navigation.FileDownload
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.navigation.NavigateToPoll
import com.vallelix.ui.navigation.PermissionNeeded
import com.vallelix.ui.navigation.toNavigation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

class GetNavigationFromUrlAndDownloadFileUseCaseCo(
    private val parseUrlForNavigationUseCase: ParseUrlForNavigationUseCase,
    private val networkRepositoryRx: NetworkRepositoryCo,
    private val getFileUseCase: GetFileUseCaseCo,
    private val checkPermissionsUseCase: CheckPermissionsUseCase,
    private val messageService: MessageService,
    private val messageDetailEmbedProvider: MessageDetailEmbedProvider
) {
    /**
     * Builds a new permission-gated flow per call; flatMapLatest restarts the file fetch if the
     * permission flow emits again.
     */
    private val handleFileObservable =
        { networkEid: String, fileEid: String ->
            checkPermissionsUseCase.execute("android.permission.WRITE_EXTERNAL_STORAGE")
                .flatMapLatest { granted ->
                    if (granted) {
                        getFileUseCase.execute(networkEid, fileEid)
                            .map { fileModel -> FileDownload(fileModel, networkEid) }
                    } else {
                        // A denial emits PermissionNeeded and never calls getFileUseCase.
                        flowOf(PermissionNeeded)
                    }
                }
        }

    /**
     * take(1) freezes the network, so later network switches do not re-resolve a URL already being
     * handled.
     */
    fun execute(url: String): Flow<NavigateTo> =
        networkRepositoryRx.getActiveNetworkFlow()
            .take(1)
            .flatMapLatest { network ->
                parseUrlForNavigationUseCase.executeCo(url)
                    .flatMapLatest { urlType ->
                        when (urlType) {
                            is UrlType.File -> handleFileObservable(network.eid, urlType.eid)
                            is UrlType.Update -> flowOf(getNavigationForUpdateUrl(network, urlType))
                            else -> flowOf(urlType.toNavigation(network.rootFolderEid))
                        }
                    }
            }

    /**
     * Costs one message request; an exception from getMessageCo propagates into the flow returned
     * by execute.
     */
    private suspend fun getNavigationForUpdateUrl(network: NetworkResponse, urlType: UrlType.Update): NavigateTo {
        val embeds = HashMap<String?, String?>()
        // The map goes to the provider with the concise-message flag at index 0, then travels as
        // the request's embeds.
        messageDetailEmbedProvider.setEmbed(embeds, 0, MessageRepository.MessageEmbedFlag.CONCISE_MESSAGE)

        val messageResponse = messageService.getMessageCo(network.eid, urlType.eid, embeds)
        // Only the exact type "poll" opens the poll screen; any other type falls back like a
        // non-update URL.
        return if (messageResponse.messageType == "poll") {
            NavigateToPoll(urlType.eid)
        } else {
            urlType.toNavigation(network.rootFolderEid)
        }
    }
}
