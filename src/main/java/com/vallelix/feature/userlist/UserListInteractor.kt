/*
 * Turns user-list actions into results for a group-members list. Both paths first wait for the
 * stored network eid, then build use-case params from the action's list type. One path loads a
 * page through the load use case and reports its start, whether more pages exist, its finish, or
 * an error. The other path watches the group's stored users, the active network and the pronouns
 * list, and emits them together. Upstream work runs on the IO dispatcher.
 */
package com.vallelix.feature.userlist

import com.vallelix.dagger.IoDispatcher
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.usecase.BaseUsersUseCase
import com.vallelix.usecase.LoadUsersUseCase
import com.vallelix.util.combineLatestWithTriple
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest

/**
 * Shared-preference key under which the current network eid is stored.
 */
private const val NETWORK_EID_KEY = "network_eid"

class UserListInteractor(
    private val loadUsersUseCase: LoadUsersUseCase,
    private val userRepository: UserRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val pronounsRepository: PronounsRepository,
    private val networkRepository: NetworkRepositoryCo,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CoInteractor<Action, Result> {

    /**
     * Each action kind gets its own transformLatest, so a new LoadUsers cancels an unfinished
     * load, such as a refresh replacing a page fetch. Loading and subscribing still run side by
     * side through merge.
     */
    override fun actionProcessor(action: Flow<Action>): Flow<Result> =
        merge(
            action.filterIsInstance<UserListAction.LoadUsers>().transformLatest { emitAll(loadUsers(it)) },
            action.filterIsInstance<UserListAction.SubscribeToData>().transformLatest { emitAll(subscribeToData(it)) }
        )

    /**
     * Each value from the use case is taken as a hasMore flag. onStart sends LoadingStarted before
     * the eid is read. Any exception upstream becomes a single Error and ends this flow.
     */
    private fun loadUsers(action: UserListAction.LoadUsers) =
        getNetworkEidFlow()
            .transformLatest { networkEid ->
                emitAll(loadUsersUseCase.execute(action.type.toParams(networkEid, action.offset)))
            }
            .transformLatest { hasMore ->
                emitAll(
                    flow {
                        emit(UserListResult.HasMoreChanged(hasMore))
                        // Comes after HasMoreChanged, so the flag is updated before loading is
                        // marked finished.
                        emit(UserListResult.LoadingFinished)
                    }
                )
            }
            .onStart { emit(UserListResult.LoadingStarted(action.isRefreshing)) }
            .catch { e -> emit(UserListResult.Error(e)) }
            .flowOn(ioDispatcher)

    /**
     * The three sources are joined by combineLatestWithTriple, and each triple becomes
     * UsersLoaded. The collection eid comes from the same params a load uses, with offset left at
     * 0.
     */
    private fun subscribeToData(action: UserListAction.SubscribeToData): Flow<UserListResult> =
        combineLatestWithTriple(
            getNetworkEidFlow().transformLatest { networkEid ->
                emitAll(userRepository.getUsersByCollectionFlow(action.type.toParams(networkEid).collectionEid))
            },
            networkRepository.getActiveNetworkFlow(),
            pronounsRepository.getPronounsListFlow(null)
        )
            .map<_, UserListResult> { (model, network, pronounsList) -> UserListResult.UsersLoaded(model, network, pronounsList) }
            .catch { e -> emit(UserListResult.Error(e)) }
            .flowOn(ioDispatcher)

    /**
     * take(1) after filterNotNull waits for the first non-null eid and then completes. Later
     * changes to the stored eid do not restart a load or subscription. If no eid is ever stored,
     * nothing is emitted.
     */
    private fun getNetworkEidFlow() =
        sharedPreferenceRepository
            .getStringFlow(NETWORK_EID_KEY)
            .filterNotNull()
            .take(1)

    /**
     * The default offset of 0 lets subscribeToData ask only for the collection eid.
     */
    private fun UserListType.toParams(
        networkEid: String,
        offset: Int = 0
    ): BaseUsersUseCase.Params =
        when (this) {
            is UserListType.GroupMembers -> BaseUsersUseCase.Params.Group(networkEid, groupEid, "", offset)
        }
}
