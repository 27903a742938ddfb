/*
 * Flips a page's translation state by storing the inverse of the action's current state, using the
 * imported not operator. Journey requests save it per journey id, and other requests update it per
 * page id.
 */
package com.vallelix.ui.activities.custompage

import com.vallelix.feature.translation.not

internal suspend fun CustomPageInteractor.toggleTranslationState(action: PageAction.ToggleTranslation) {
    when (val pageRequest = action.pageRequest) {
        is PageRequest.Journey ->
            journeyTranslationRepository.saveState(
                pageRequest.journeyEid,
                !action.translationState,
            )

        else ->
            messageTranslationRepository.updateState(
                pageRequest.pageEid,
                !action.translationState,
            )
    }
}
