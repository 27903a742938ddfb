/*
 * Reacts to each Load action by running the roles use case. It reports loading first, then every
 * list with duplicate keys removed, and turns a failure into an error result instead of ending the
 * stream.
 */
package com.vallelix.feature.integrations.role

import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class RolesInteractor(
    private val getRolesUseCase: GetRolesUseCase
) : CoInteractor<RolesAction, RolesResult> {

    /**
     * A new Load cancels one still running; roles sharing a key are shown once.
     */
    override fun actionProcessor(action: Flow<RolesAction>): Flow<RolesResult> =
        ActionProcessorFilterFlow(action).flatMapLatest {
            // catch sits after onStart and map, so it also turns errors from the loading emission
            // and the mapping into a result.
            getRolesUseCase.execute()
                .map<_, RolesResult> { LoadRolesMapper().distinctByKey(it) }
                .onStart { EmitLoadingStarted().emit(this) }
                .catch { EmitLoadingError().emit(this, it) }
        }
}
