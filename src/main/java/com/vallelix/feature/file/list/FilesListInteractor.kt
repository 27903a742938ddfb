/*
 * Turns a stream of file-list actions into a stream of results for a folder browser. Each action
 * kind is split off and handled by its own flow, and a newer action of the same kind cancels the
 * previous one's work through flatMapLatest. The current folder eid is shared through a replaying
 * shared flow: the navigation methods emit to it, and the data subscription restarts on each new
 * value. The navigation stack records the opened path so that popping returns to the parent
 * folder.
 */
package com.vallelix.feature.file.list

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.toTypedFlow
import com.vallelix.module.data.model.domain.FileModel
import com.vallelix.storage.repository.FilesRepository
import com.vallelix.usecase.GetFilesUseCase
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import java.util.Stack

@OptIn(ExperimentalCoroutinesApi::class)
class FilesListInteractor(
    internal val getFilesUseCase: GetFilesUseCase,
    internal val filesRepository: FilesRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoInteractor<FilesListAction, FilesListResult> {

    /**
     * Stack contains pairs of folder eid and folder name.
     */
    private val navigationStack = Stack<NavigationItem>()
    /**
     * replay = 1 hands the latest folder eid to any new collector, such as subscribeToData or the
     * first() call in loadMore. The extra buffer lets tryEmit succeed without suspending while up
     * to 64 values are pending.
     */
    private val currentFolderEid = MutableSharedFlow<String>(
        replay = 1,
        extraBufferCapacity = 64
    )

    @Volatile
    internal var currentShownFiles: List<FileModel> = emptyList()

    override fun actionProcessor(action: Flow<FilesListAction>): Flow<FilesListResult> = merge(
        action.filterIsInstance<FilesListAction.LoadMore>().flatMapLatest(::loadMore),
        action.filterIsInstance<FilesListAction.LoadData>().flatMapLatest(::subscribeToData),
        action.filterIsInstance<FilesListAction.OnFileClicked>().flatMapLatest(::fileClicked),
        action.filterIsInstance<FilesListAction.PopNavigation>().flatMapLatest { popNavigation() },
        action.filterIsInstance<FilesListAction.ChangeParentFolder>().flatMapLatest(::changeParentFolder)
    )

    /**
     * transformLatest cancels work for the previous folder as soon as a new eid arrives, and
     * replay starts it at once with the current eid.
     */
    internal fun subscribeToData(action: FilesListAction.LoadData): Flow<FilesListResult> =
        currentFolderEid.transformLatest { folderEid ->
            SubscribeToDataFlatMapLatest(this@FilesListInteractor, action)(this, folderEid)
        }

    internal fun loadMore(action: FilesListAction.LoadMore): Flow<FilesListResult> = flow {
        // first() reads the replayed folder eid and suspends until some folder has been emitted.
        val hasMore = getFilesUseCase.execute(action.networkEid, currentFolderEid.first(), action.search, action.offset)
        emit(FilesListResult.HasMoreChanged(hasMore))
    }.addLoadingStateEvents().flowOn(dispatcher)

    internal fun fileClicked(action: FilesListAction.OnFileClicked): Flow<FilesListResult> = flowOf(action)
        .transformLatest { emitClickedFile(this@FilesListInteractor, action, it) }
        .flowOn(dispatcher)

    /**
     * Emits no result itself; the new eid reaches subscribeToData, which reloads for it.
     */
    internal fun changeParentFolder(action: FilesListAction.ChangeParentFolder): Flow<FilesListResult> = flow<FilesListResult> {
        navigationStack.clear()
        // The root entry has no name.
        val direcory = NavigationItem(action.parentFolderEid, null)
        navigationStack.push(direcory)
        currentFolderEid.tryEmit(action.parentFolderEid)
    }.toTypedFlow()

    internal fun popNavigation(): Flow<FilesListResult> = flow {
        // Pop drops the current folder and peek reads its parent without removing it. With only
        // the root left, peek throws EmptyStackException, which addLoadingStateEvents turns into
        // LoadingFinished followed by Error.
        navigationStack.pop()
        val item = navigationStack.peek()
        currentFolderEid.tryEmit(item.folderEid)
        emit(FilesListResult.NavigatedOut(item.folderName, item.folderEid))
    }.addLoadingStateEvents()

    internal fun navigateToDirectory(action: FilesListAction.OnFileClicked): Flow<FilesListResult> =
        // A folder found by search opens on its own screen; otherwise its first page is loaded here.
        NavigateToDirectoryFlow(flowOf(action), action, this)
        .onStart {
            if (action.isFromSearch) return@onStart
            // From root A, opening folder B emits B and makes the stack [A, B], so popNavigation
            // later returns to A.
            currentFolderEid.tryEmit(action.fileEid)
            navigationStack.push(
                NavigationItem(
                    action.fileEid,
                    action.fileName
                )
            )
            emit(FilesListResult.NavigatedIn(action.fileName, action.fileEid))
        }
        .addLoadingStateEvents()
        .flowOn(dispatcher)

    internal fun openImagesScreen(action: FilesListAction.OnFileClicked): Flow<FilesListResult> = OpenImagesFlow(
        flow {
            // toList() copies the list when the flow is collected, so later assignments do not
            // change what is emitted.
            emit(currentShownFiles.toList())
        },
        action
    )

    // Wraps the flow with loading start/finish events and turns failures into an error result.
    private fun Flow<FilesListResult>.addLoadingStateEvents(): Flow<FilesListResult> = onStart {
        emitLoadingStarted()
    }.onCompletion {
        // onCompletion also runs when the flow fails, and catch sits after it, so a failure emits
        // LoadingFinished and then Error.
        emitLoadingFinishedAfterDelay()
    }.catch {
        emitError(it)
    }

    /**
     * One entry of the navigation stack; folderName is null for the root set by
     * changeParentFolder.
     */
    data class NavigationItem(
        val folderEid: String,
        val folderName: String?
    )
}
