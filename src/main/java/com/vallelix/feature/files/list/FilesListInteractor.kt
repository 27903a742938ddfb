/*
 * Turns a stream of file-list actions into a stream of results. Each action type goes to its own
 * handler, and a newer action of that type cancels the older one's work. Loading fetches a page
 * through the use case and reports paging state. Subscribing relays the repository's stored files
 * for a folder. Clicking picks where to go from the file's mime type.
 */
package com.vallelix.feature.files.list

import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.other.isDirectoryMimeType
import com.vallelix.module.data.other.isImageMimeTypeSupported
import com.vallelix.storage.repository.FilesRepository
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.usecase.GetFilesUseCase
import com.vallelix.util.combineLatestWithPair
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest

class FilesListInteractor(
    private val getFilesUseCase: GetFilesUseCase,
    private val filesRepository: FilesRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CoInteractor<FilesListAction, FilesListResult> {

    /**
     * The three handlers run side by side, so a click is not blocked by a slow load.
     */
    override fun actionProcessor(action: Flow<FilesListAction>): Flow<FilesListResult> {
        return merge(
            action.filterIsInstance<FilesListAction.LoadFiles>().transformLatest { emitAll(loadFiles(it)) },
            action.filterIsInstance<FilesListAction.SubscribeToData>().transformLatest { emitAll(subscribeToData(it)) },
            action.filterIsInstance<FilesListAction.OnFileClicked>().transformLatest { emitAll(onFileClicked(it)) }
        )
    }

    /**
     * The network eid comes from preferences, using only the first non-null value. If none is ever
     * stored, nothing is emitted after LoadingStarted.
     */
    private fun loadFiles(action: FilesListAction.LoadFiles) = getNetworkEidFlow()
        .mapLatest { networkEid ->
            getFilesUseCase.execute(
                networkEid = networkEid,
                parentFolderEid = action.parentFolderEid,
                search = null,
                offset = action.offset
            )
        }
        .transformLatest { hasMoreResult ->
            emitAll(
                flow {
                    // Paging state is sent before LoadingFinished, so the two always reach the
                    // screen in that order.
                    emit(FilesListResult.HasMoreChanged(hasMoreResult))
                    emit(FilesListResult.LoadingFinished)
                }
            )
        }
        .onStart {
            // This result is emitted before the network eid is read. The catch below also covers
            // failures from the use case call.
            emit(FilesListResult.LoadingStarted(isRefreshing = action.isRefreshing))
        }
        .catch { throwable ->
            emit(FilesListResult.Error(throwable))
        }
        .flowOn(ioDispatcher)

    /**
     * The key is built from the parent folder with a null search. This stream stays open until the
     * next SubscribeToData replaces it.
     */
    private fun subscribeToData(action: FilesListAction.SubscribeToData) = filesRepository.getFilesFlow(
        filesRepository.createCompoundKey(action.parentFolderEid, null)
    ).mapLatest<_, FilesListResult> { files ->
        FilesListResult.FilesLoaded(
            files = files
        )
    }.catch { throwable ->
        emit(FilesListResult.Error(throwable))
    }.flowOn(ioDispatcher)

    private fun onFileClicked(action: FilesListAction.OnFileClicked) =
        combineLatestWithPair(
            getNetworkEidFlow(),
            filesRepository.getFileByEidFlow(action.fileEid).filterNotNull().take(1)
        ).mapLatest { (networkEid, file) ->
            when {
                // Directories are checked first, so a directory is never treated as an image. Only
                // previews need the network eid.
                isDirectoryMimeType(file.mimeType) -> FilesListResult.NavigateToDirectory(file.eid)
                isImageMimeTypeSupported(file.mimeType) -> FilesListResult.OpenImage(file)
                else -> FilesListResult.OpenFilePreview(file, networkEid)
            }
        }

    // First stored network eid only
    private fun getNetworkEidFlow() = sharedPreferenceRepository.getStringFlow("network_eid").filterNotNull().take(1)
}
