/*
 * Drives the custom page screen: the public methods post page actions to the interactor, and every
 * result that comes back is folded into a PageState by stateReducer. HTML body handling comes from
 * the delegate, and its actions are sent through this view model's own postAction, so they share
 * one pipeline. Errors, navigation, storage permission requests and the instant translation
 * trigger are held as OneShot values, so each is a single event rather than lasting state. A
 * PageLoaded result rebuilds the whole page model and clears any pending events.
 */
package com.vallelix.ui.activities.custompage

import com.vallelix.feature.knowledgebase.KnowledgeBaseMappers
import com.vallelix.module.data.model.domain.FileAttachmentModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.ui.activities.custompage.PageAction.LoadDynamicPage
import com.vallelix.ui.activities.custompage.PageAction.SubscribeToData
import com.vallelix.ui.activities.custompage.PageAction.ToggleTranslation
import com.vallelix.ui.activities.custompage.PageAction.TranslatePage
import com.vallelix.ui.activities.custompage.PageResult.LoadingFinished
import com.vallelix.ui.activities.custompage.PageResult.LoadingStarted
import com.vallelix.ui.activities.custompage.PageResult.PageLoaded
import com.vallelix.ui.activities.custompage.PageResult.PageLoadingError
import com.vallelix.ui.activities.custompage.PageResult.PageTranslationError
import com.vallelix.ui.models.CustomPageUiModel
import com.vallelix.ui.models.Translation
import com.vallelix.ui.models.TranslationState
import com.vallelix.ui.models.mappers.CommonMappers
import com.vallelix.util.DateUtil
import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyResult
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyViewModelDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult.Navigation
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result

class CustomPageViewModel(
    interactor: CustomPageInteractor,
    private val htmlBodyViewModelDelegate: HtmlBodyViewModelDelegate.Impl,
    private val logger: Logger,
    private val knowledgeBaseMappers: KnowledgeBaseMappers,
    private val commonMappers: CommonMappers,
    private val dateUtil: DateUtil
) : CoViewModel<Action, Result, PageState>(interactor), HtmlBodyViewModelDelegate by htmlBodyViewModelDelegate {

    init {
        // Hands the delegate this view model's postAction, so actions it raises, such as a storage
        // permission request, come back here as results like
        // HtmlBodyResult.RequestStoragePermission.
        htmlBodyViewModelDelegate.postAction = { this.postAction(it) }
    }

    /**
     * Placeholder state shown before any PageLoaded arrives: empty strings, UNKNOWN type, ORIGINAL
     * translation state, not loading, and no pending one-shot events.
     */
    override fun getDefaultState(): PageState {
        return PageState(
            page = CustomPageUiModel(
                translation = null,
                isTranslationActive = false,
                eid = "",
                type = MessageModel.Type.UNKNOWN,
                permissions = "",
                body = "",
                mentions = emptyList(),
                title = "",
                category = null,
                headerImageUrl = null,
                recipientsBadge = null,
                translationState = TranslationState.ORIGINAL,
                originalLanguage = null,
                translationLanguage = null,
                creatorEid = "",
                createdAt = "",
                creatorName = "",
                modifierEid = null,
                modifiedAt = "",
                modifierName = "",
            ),
            attachmentNameToMimeTypeMap = emptyMap(),
            askForStoragePermission = OneShot.empty(),
            isLoading = false,
            error = OneShot.empty(),
            translationError = OneShot.empty(),
            navigateTo = OneShot.empty(),
            attachments = emptyList(),
            isPageTranslationsEnabled = false,
            isAudienceEnabled = false,
            shouldApplyAutoTranslation = false,
            triggerInstantManualTranslation = OneShot.empty(),
        )
    }

    override fun stateReducer(): (PageState, Result) -> PageState {
        // PageLoaded replaces the page wholesale. Mentions are always an empty list, and
        // isTranslationActive is true only for TRANSLATED. A missing creator gives empty strings,
        // but a missing modifier leaves its fields null. For example, a null createdAt becomes "".
        // Dates are shown as dateUtil.timeSince output. The name-to-MIME map keeps only
        // FileAttachmentModel entries, and with associate a repeated name keeps its last mime
        // type. Every other result touches only the fields it names and keeps the rest of
        // prevState.
        return { prevState: PageState, result: Result ->
            when (result) {
                is PageLoaded -> prevState.copy(
                    isLoading = false,
                    page = CustomPageUiModel(
                        body = result.pageModel.body,
                        title = result.pageModel.title,
                        category = result.pageModel.category?.let { knowledgeBaseMappers.mapToCategoryUiModel(it) },
                        eid = result.pageModel.eid,
                        type = result.pageModel.type,
                        permissions = result.pageModel.permissions,
                        mentions = emptyList(),
                        headerImageUrl = result.pageModel.coverImageUrl,
                        recipientsBadge = commonMappers.recipientsBadge(result.pageModel),
                        translation = result.toTranslation(),
                        translationState = result.translation.translationState,
                        originalLanguage = result.translation.originalLanguage,
                        translationLanguage = result.translation.translationLanguage,
                        isTranslationActive = result.translation.translationState == TranslationState.TRANSLATED,
                        creatorEid = result.pageModel.creator?.eid ?: "",
                        createdAt = result.pageModel.createdAt?.let { dateUtil.timeSince(it) } ?: "",
                        creatorName = result.pageModel.creator?.name?.fullName ?: "",
                        modifierEid = result.pageModel.modifier?.eid,
                        modifiedAt = result.pageModel.modifiedAt?.let { dateUtil.timeSince(it) },
                        modifierName = result.pageModel.modifier?.name?.fullName,
                    ),
                    attachmentNameToMimeTypeMap = result.pageModel.attachments.filterIsInstance<FileAttachmentModel>()
                        .associate { it.name to it.mimeType },
                    askForStoragePermission = OneShot.empty(),
                    error = OneShot.empty(),
                    translationError = OneShot.empty(),
                    navigateTo = OneShot.empty(),
                    attachments = result.pageModel.attachments,
                    isPageTranslationsEnabled = result.isPageTranslationsEnabled,
                    isAudienceEnabled = result.isAudienceEnabled,
                    shouldApplyAutoTranslation = result.translation.shouldApplyAutoTranslation,
                    triggerInstantManualTranslation = if (result.translation.triggerInstantManualTranslation) {
                        // The manual translation trigger fires as a single event only when the
                        // loaded translation asks for it.
                        OneShot(Unit)
                    } else {
                        // Otherwise it is set to empty, so a trigger left from an earlier load is
                        // not delivered again.
                        OneShot.empty()
                    },
                )

                is PageLoadingError -> prevState.copy(isLoading = false, error = (OneShot(result.error)))
                is LoadingFinished -> prevState.copy(isLoading = false)
                is LoadingStarted -> prevState.copy(isLoading = true)
                is PageTranslationError -> prevState.copy(isLoading = false, translationError = OneShot(result.error))
                is HtmlBodyResult.RequestStoragePermission -> prevState.copy(askForStoragePermission = OneShot(Unit))
                is Navigation -> prevState.copy(
                    navigateTo = OneShot(result.navigateTo),
                )

                else -> run {
                    // Any result type not matched above is reported instead of thrown, so an
                    // unexpected result cannot crash the reducer.
                    logger.report("Unhandled result: ${result.javaClass.simpleName}")
                    // An unhandled result leaves the state as it was.
                    prevState.copy()
                }
            }
        }
    }

    /**
     * Builds the translation shown for the page from the loaded result, always marked as HTML.
     */
    private fun PageLoaded.toTranslation() = when {
        // Only a non-null translated body makes a Translation. A title alone is not enough: with
        // body null and title set, the result is null. When the body exists, the title is carried
        // over as it is, even if null.
        translation.body != null -> Translation(
            body = translation.body,
            title = translation.title,
            isHtml = true
        )

        else -> null
    }

    fun init(pageRequest: PageRequest) {
        // Posts SubscribeToData for the request; the data it yields arrives through stateReducer.
        postAction(SubscribeToData(pageRequest))
    }

    fun loadDynamicPage(networkEid: String, pageRequest: PageRequest) {
        // Asks the interactor to load the page in the context of the given networkEid.
        postAction(LoadDynamicPage(networkEid, pageRequest))
    }

    fun translatePage(networkEid: String, pageRequest: PageRequest) {
        // Requests a translation of the page. A failure comes back as PageTranslationError, which
        // also clears isLoading.
        postAction(TranslatePage(networkEid, pageRequest))
    }

    fun toggleTranslation(pageRequest: PageRequest, translationState: TranslationState) {
        // Passes the current translation state along with the request, so the interactor can
        // switch between original and translated.
        postAction(ToggleTranslation(pageRequest, translationState))
    }
}
