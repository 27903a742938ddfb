/*
 * Turns a stream of people-list actions into a stream of results by splitting it by action type,
 * running each type through its own loader and merging the outputs into one flow. Group and
 * subscription loads turn their errors into Error results. A failing default-recipient load falls
 * back to showing all people instead. Within each action type, a newer action cancels the load
 * still running for the previous one.
 */
package com.vallelix.feature.people.peoplelist

import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.usecase.LoadRecipientUseCase
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class PeopleListInteractor(
    private val groupRepository: GroupRepository,
    private val networkRepositoryCo: NetworkRepositoryCo,
    private val loadRecipientUseCase: LoadRecipientUseCase,
) : CoInteractor<PeopleListAction, PeopleListResult> {

    /**
     * Re-emits on every change of the active network, with a flag that is true only for the
     * ENTERPRISE subscription type; an upstream failure emits one Error result and completes the
     * flow.
     */
    private fun getNetworkSubscription(): Flow<PeopleListResult> {
        return networkRepositoryCo.getActiveNetworkFlow()
            .map<_, PeopleListResult> {
                PeopleListResult.SetNetworkSubscriptionType(
                    it.subscriptionType == NetworkResponse.Subscription.Type.ENTERPRISE,
                )
            }
            .catch { error ->
                emit(PeopleListResult.Error(error))
            }
    }

    /**
     * Non-enterprise networks short-circuit to LoadFilterAllPeople. Enterprise networks switch to
     * the recipient load for the action's networkId, which is cancelled if the active network
     * changes. Any error, including one from the network flow itself, is replaced by
     * LoadFilterAllPeople rather than Error.
     */
    fun getDefaultRecipient(
        action: PeopleListAction.GetDefaultRecipient,
    ): Flow<PeopleListResult> {
        return networkRepositoryCo.getActiveNetworkFlow().flatMapLatest {
            if (it.subscriptionType != NetworkResponse.Subscription.Type.ENTERPRISE) {
                flowOf(PeopleListResult.LoadFilterAllPeople)
            } else {
                loadRecipientUseCase
                    .getDefaultRecipient(action.networkId)
                    .map<_, PeopleListResult> { model ->
                        PeopleListResult.DefaultRecipientSuccessful(
                            model,
                        )
                    }
            }
        }
            .catch { emit(PeopleListResult.LoadFilterAllPeople) }
    }

    private fun loadFilterGroup(
        action: PeopleListAction.LoadFilterGroup,
    ): Flow<PeopleListResult> {
        // Each group update from the repository passes through filterSome before being wrapped as
        // a successful result.
        return groupRepository.getGroupFlow(action.groupEid)
            .filterSome()
            .map<_, PeopleListResult> { model ->
                PeopleListResult.LoadFilterGroupSuccessful(
                    model,
                )
            }
            .catch { error ->
                emit(PeopleListResult.Error(error))
            }
    }

    private fun loadAllPeople(): Flow<PeopleListResult> =
        flow {
            // Emits exactly one result and completes; there is no data to load for the all-people
            // filter.
            emit(PeopleListResult.LoadFilterAllPeople)
        }

    /**
     * Since each type gets its own filtered branch, actions of different types run concurrently,
     * and flatMapLatest cancels only earlier work of the same type.
     */
    override fun actionProcessor(
        action: Flow<PeopleListAction>,
    ): Flow<PeopleListResult> =
        merge(
            action.filterIsInstance<PeopleListAction.LoadFilterGroup>()
                .flatMapLatest { loadFilterGroup(it) },
            action.filterIsInstance<PeopleListAction.GetNetworkSubscriptionType>()
                .flatMapLatest { getNetworkSubscription() },
            action.filterIsInstance<PeopleListAction.LoadAllPeople>()
                .flatMapLatest { loadAllPeople() },
            action.filterIsInstance<PeopleListAction.GetDefaultRecipient>()
                .flatMapLatest { action ->
                    getDefaultRecipient(action)
                },
        )
}
