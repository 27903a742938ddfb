/*
 * Handles a LoadDynamicPage action by fetching the page from the custom-page, knowledge-base or
 * journey source chosen by the request type, then storing it as a message, marking it viewed and
 * emitting LoadingFinished.
 */
package com.vallelix.ui.activities.custompage

import com.vallelix.extensions.toDate
import com.vallelix.module.data.model.domain.PageModel
import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PageResult>.loadDynamicPage(action: PageAction.LoadDynamicPage, interactor: CustomPageInteractor) {
    val pageDto = when (val pageRequest = action.pageRequest) {
        is PageRequest.Default -> interactor.fetchCustomPageUseCase.execute(action.networkEid, pageRequest.pageEid)
        is PageRequest.KnowledgeBase -> interactor.fetchKnowledgeBasePageUseCase.execute(action.networkEid, pageRequest.pageEid)
        is PageRequest.Journey -> interactor.journeysRepository.getJourneyPage(pageRequest.journeyEid, pageRequest.pageEid)
    }
    // Throws IllegalStateException when the returned eid differs from the requested one, before
    // anything is stored or marked.
    check(action.pageRequest.pageEid == pageDto.eid) { "EID mismatch" }

    val now = LocalDateTime.now(interactor.clock).toDate()
    val pageMessage = pageDto.toMessageResponse(now)
    val domainPageModel = PageModel.fromLegacyMessage(pageMessage)

    interactor.messageRepository.addMessage(pageMessage)
    // Passes whether the parsed domain model has a category as the first argument.
    interactor.markPageAsViewed(domainPageModel.category != null, action.networkEid, action.pageRequest.pageEid)

    emit(PageResult.LoadingFinished)
}
