/*
 * Loads event detail data as a stream of LoadingSucceed results. The message and its translation
 * are combined with feature toggles, the active network and the pronouns list. combine emits once
 * every source has produced a value, and again whenever any of them changes. The translation flag
 * decides which source supplies the message and translation pair.
 */
package com.vallelix.feature.event.detail

import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.domain.EventModel
import com.vallelix.util.combineLatestWithPair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

/**
 * The translation flag is read from data while the message eid is read from action, so callers
 * pass both.
 */
internal suspend fun FlowCollector<EventItemResult>.emitLoadData(
    interactor: EventInteractor,
    action: EventItemAction.LoadData,
    data: EventItemAction.LoadData,
) {
    val mainFlow: Flow<EventItemResult> = if (data.withTranslation) {
        combine(
            interactor.loadMessageTranslationUseCase.execute(action.messageEid),
            interactor.featureToggleRepository.getCombinedTogglesFlow(),
            interactor.networkRepositoryCo.getActiveNetworkFlow(),
            interactor.pronounsRepository.getPronounsListFlow(null),
        ) { messageTranslation, features, network, pronouns ->
            EventItemResult.LoadingSucceed(
                event = messageTranslation.first as EventModel,
                translation = messageTranslation.second.toNullable(),
                featureToggle = features,
                networkResponse = network,
                pronounsList = pronouns,
            )
        }
    } else {
        // Here the stored message is paired with its active translation, which is passed on as
        // given rather than unwrapped with toNullable.
        combine(
            interactor.messageRepository
                .getMessageByEidFlow(action.messageEid)
                .filterSome()
                .combineLatestWithPair(
                    interactor.getMessageActiveTranslationUseCase.execute(action.messageEid),
                ),
            interactor.featureToggleRepository.getCombinedTogglesFlow(),
            interactor.networkRepositoryCo.getActiveNetworkFlow(),
            interactor.pronounsRepository.getPronounsListFlow(null),
        ) { messageTranslation, features, network, pronouns ->
            EventItemResult.LoadingSucceed(
                event = messageTranslation.first as EventModel,
                translation = messageTranslation.second,
                featureToggle = features,
                networkResponse = network,
                pronounsList = pronouns,
            )
        }
    }

    // emitAll keeps forwarding results until mainFlow completes or the collector is cancelled.
    emitAll(mainFlow)
}
