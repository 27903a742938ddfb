/*
 * Drives a paged user list. init stores the query filters, then starts the first page load and a
 * one-time pronouns lookup. Every load goes through getUsers, which sets Loading and turns the use
 * case's callback into a Success, Empty, AllUsersLoaded, Error or DisplayTerms state. Refresh,
 * search and the terms retry clear usersList first, so paging restarts at offset zero. Navigation
 * requests go out as one-shot events on a separate LiveData.
 */
package com.vallelix.feature.user.list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.ui.event.Event
import com.vallelix.ui.event.EventObserver
import com.vallelix.ui.event.user.UserListEvents
import com.vallelix.ui.state.UiState
import com.vallelix.usecase.GetUsersUseCase
import com.vallelix.usecase.StringProvider
import com.vallelix.viewmodel.ViewModelUiEvents
import com.vallelix.viewmodel.ViewModelUiState

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class UserListViewModel(
    private val fetchUsersUseCase: GetUsersUseCase,
    internal val stringProvider: StringProvider,
    private val networkRepository: NetworkRepositoryCo,
    private val pronounsRepository: PronounsRepository,
) : ViewModel(), ViewModelUiState<UiState>, ViewModelUiEvents<UserListEvents> {
    companion object {
        /**
         * Users requested per page; with offsets taken from usersList.size, pages cover 0–19,
         * 20–39 and so on.
         */
        private const val LOADING_COUNT = 20
    }

    internal val uiState: MutableLiveData<UserListUiState> = MutableLiveData()
    val eventsState: MutableLiveData<Event<UserListEvents>> = MutableLiveData()

    private var groupId: String? = null
    private var parentId: String? = null
    private var rsvpFilter: MessageResponse.RsvpStatus? = null
    /**
     * Holds every page received since the last clear; its size is the next request's offset, and
     * the UI only receives copies of it.
     */
    internal val usersList = mutableListOf<UserResponse>()
    private var searchTerm: String? = null
    private val pronouns: MutableLiveData<Pair<List<*>?, Boolean>> = MutableLiveData()
    /**
     * init must set this and networkEid before any load, search or click handler runs, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var collectionType: GetUsersUseCase.UsersCollectionType
    private lateinit var networkEid: String

    fun init(
        collectionType: GetUsersUseCase.UsersCollectionType,
        networkEid: String,
        groupId: String?,
        parentId: String?,
        rsvpFilter: MessageResponse.RsvpStatus?,
    ) {
        this.networkEid = networkEid
        this.groupId = groupId
        this.parentId = parentId
        this.rsvpFilter = rsvpFilter
        this.collectionType = collectionType
        // Clearing here makes a repeated init with new filters start again at offset 0.
        usersList.clear()
        getUsers()
        getPronouns()
    }

    override fun observeUiState(
        owner: LifecycleOwner,
        observer: Observer<UiState>,
    ) {
        uiState.observe(owner) { observer.onChanged(it) }
    }

    fun observePronouns(
        owner: LifecycleOwner,
        observer: Observer<Pair<List<*>?, Boolean>>,
    ) {
        pronouns.observe(owner) { observer.onChanged(it) }
    }

    override fun observeEvents(
        owner: LifecycleOwner,
        observer: EventObserver<UserListEvents>,
    ) {
        eventsState.observe(owner) { observer.onChanged(it) }
    }

    fun onResume() {
        // Only a terms-of-service failure is retried on resume, reloading from offset 0; other
        // states are left as they are.
        if (uiState.value is UserListUiState.DisplayTerms) {
            usersList.clear()
            getUsers()
        }
    }

    fun onSwipeToRefresh() {
        usersList.clear()
        getUsers(forceRefresh = true)
    }

    fun onLazyLoadTriggered() {
        // Loading blocks overlapping requests, AllUsersLoaded ends paging, and an empty list means
        // no first page was shown (empty result or error), so none of these fetch more.
        if (uiState.value is UserListUiState.Loading ||
            uiState.value is UserListUiState.AllUsersLoaded ||
            usersList.isEmpty()
        ) {
            return
        }
        getUsers()
    }

    fun onUserClicked(user: UserResponse) {
        val userModel = user.toModel()
        // Anonymized users produce a blocking event instead of a detail navigation.
        if (userModel.userState == UserModel.UserState.ANONYMIZED) {
            eventsState.value = Event(UserListEvents.BlockNavigateToAnonymizedUser)
        } else {
            eventsState.value = Event(
                UserListEvents.NavigateToUserDetail(
                    networkId = networkEid,
                    eid = userModel.eid,
                ),
            )
        }
    }

    fun onChatClicked(user: UserResponse) {
        eventsState.value = Event(
            UserListEvents.NavigateToConversation(
                networkId = networkEid,
                recipientEid = user.toModel().eid,
            ),
        )
    }

    fun search(searchTerm: String) {
        fetchSearch(searchTerm)
    }

    fun clearSearch() {
        fetchSearch(null)
    }

    private fun fetchSearch(searchTerm: String?) {
        // Repeating the current term, or clearing when no search is active, does nothing;
        // otherwise the list restarts at offset 0 with the new term.
        if (searchTerm == this.searchTerm) return
        this.searchTerm = searchTerm
        usersList.clear()
        getUsers(forceRefresh = true)
    }

    private fun getUsers(forceRefresh: Boolean = false) {
        // Set before the request so onLazyLoadTriggered sees Loading and skips duplicate loads
        // until a callback replaces it.
        uiState.value = UserListUiState.Loading
        // The offset is usersList.size: after two full pages it is 40, so this asks for users 40
        // through 59.
        fetchUsersUseCase.getUsers(
            networkEid,
            groupId,
            parentId,
            rsvpFilter,
            searchTerm,
            collectionType,
            usersList.size,
            LOADING_COUNT,
            object : GetUsersUseCase.Listener {
                override fun onSuccess(
                    result: List<UserResponse>,
                    total: Int,
                ) {
                    // Refreshes already cleared the list before the call, so this also drops
                    // anything appended between the request and its result.
                    if (forceRefresh) usersList.clear()
                    // A non-empty page yields Success even when shorter than LOADING_COUNT; the
                    // end is only detected when a later lazy load returns no users.
                    if (result.isNotEmpty()) {
                        usersList += result
                        // Success carries a copy of usersList, so later pages do not mutate earlier
                        // states.
                        uiState.value =
                            UserListUiState.Success(
                                usersList.toMutableList(),
                                total,
                            )
                    } else {
                        // With nothing received at all, TASK_COMPLETED gets the
                        // completed-by-nobody label, TASK_NOT_COMPLETED the completed-by-everybody
                        // label, and other collections keep the default text (null).
                        if (usersList.isEmpty()) {
                            val descriptionOverride =
                                when (collectionType) {
                                    GetUsersUseCase.UsersCollectionType.TASK_COMPLETED -> stringProvider.getTaskCompletedByNobodyLabel()
                                    GetUsersUseCase.UsersCollectionType.TASK_NOT_COMPLETED -> stringProvider.getTaskCompletedByEverybodyLabel()
                                    else -> null
                                }
                            uiState.value = UserListUiState.Empty(descriptionOverride = descriptionOverride)
                        } else if (result.size < LOADING_COUNT) {
                            // An empty page after earlier pages means the list is complete
                            uiState.value = UserListUiState.AllUsersLoaded
                        }
                    }
                }

                override fun onError(throwable: Throwable) {
                    // TOS_NOT_ACCEPTED becomes DisplayTerms, which onResume checks to retry; every
                    // other failure, API or not, becomes Error.
                    if (throwable is ApiError && throwable.code == ApiError.Code.TOS_NOT_ACCEPTED) {
                        uiState.value = UserListUiState.DisplayTerms(throwable)
                    } else {
                        uiState.value = UserListUiState.Error(throwable)
                    }
                }
            },
        )
    }

    private fun getPronouns() {
        viewModelScope.launch {
            // first() suspends until the active network emits; a null pronounsEnabled counts as
            // disabled.
            val networkPronounsEnabled = networkRepository.getActiveNetworkFlow().first().pronounsEnabled == true
            // Publishes the first pronouns list, or null if that flow ends without emitting,
            // paired with the network flag.
            pronouns.value =
                pronounsRepository
                    .getPronounsListFlow(null)
                    .firstOrNull() to networkPronounsEnabled
        }
    }
}
