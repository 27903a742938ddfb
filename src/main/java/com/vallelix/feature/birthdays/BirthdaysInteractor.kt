/*
 * Maps each incoming action that passes FilterIsInstanceFlow to a results flow built by
 * PrivateMessagesAbilityEmitter. checkPrivateMessagesAbility tracks the active network and hands
 * any upstream error to ErrorResultEmitter instead of failing the flow.
 */
package com.vallelix.feature.birthdays

import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class BirthdaysInteractor(
    private val networkRepositoryCo: NetworkRepositoryCo
) : CoInteractor<BirthdaysAction, BirthdaysResult> {

    override fun actionProcessor(action: Flow<BirthdaysAction>): Flow<BirthdaysResult> =
        FilterIsInstanceFlow(action).flatMapLatest {
            // flatMapLatest cancels the flow still running for the previous action when a new one
            // arrives, so only the newest action produces results.
            flow { PrivateMessagesAbilityEmitter(this@BirthdaysInteractor)(this, it) }
        }

    /**
     * Follows the active network, so a change of its features updates the chat flag.
     */
    fun checkPrivateMessagesAbility(): Flow<BirthdaysResult> =
        networkRepositoryCo.getActiveNetworkFlow()
            .map<_, BirthdaysResult> { PrivateMessagesAbilityMapper.map(it) }
            .catch { ErrorResultEmitter.emit(this, it) }
}
