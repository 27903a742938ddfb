/*
 * Starts translating the requested page under the action's network id. Journey requests fetch the
 * journey translation for the request's step, typed as a page step. Other requests translate the
 * page by its page id.
 */
package com.vallelix.ui.activities.custompage

import com.vallelix.module.data.model.domain.StepType

internal suspend fun CustomPageInteractor.translatePageRequest(action: PageAction.TranslatePage) {
    when (val pageRequest = action.pageRequest) {
        is PageRequest.Journey ->
            getJourneyTranslationUseCase.execute(
                action.networkEid,
                pageRequest.journeyEid,
                pageRequest.stepEid,
                StepType.PAGE,
            )

        else ->
            translatePageUseCase.execute(
                action.networkEid,
                pageRequest.pageEid,
            )
    }
}
