/*
 * Holds the state of the files group list screen. Public calls post LoadGroups or SubscribeToData
 * actions, and stateReducer folds each incoming Result into a copy of the previous state. init
 * posts the subscription and the first page, while loadMore and refresh only post further
 * LoadGroups actions. Inside the reducer, loaded domain groups are mapped to UI models with
 * GroupUiMappers, and errors are reported through the logger.
 */
package com.vallelix.feature.files.groups.list

import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.util.Logger
import com.vallelix.util.mapper.GroupUiMappers
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result

class FilesGroupListViewModel(
    interactor: FilesGroupListInteractor,
    private val groupUiMappers: GroupUiMappers,
    private val logger: Logger,
) : CoViewModel<Action, Result, FilesGroupListState>(
        interactor = interactor,
    ) {
    init {
        logger.setTag(FilesGroupListViewModel::class.java.simpleName)
    }

    /**
     * Starts with isLoading true, so the state reads as loading before any result arrives.
     */
    override fun getDefaultState() = FilesGroupListState(
        isLoading = true,
        isRefreshing = false,
        hasMore = false,
        groups = emptyList(),
        error = OneShot.empty(),
    )

    override fun stateReducer(): (FilesGroupListState, Result) -> FilesGroupListState =
        { prevState, result ->
            when (result) {
                is FilesGroupListResult.LoadingStarted -> {
                    // Refresh and normal loads set separate flags. With isRefreshing true, the
                    // state gets isLoading false and isRefreshing true; with isRefreshing false,
                    // it gets isLoading true and isRefreshing false.
                    prevState.copy(
                        isLoading = !result.isRefreshing,
                        isRefreshing = result.isRefreshing,
                    )
                }

                is FilesGroupListResult.LoadingFinished -> {
                    prevState.copy(
                        isLoading = false,
                        isRefreshing = false,
                    )
                }

                is FilesGroupListResult.HasMoreChanged -> {
                    prevState.copy(
                        hasMore = result.hasMore,
                    )
                }

                is FilesGroupListResult.GroupsLoaded -> {
                    // Replaces groups with the mapped batch, and each group is mapped against the
                    // result's full groupTypes list. isLoading is left as it is until
                    // LoadingFinished.
                    prevState.copy(
                        isRefreshing = false,
                        groups =
                            result.groups.map {
                                groupUiMappers.mapToFilesGroupUiModel(
                                    group = it,
                                    groupTypes = result.groupTypes,
                                )
                            },
                    )
                }

                is FilesGroupListResult.Error -> {
                    // Reports the throwable, clears both loading flags and stores the throwable in
                    // a new OneShot.
                    logger.report(throwable = result.throwable)
                    prevState.copy(
                        isLoading = false,
                        isRefreshing = false,
                        error = OneShot(result.throwable),
                    )
                }

                else -> {
                    // Any other Result leaves the state unchanged.
                    prevState
                }
            }
        }

    fun init(type: GroupsCollectionType) {
        // SubscribeToData is posted before the first LoadGroups, which asks for offset 0 and is
        // not a refresh.
        postAction(FilesGroupListAction.SubscribeToData(type))
        postAction(FilesGroupListAction.LoadGroups(type, 0, false))
    }

    fun loadMore(
        type: GroupsCollectionType,
        offset: Int,
    ) {
        // The caller supplies the offset, and it is passed through unchanged as a non-refresh
        // load.
        postAction(FilesGroupListAction.LoadGroups(type, offset, false))
    }

    fun refresh(type: GroupsCollectionType) {
        // A refresh always restarts from offset 0, which sets isRefreshing instead of isLoading.
        postAction(FilesGroupListAction.LoadGroups(type, 0, true))
    }
}
