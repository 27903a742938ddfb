/*
 * Each action type is split off the one action flow and handled on its own branch, and merge joins
 * the branches into one result stream. The selection map is the shared state: preselect, toggle
 * and clear write it, and subscribe reads it through combine, so any selection change re-emits the
 * user list. lastSearch and nextOffset carry paging between LoadNextPage calls.
 */
package com.vallelix.viewmodel.selectusers

import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.usecase.BaseUsersUseCase
import com.vallelix.usecase.GetUsersUseCaseCo
import com.vallelix.usecase.LoadUsersUseCase
import com.vallelix.usecase.StringProvider
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update

/**
 * Pages through the network's users into the collection of the network eid and keeps the selection
 * in memory; the selection survives searches.
 */
class SelectUsersInteractor(
    private val loadUsersUseCase: LoadUsersUseCase,
    private val getUsersUseCaseCo: GetUsersUseCaseCo,
    private val userRepository: UserRepository,
    private val stringProvider: StringProvider,
    private val networkRepository: NetworkRepositoryCo,
) : CoInteractor<SelectUsersAction, SelectUsersResult> {

    /** Selected eids in selection order, with the user once known. */
    private val selection = MutableStateFlow<Map<String, UserModel?>>(emptyMap())

    private var lastSearch: String? = null
    /**
     * Set only after a page result arrives, from the params of that request.
     */
    private var nextOffset = 0

    private val networkEid: String
        get() = networkRepository.getActiveNetwork()?.eid.orEmpty()

    /**
     * flatMapLatest cancels an earlier subscribe or page load when a newer action of the same type
     * arrives.
     */
    override fun actionProcessor(action: Flow<SelectUsersAction>): Flow<SelectUsersResult> = merge(
        action.filterIsInstance<SelectUsersAction.PreselectUsers>().transform { preselect ->
            selection.value = preselect.preSelectedEids.associateWith { null }
        },
        action.filterIsInstance<SelectUsersAction.SubscribeToData>().flatMapLatest { subscribe(it) },
        action.filterIsInstance<SelectUsersAction.LoadNextPage>().flatMapLatest { loadNextPage(it) },
        action.filterIsInstance<SelectUsersAction.ToggleSelection>().map { toggle ->
            selection.update { selected ->
                if (toggle.shouldSelect) selected + (toggle.userEid to selected[toggle.userEid]) else selected - toggle.userEid
            }
            // Selecting an already selected eid keeps its remembered user, and a new eid starts as
            // null. The updated list reaches the screen through subscribe's combine, not through
            // this result.
            SelectUsersResult.SelectionChanged
        },
        action.filterIsInstance<SelectUsersAction.ClearEntireSelection>().map {
            selection.value = emptyMap()
            SelectUsersResult.SelectionChanged
        },
    )

    private fun subscribe(action: SelectUsersAction.SubscribeToData): Flow<SelectUsersResult> =
        combine(
            userRepository.getUsersByCollectionFlow(networkEid),
            userRepository.getActiveUserFlow(),
            selection,
        ) { users, activeUser, selected ->
            val currentUser = activeUser.toNullable()
            // Example: filteredEids [u2] with isExcludeBots drops u2 and every bot before the
            // current user is handled.
            var shown = users.filter { it.eid !in action.filteredEids && !(action.isExcludeBots && it.isBot) }
            if (currentUser != null) {
                shown = shown.filter { it.eid != currentUser.eid }
                // The current user leads an unsearched list unless excluded.
                if (action.insertCurrentUser && !action.excludeCurrentUser && action.search.isNullOrEmpty()) {
                    shown = listOf(currentUser) + shown
                }
            }
            // associateBy keeps the last entry for an eid, so the current user's own record wins
            // over a copy in the list.
            val known = (users + listOfNotNull(currentUser)).associateBy { it.eid }
            // Users seen once stay known, so chips keep showing after the list changes.
            val selectedUsers = selected.mapNotNull { (eid, user) -> known[eid] ?: user }
            // Filling a null entry makes selection emit and combine rerun once more; that rerun
            // leaves the map equal, and StateFlow skips equal values, so it settles.
            rememberSelectedUsers(selectedUsers)
            SelectUsersResult.UsersUpdated(shown, selectedUsers.toSet())
        }

    private fun rememberSelectedUsers(users: List<UserModel>) {
        selection.update { selected -> selected.mapValues { (eid, user) -> user ?: users.find { it.eid == eid } } }
    }

    private fun loadNextPage(action: SelectUsersAction.LoadNextPage): Flow<SelectUsersResult> {
        // A new search starts again at the first page.
        if (action.search != lastSearch) {
            lastSearch = action.search
            nextOffset = 0
        }
        // Example: if pageSize is 20, a new search first asks for offset 0, and after that result
        // the next call asks for 20.
        val params = BaseUsersUseCase.Params.Network(networkEid, action.search.orEmpty(), offset = nextOffset)
        return loadUsersUseCase.execute(params)
            .transform<Boolean, SelectUsersResult> { hasMore ->
                nextOffset = params.offset + params.pageSize
                emit(SelectUsersResult.HasMoreChanged(hasMore))
                emit(SelectUsersResult.LoadingFinished)
            }
            .onStart { emit(SelectUsersResult.LoadingStarted) }
            .catch {
                // If the load fails before any result, nextOffset stays put, and the next
                // LoadNextPage asks for the same offset again.
                emit(SelectUsersResult.Error(it))
                emit(SelectUsersResult.LoadingFailed)
            }
    }
}
