/*
 * Drives the user list screen by posting UserListAction values and folding each incoming Result
 * into a new UserListState through stateReducer. init starts the data subscription and the first
 * page load, only once per instance. loadMore and refresh post further LoadUsers actions. Results
 * the reducer does not match leave the state unchanged.
 */
package com.vallelix.feature.userlist

import com.vallelix.ui.models.mappers.CommonMappers
import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result

internal class UserListViewModel(
    interactor: UserListInteractor,
    private val commonMappers: CommonMappers,
    private val logger: Logger
) : CoViewModel<Action, Result, UserListState>(interactor) {

    init {
        // Tags reports from this logger with "UserListViewModel".
        logger.tag = UserListViewModel::class.java.simpleName
    }

    /**
     * Begins with isLoading true and hasMore true before any Result arrives.
     */
    override fun getDefaultState(): UserListState =
        UserListState(
            isLoading = true,
            isRefreshing = false,
            hasMore = true,
            users = emptyList(),
            error = OneShot.empty()
        )

    /**
     * LoadingStarted sets exactly one flag: isRefreshing=true gives isLoading=false, and
     * isRefreshing=false gives isLoading=true.
     */
    override fun stateReducer(): (UserListState, Result) -> UserListState =
        { prevState, result ->
            when (result) {
                is UserListResult.LoadingStarted ->
                    prevState.copy(
                        isLoading = !result.isRefreshing,
                        isRefreshing = result.isRefreshing
                    )

                // Clears both flags, whichever kind of load started.
                UserListResult.LoadingFinished ->
                    prevState.copy(
                        isLoading = false,
                        isRefreshing = false
                    )

                is UserListResult.HasMoreChanged ->
                    prevState.copy(
                        hasMore = result.hasMore
                    )

                is UserListResult.UsersLoaded ->
                    prevState.copy(
                        users = result.users.map {
                            // Replaces the whole users list instead of appending, mapping every
                            // user with the same network response and pronoun list.
                            commonMappers.mapToUserUiModel(
                                user = it,
                                networkResponse = result.network,
                                pronounsList = result.pronounsList
                            )
                        }
                    )

                is UserListResult.Error -> {
                    // Reports each error Result, then clears both loading flags so a failed load
                    // does not stay in progress.
                    logger.report(throwable = result.throwable)
                    prevState.copy(
                        isLoading = false,
                        isRefreshing = false,
                        error = OneShot(result.throwable)
                    )
                }

                else -> prevState
            }
        }

    /**
     * Repeat calls post nothing, and the subscription is posted before the first page load at
     * offset 0.
     */
    fun init(type: UserListType) {
        if (isInitialized) return
        markAsInitialized()

        postAction(UserListAction.SubscribeToData(type))
        postAction(UserListAction.LoadUsers(type, offset = 0))
    }

    /**
     * The offset comes from the caller, and the action is posted whatever hasMore currently says.
     */
    fun loadMore(type: UserListType, offset: Int) {
        postAction(UserListAction.LoadUsers(type, offset))
    }

    /**
     * Reloads from offset 0 with the refresh flag set.
     */
    fun refresh(type: UserListType) {
        postAction(UserListAction.LoadUsers(type, offset = 0, isRefreshing = true))
    }
}
