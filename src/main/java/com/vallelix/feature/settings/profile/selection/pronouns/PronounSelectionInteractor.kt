/*
 * Turns incoming actions into results, reacting only to SubscribeToData; each new one cancels the
 * previous subscription through flatMapLatest. The active user and the locale's pronouns are
 * combined into one list, which is rebuilt whenever either source emits.
 */
package com.vallelix.feature.settings.profile.selection.pronouns

import com.vallelix.extensions.filterSome
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.storage.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.merge

internal class PronounSelectionInteractor(
    private val pronounsRepository: PronounsRepository,
    private val userRepository: UserRepository,
    private val pronounsMapper: PronounsMapper
) : CoInteractor<PronounSelectionAction, PronounSelectionResult> {
    override fun actionProcessor(action: Flow<PronounSelectionAction>): Flow<PronounSelectionResult> {
        return merge(
            action.filterIsInstance<PronounSelectionAction.SubscribeToData>().flatMapLatest { subscribeToData(it) }
        )
    }

    private fun subscribeToData(action: PronounSelectionAction.SubscribeToData): Flow<PronounSelectionResult> {
        // combine waits for one value from each flow. With three pronouns, each emission is five
        // items: None, three options, Custom. An error from either source becomes one Error
        // result, and the stream ends.
        return userRepository.getActiveUserFlow().filterSome().combine(pronounsRepository.getPronounsListFlow(action.locale)) { user, pronouns ->
            // "None" first, then the available options, then the user's custom entry
            pronounList.clear()
            pronounList.add(PronounItemUiModel.None)
            pronounList.addAll(pronouns.map { pronounsMapper.pronounResponseToUiModel(it) })
            pronounList.add(PronounItemUiModel.Custom(user.pronouns?.custom))
            // toMutableList copies the shared buffer, so an emitted list is not changed when the
            // next emission clears it.
            PronounSelectionResult.PronounsListLoaded(pronounList.toMutableList()) as PronounSelectionResult
        }.catch { emit(PronounSelectionResult.Error(it)) }
    }

    /**
     * One buffer for the whole interactor, cleared and refilled on each emission.
     */
    private val pronounList = mutableListOf<PronounItemUiModel>()
}
