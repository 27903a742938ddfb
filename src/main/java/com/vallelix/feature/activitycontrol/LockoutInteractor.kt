/*
 * Turns a stream of lockout actions into a stream of results for loading, accepting and reading an
 * activity control statement. actionProcessor splits incoming actions by type and sends each to
 * its own flow builder. The loading and accepting builders wrap a use case call in started,
 * finished and error results and run it on the injected IO dispatcher.
 */
package com.vallelix.feature.activitycontrol

import com.vallelix.dagger.IoDispatcher
import com.vallelix.feature.activitycontrol.usecase.AcceptActivityControlStatementUseCase
import com.vallelix.module.data.model.domain.ActivityControlStatementModel
import com.vallelix.usecase.LoadActivityControlStatementUseCase
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class LockoutInteractor(
    private val loadActivityControlStatementUseCase: LoadActivityControlStatementUseCase,
    private val acceptActivityControlStatementUseCase: AcceptActivityControlStatementUseCase,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : CoInteractor<LockoutAction, LockoutResult> {

    /**
     * Emits ContentLoadingStarted, then ContentLoaded, then ContentLoadingFinished. A null name
     * becomes an empty string. A null url makes requireNotNull throw, so that case yields
     * ContentError instead of ContentLoaded.
     */
    private fun loadStatement(action: LockoutAction.LoadStatement): Flow<LockoutResult> =
        flow<LockoutResult> {
            val response = loadActivityControlStatementUseCase.execute(action.networkEid)
            emit(
                LockoutResult.ContentLoaded(
                    ActivityControlStatementModel(
                        name = response.name ?: "",
                        url = requireNotNull(response.url)
                    )
                )
            )
        }
            .onStart { emit(LockoutResult.ContentLoadingStarted) }
            .onCompletion { emit(LockoutResult.ContentLoadingFinished) }
            .catch { e ->
                emit(LockoutResult.ContentError(e))
                // When the upstream fails, an emit inside onCompletion throws instead of
                // delivering, so the finished result has to be emitted here after the error.
                emit(LockoutResult.ContentLoadingFinished)
            }
            .flowOn(dispatcher)

    /**
     * On success this emits StatementAcceptanceLoadingStarted, StatementAccepted and
     * StatementAcceptanceLoadingFinished. On failure the catch emits only Error after the started
     * result.
     */
    private fun acceptActivityControlStatement(action: LockoutAction.AcceptStatement): Flow<LockoutResult> =
        flow<LockoutResult> {
            acceptActivityControlStatementUseCase.execute(
                networkEid = action.networkEid,
                userEid = action.userEid
            )

            emit(LockoutResult.StatementAccepted)
        }
            .onStart { emit(LockoutResult.StatementAcceptanceLoadingStarted) }
            .onCompletion { emit(LockoutResult.StatementAcceptanceLoadingFinished) }
            .catch { e -> emit(LockoutResult.Error(e)) }
            .flowOn(dispatcher)

    /**
     * Emits one StatementRead result carrying the action's flag, with no use case call and no
     * dispatcher switch.
     */
    private fun readStatement(action: LockoutAction.ReadStatement): Flow<LockoutResult> =
        flow {
            emit(LockoutResult.StatementRead(action.isRead))
        }

    /**
     * Each action type has its own flatMapLatest, so a newer action of one type cancels that
     * type's running flow. Actions of other types keep running concurrently.
     */
    override fun actionProcessor(action: Flow<LockoutAction>): Flow<LockoutResult> {
        return merge(
            action.filterIsInstance<LockoutAction.LoadStatement>().flatMapLatest { loadStatement(it) },
            action.filterIsInstance<LockoutAction.AcceptStatement>().flatMapLatest { acceptActivityControlStatement(it) },
            action.filterIsInstance<LockoutAction.ReadStatement>().flatMapLatest { readStatement(it) }
        )
    }
}
