/*
 * Turns each load request into results for the edit history screen: a loading signal, the combined
 * data, then a finished signal. The edit history, feature toggles, active network and pronouns are
 * fetched one after another inside one flow. An exception in any of these steps is caught, and
 * after a short pause it is reported as a failure marker followed by an error result.
 */
package com.vallelix.viewmodel.edithistory

import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.usecase.GetEditHistoryUseCase
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest

class EditHistoryInteractor(
    private val editHistoryUseCase: GetEditHistoryUseCase,
    private val featureToggleRepository: FeatureToggleRepositoryCo,
    private val networkRepository: NetworkRepositoryCo,
    private val pronounsRepository: PronounsRepository
) : CoInteractor<EditHistoryAction, Result> {

    override fun actionProcessor(action: Flow<EditHistoryAction>): Flow<Result> {
        // Only LoadData actions are handled. transformLatest cancels a load still running when a
        // newer request arrives.
        return merge(action.filterIsInstance<EditHistoryAction.LoadData>().transformLatest { emitAll(loadData(it)) })
    }

    private fun loadData(action: EditHistoryAction.LoadData) =
        flow<Result> {
            emit(EditHistoryResult.LoadingStarted)

            val editHistory = editHistoryUseCase.execute(action.networkEid, action.messageEid)
            // first() throws on an empty flow, and catch turns that into a failure.
            val toggles = featureToggleRepository.getCombinedTogglesFlow().first()
            val network = networkRepository.getActiveNetworkFlow().first()
            // firstOrNull() lets pronouns be null when the flow completes without emitting, so the
            // load still succeeds.
            val pronouns = pronounsRepository.getPronounsListFlow(null).firstOrNull()

            emit(EditHistoryResult.DataLoaded(editHistory, pronouns, network, toggles))

            emit(EditHistoryResult.LoadingFinished)
        }
            .catch { t ->
                delay(400L) // Short pause before reporting the failure
                // LoadingFailed is emitted before the error so loading state is cleared first.
                emit(EditHistoryResult.LoadingFailed)
                emit(MessageDetailResult.Error(t))
            }
}
