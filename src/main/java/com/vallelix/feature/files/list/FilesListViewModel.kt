/*
 * Turns screen calls into FilesListAction values posted to the base view model, and reduces each
 * Result into a new FilesListState. init posts a data subscription and then the first page load at
 * offset 0. Paging and refresh both reuse LoadFiles, differing only in offset and refresh flag.
 * File clicks pass just an eid, and any navigation they cause comes back as a result that ends up
 * in navigateTo.
 */
package com.vallelix.feature.files.list

import com.vallelix.feature.files.FilesParentType
import com.vallelix.ui.navigation.NavigateToFilePreview
import com.vallelix.ui.navigation.NavigateToFilesList
import com.vallelix.ui.navigation.NavigateToImagesScreen
import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result

class FilesListViewModel(
    interactor: FilesListInteractor,
    private val filesUiMapper: FilesUiMapper,
    private val logger: Logger,
) : CoViewModel<Action, Result, FilesListState>(interactor) {

    /**
     * isLoading starts true, so the first state is already loading before any LoadingStarted
     * arrives.
     */
    override fun getDefaultState() = FilesListState(
        isLoading = true,
        isRefreshing = false,
        hasMore = false,
        files = emptyList(),
        navigateTo = OneShot.empty(),
        error = OneShot.empty(),
    )

    init {
        logger.setTag(FilesListViewModel::class.java.simpleName)
    }

    /**
     * Each branch copies only the fields its result affects. For example, LoadingStarted(true)
     * gives isLoading=false and isRefreshing=true, while LoadingStarted(false) gives the reverse.
     * A branch that yields null, such as a file without fileUrl, falls to the trailing elvis and
     * keeps prevState, as does any other Result.
     */
    override fun stateReducer() = { prevState: FilesListState, result: Result ->
        when (result) {
            is FilesListResult.LoadingStarted ->
                prevState.copy(
                    isLoading = !result.isRefreshing,
                    isRefreshing = result.isRefreshing,
                )
            is FilesListResult.LoadingFinished ->
                prevState.copy(
                    isLoading = false,
                    isRefreshing = false,
                )
            is FilesListResult.HasMoreChanged ->
                prevState.copy(
                    hasMore = result.hasMore,
                )
            is FilesListResult.FilesLoaded ->
                prevState.copy(
                    files = result.files.map { filesUiMapper.mapToFileUiModel(it) },
                )
            is FilesListResult.NavigateToDirectory ->
                prevState.copy(
                    navigateTo = OneShot(
                        NavigateToFilesList(
                            parentEid = result.folderEid,
                            parentType = FilesParentType.FOLDER,
                        ),
                    ),
                )
            is FilesListResult.OpenImage -> {
                // Opens a one-image gallery at position 0. A null fileUrl makes let return null,
                // so the state stays unchanged.
                result.file.fileUrl?.let {
                    prevState.copy(
                        navigateTo = OneShot(
                            NavigateToImagesScreen(
                                imageUrls = listOf(it),
                                imageNames = listOf(result.file.filename),
                                position = 0,
                            ),
                        ),
                    )
                }
            }
            is FilesListResult.OpenFilePreview ->
                result.file.fileUrl?.let {
                    prevState.copy(
                        navigateTo = OneShot(
                            NavigateToFilePreview(
                                fileUrl = it,
                                fileName = result.file.filename,
                                mimeType = result.file.mimeType,
                                networkEid = result.networkEid,
                            ),
                        ),
                    )
                }
            is FilesListResult.Error -> {
                // The error is reported before both loading flags are cleared, so either kind of
                // loading ends, and the throwable is kept in error.
                logger.report(throwable = result.throwable)
                prevState.copy(
                    isLoading = false,
                    isRefreshing = false,
                    error = OneShot(result.throwable),
                )
            }
            else -> prevState
        } ?: prevState
    }

    fun init(parentFolderEid: String) {
        postAction(FilesListAction.SubscribeToData(parentFolderEid))
        postAction(FilesListAction.LoadFiles(parentFolderEid, 0, false))
    }

    /**
     * offset comes from the caller. FilesLoaded replaces files rather than appending, so earlier
     * pages stay visible only if the loaded list includes them.
     */
    fun loadMore(parentFolderEid: String, offset: Int) {
        postAction(FilesListAction.LoadFiles(parentFolderEid, offset, false))
    }

    /**
     * Reloads from offset 0 with the refresh flag set, which shows in isRefreshing rather than
     * isLoading once it returns as LoadingStarted(true).
     */
    fun refresh(parentFolderEid: String) {
        postAction(FilesListAction.LoadFiles(parentFolderEid, 0, true))
    }

    fun onFileClicked(fileEid: String) {
        postAction(FilesListAction.OnFileClicked(fileEid))
    }
}
