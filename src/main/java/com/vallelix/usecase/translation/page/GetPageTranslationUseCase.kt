/*
 * Streams the translated content for one page, recomputing it whenever the stored page or its
 * translation data changes. The stored page is looked up by its eid and combined with a toggle
 * state and manual translation. Journey requests take that data from journey translation storage,
 * and other requests take it from message translation storage. Both the page's auto translation
 * and the manual translation count only when title and body are both non-blank.
 * TranslationResolver then picks the title, body and state that go into PageTranslationResult.
 */
package com.vallelix.usecase.translation.page

import com.vallelix.extensions.filterSome
import com.vallelix.feature.translation.TranslationResolver
import com.vallelix.module.data.model.domain.PageModel
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.storage.repository.journey.JourneyTranslationRepository
import com.vallelix.storage.repository.message.MessageTranslationRepository
import com.vallelix.ui.activities.custompage.PageRequest
import com.vallelix.ui.models.TranslationState
import com.vallelix.util.getLanguageNameByTag

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

class GetPageTranslationUseCase(
    private val messageRepository: MessageRepository,
    private val journeyTranslationRepository: JourneyTranslationRepository,
    private val messageTranslationRepository: MessageTranslationRepository,
) {

    /**
     * Keeps only PageModel emissions, then combine emits once both flows have produced a value,
     * and again on every later emission of either.
     */
    fun execute(pageRequest: PageRequest): Flow<PageTranslationResult> =
        messageRepository.getMessageByEidFlow(pageRequest.pageEid)
            .filterSome()
            .filterIsInstance<PageModel>()
            .combine(getTranslationDataFlow(pageRequest)) { page, (toggleState, manualTranslations) ->
                resolveTranslation(page, toggleState, manualTranslations)
            }

    /**
     * Both branches yield a Pair of toggle state and PageTranslation, so execute can destructure
     * them the same way.
     */
    private fun getTranslationDataFlow(pageRequest: PageRequest) =
        when (pageRequest) {
            is PageRequest.Journey ->
                journeyTranslationRepository.getJourneyTranslationFlow(pageRequest.journeyEid).map { result ->
                    val toggleState = result?.state
                    // Journey translations are keyed by the step the page belongs to
                    val translation = result?.translation?.pageTranslations?.get(pageRequest.stepEid)
                        ?.let { PageTranslation(it.title, it.body) }
                    toggleState to translation
                }
            else ->
                messageTranslationRepository.getPageTranslationsByEidFlow(pageRequest.pageEid)
                    .map { optional ->
                        val (translation, toggleState) = optional.toNullable() ?: (null to null)
                        // An empty optional becomes (null, null), and the stored pair's order is
                        // swapped to match the journey branch.
                        toggleState to translation?.let { PageTranslation(it.title, it.body) }
                    }
        }

    private fun resolveTranslation(
        page: PageModel,
        toggleState: TranslationState?,
        manualTranslations: PageTranslation?,
    ): PageTranslationResult {
        val autoTitle = page.autoTranslation?.title
        val autoBody = page.autoTranslation?.body
        // Needs both parts present, so title "Hi" with body "" gives false.
        val hasAutoTranslation =
            !autoTitle.isNullOrBlank() &&
                !autoBody.isNullOrBlank()
        val hasManualTranslation =
            manualTranslations?.title != null && manualTranslations.title.isNotBlank() &&
                manualTranslations.body != null && manualTranslations.body.isNotBlank()
        // A half-filled manual translation is dropped so the resolver sees it as absent.
        val manualTranslation = if (hasManualTranslation) manualTranslations else null

        val resolver =
            TranslationResolver(
                toggleState,
                hasAutoTranslation,
                manualTranslation,
            )

        // Translation was requested but there is nothing to show
        val neitherAvailable = toggleState == TranslationState.TRANSLATED && !resolver.hasAnyTranslation

        // The first lambda supplies the auto text, and the second reads from the manual
        // translation.
        val resolvedTitle: String? =
            resolver.resolve(
                { autoTitle },
                { it.title },
            )
        val resolvedBody: String? =
            resolver.resolve(
                { autoBody },
                { it.body },
            )

        // Language names come only from the page's auto translation and are null when it has none.
        return PageTranslationResult(
            resolvedTitle,
            resolvedBody,
            resolver.translationState,
            hasAutoTranslation,
            page.autoTranslation?.originalLanguageCode?.getLanguageNameByTag(),
            page.autoTranslation?.translationLanguageCode?.getLanguageNameByTag(),
            neitherAvailable,
        )
    }
}
