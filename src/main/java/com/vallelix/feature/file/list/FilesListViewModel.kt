/*
 * Keeps the state of a file-list screen by turning UI calls into actions for the base view model
 * and folding the interactor's results into one FilesListState through the reducer. Every action
 * that loads data or opens a file carries the network id read at construction. Results that should
 * be acted on only once, such as errors, navigation, opening images, previews or folders, and
 * permission requests, are wrapped in OneShot. File models from the data layer become UI models
 * here, with an info label that depends on whether they came from a search.
 */
package com.vallelix.feature.file.list

import com.vallelix.feature.file.list.FilesListAction.ChangeParentFolder
import com.vallelix.feature.file.list.FilesListAction.LoadData
import com.vallelix.feature.file.list.FilesListAction.LoadMore
import com.vallelix.feature.file.list.FilesListAction.OnFileClicked
import com.vallelix.feature.file.list.FilesListAction.PopNavigation
import com.vallelix.feature.file.list.FilesListResult.Error
import com.vallelix.feature.file.list.FilesListResult.HasMoreChanged
import com.vallelix.feature.file.list.FilesListResult.ItemsLoaded
import com.vallelix.feature.file.list.FilesListResult.LoadingFinished
import com.vallelix.feature.file.list.FilesListResult.LoadingStarted
import com.vallelix.feature.file.list.FilesListResult.NavigatedIn
import com.vallelix.feature.file.list.FilesListResult.NavigatedOut
import com.vallelix.feature.file.list.FilesListResult.OpenFilePreview
import com.vallelix.feature.file.list.FilesListResult.OpenFolderFromSearch
import com.vallelix.feature.file.list.FilesListResult.OpenImages
import com.vallelix.feature.file.list.FilesListResult.RequestStoragePermission
import com.vallelix.module.data.model.domain.FileModel
import com.vallelix.module.data.model.domain.isDirectory
import com.vallelix.ui.models.FileUiModel
import com.vallelix.usecase.FilesStringProvider
import com.vallelix.util.DateUtil
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.file.FileIconUtils
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot
import javax.inject.Inject

class FilesListViewModel @Inject constructor(
    interactor: FilesListInteractor,
    sharedStorageUtils: SharedStorageUtils,
    private val filesStringProvider: FilesStringProvider,
    private val dateUtil: DateUtil,
) : CoViewModel<FilesListAction, FilesListResult, FilesListState>(interactor) {

    /**
     * Makes initFiles run its setup only on the first call; later calls, such as after a view is
     * re-created, post nothing.
     */
    private var isInited = false

    /**
     * A stored network id must exist before this view model is built, because the !! throws
     * otherwise; it is read only once.
     */
    private var networkEid = sharedStorageUtils.getNetworkEid()!!

    /**
     * Each result yields a new state through copy, so fields the result does not concern keep
     * their previous values.
     */
    override fun stateReducer(): (FilesListState, FilesListResult) -> FilesListState =
        { state, result ->
            when (result) {
                LoadingStarted -> {
                    state.copy(isLoading = true)
                }

                LoadingFinished -> {
                    state.copy(isLoading = false)
                }

                is Error -> {
                    // Also clears isLoading so a failed load does not leave the spinner showing.
                    state.copy(isLoading = false, error = OneShot(result.error))
                }

                is HasMoreChanged -> {
                    // Inverts the flag: hasMore = true gives isEndOfList = false, and hasMore =
                    // false marks the end of the list.
                    state.copy(isEndOfList = !result.hasMore)
                }

                is ItemsLoaded -> {
                    // Replaces fileItems with the mapped items rather than appending them to the
                    // current list.
                    state.copy(
                        fileItems = result.items.map { fileModel ->
                            fileModel.toUiModel(result.isFromSearch)
                        },
                    )
                }

                is NavigatedIn -> {
                    state.copy(
                        folderName = result.folderName,
                        navigation = OneShot(FilesListState.NavigationAction.IN)
                    )
                }

                is NavigatedOut -> {
                    state.copy(
                        folderName = result.folderName,
                        navigation = OneShot(FilesListState.NavigationAction.OUT)
                    )
                }

                is OpenImages -> {
                    state.copy(
                        openImages = OneShot(
                            FilesListState.OpenImages(
                                result.imageUrls,
                                result.imageNames,
                                result.selectedPosition
                            )
                        )
                    )
                }

                is OpenFilePreview -> {
                    // The preview model is always built with isFromSearch = false, so its info
                    // label shows size and age and never the path.
                    state.copy(
                        openFilePreview = OneShot(
                            FilesListState.OpenFilePreview(
                                result.file.toUiModel(isFromSearch = false),
                                result.networkEid
                            )
                        )
                    )
                }

                is OpenFolderFromSearch -> {
                    state.copy(
                        openFolderFromSearch = OneShot(
                            FilesListState.OpenFolderFromSearch(result.folderName, result.folderEid)
                        )
                    )
                }

                RequestStoragePermission -> state.copy(
                    requestStoragePermission = OneShot(Unit),
                )
            }
        }

    /**
     * Starts with no folder name, an empty list, no loading and every one-shot event empty.
     */
    override fun getDefaultState(): FilesListState = FilesListState(
        folderName = null,
        fileItems = emptyList(),
        isLoading = false,
        isEndOfList = false,
        error = OneShot.empty(),
        navigation = OneShot.empty(),
        openImages = OneShot.empty(),
        openFilePreview = OneShot.empty(),
        openFolderFromSearch = OneShot.empty(),
        requestStoragePermission = OneShot.empty(),
    )

    fun initFiles(parentEid: String, search: String?) {
        if (isInited.not()) {
            // The parent folder change is posted before the load actions so the loads use the new
            // folder.
            postAction(ChangeParentFolder(parentEid))
            loadFiles(search)
        }
        // Set even when already true, so a second call with another parentEid or search is
        // ignored.
        isInited = true
    }

    fun loadFiles(search: String? = null) {
        // A full reload posts LoadData and then requests the first page with LoadMore at offset 0.
        postAction(LoadData(networkEid, search))
        postAction(LoadMore(networkEid, 0, search))
    }

    /**
     * The caller supplies the offset of the next page, for example the current item count.
     */
    fun loadMore(offset: Int, search: String? = null) {
        postAction(LoadMore(networkEid, offset, search))
    }

    fun parentFolderClicked() {
        postAction(PopNavigation)
    }

    fun onFileClicked(file: FileUiModel, isFromSearch: Boolean) {
        // Passes the caller's isFromSearch rather than anything stored in the UI model.
        postAction(
            OnFileClicked(
                networkEid = networkEid,
                fileEid = file.fileEid,
                mimeType = file.mimeType,
                fileName = file.title,
                url = file.url,
                isFromSearch = isFromSearch,
            )
        )
    }

    private fun FileModel.toUiModel(isFromSearch: Boolean): FileUiModel {
        // Search results show the file's path; folders get no label; other files show size and age
        val fileInfoString: CharSequence? = when {
            isFromSearch -> filesStringProvider.formatPath(path)
            isDirectory -> null
            else -> {
                val humanReadableFileSize = filesStringProvider.getFileSize(size)
                val timeSinceCreationTime = dateUtil.timeSince(createdDate.time)
                "$humanReadableFileSize · $timeSinceCreationTime"
            }
        }

        // Size and age are also passed separately for every file, including folders and search
        // results whose label leaves them out.
        return FileUiModel(
            name,
            eid,
            mimeType,
            fileInfoString,
            fileUrl,
            FileIconUtils.getFileIcon(mimeType),
            filesStringProvider.getFileSize(size),
            dateUtil.timeSince(createdDate.time),
        )
    }
}
