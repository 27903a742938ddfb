/*
 * Turns results for the files screen into FilesScreenState, where the parent of the listed files
 * is a network, a group or a folder. The public methods only post actions: init sends one Init
 * action and onSelectFilter sends SelectFilter. Each result that reaches stateReducer is folded
 * into the previous state. Every load result clears the other parent field, so parentGroup and
 * parentFile are never both set. Failures are reported through the logger and stored as OneShot
 * error or close-screen values.
 */
package com.vallelix.feature.files

import com.vallelix.feature.files.list.FilesUiMapper
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.util.Logger
import com.vallelix.util.mapper.GroupUiMappers
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result

class FilesScreenViewModel(
    interactor: FilesScreenInteractor,
    private val groupUiMappers: GroupUiMappers,
    private val filesUiMapper: FilesUiMapper,
    private val logger: Logger
) : CoViewModel<Action, Result, FilesScreenState>(interactor) {

    init {
        logger.setTag(FilesScreenViewModel::class.java.simpleName)
    }

    /**
     * Starts out loading, and isNetworkFolder is null until a load result shows which kind of
     * parent this is.
     */
    override fun getDefaultState(): FilesScreenState {
        return FilesScreenState(
            isLoading = true,
            isNetworkFolder = null,
            isEnterpriseNetwork = false,
            selectedFilter = null,
            parentFolderEid = null,
            parentGroup = null,
            parentFile = null,
            error = OneShot.empty(),
            navigateTo = OneShot.empty()
        )
    }

    override fun stateReducer() = { prevState: FilesScreenState, result: Result ->
        when (result) {
            is FilesScreenResult.LoadingStarted -> {
                prevState.copy(
                    isLoading = true
                )
            }
            is FilesScreenResult.NetworkDataLoaded -> {
                // Any network load resets the filter to RECENT and nulls both parents.
                prevState.copy(
                    isLoading = false,
                    isNetworkFolder = true,
                    selectedFilter = FilesFilter.RECENT,
                    isEnterpriseNetwork = result.isEnterpriseNetwork,
                    parentFolderEid = result.parentFolderEid,
                    parentGroup = null,
                    parentFile = null
                )
            }
            is FilesScreenResult.ParentGroupLoaded -> {
                // parentFolderEid becomes the group's files root folder, not an ID of the group
                // itself.
                prevState.copy(
                    isLoading = false,
                    isNetworkFolder = false,
                    parentFolderEid = result.group.filesRootFolderEid,
                    parentGroup = groupUiMappers.mapToFilesGroupUiModel(result.group, result.groupTypes),
                    parentFile = null
                )
            }
            is FilesScreenResult.ParentFileLoaded -> {
                prevState.copy(
                    isLoading = false,
                    isNetworkFolder = false,
                    parentFolderEid = result.folder.eid,
                    parentGroup = null,
                    parentFile = filesUiMapper.mapToFileUiModel(result.folder)
                )
            }
            is FilesScreenResult.FilterSelected -> {
                // Only the filter changes here, and isLoading is left as it was.
                prevState.copy(selectedFilter = result.filter)
            }
            is FilesScreenResult.ParentNotFound -> {
                logger.report(
                    "Parent folder not found: EID=${result.parentEid} type=${result.parentType}"
                )
                // isLoading is not cleared, because the screen is being closed.
                prevState.copy(
                    navigateTo = OneShot(CloseScreen)
                )
            }
            is FilesScreenResult.Error -> {
                logger.report(throwable = result.throwable)
                // The parent fields are kept, so a failed reload still shows the last parent.
                prevState.copy(
                    isLoading = false,
                    error = OneShot(result.throwable)
                )
            }
            else -> prevState
        }
    }

    /**
     * The screen is marked before posting, so a later call posts nothing, even with different
     * arguments.
     */
    fun init(parentEid: String, parentType: FilesParentType) {
        if (isInitialized()) return
        markAsInitialized()
        postAction(FilesScreenAction.Init(parentEid, parentType))
    }

    /**
     * There is no guard, so picking the same filter again still posts an action.
     */
    fun onSelectFilter(filter: FilesFilter) {
        postAction(FilesScreenAction.SelectFilter(filter))
    }
}
