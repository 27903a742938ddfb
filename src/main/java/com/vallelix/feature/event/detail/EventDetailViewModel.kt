/*
 * Holds the state of an event detail screen, turning public calls into actions posted to the
 * CoViewModel pipeline and folding the results into EventState through stateReducer. Four
 * delegates supply message, HTML body, attachment and event-action behaviour through interface
 * delegation. Each delegate is wired in init to post into the same pipeline, so its results also
 * arrive at this reducer. Loading starts once through init unless a refresh is asked for. Cancel
 * and reinstate options from the message options menu are diverted to cancelEvent and
 * reinstateEvent.
 */
package com.vallelix.feature.event.detail

import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.module.data.model.domain.FileAttachmentModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.ui.models.mappers.TimelineUiMessageMappers
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.delegates.attachments.AttachmentsViewModelDelegate
import com.vallelix.viewmodel.delegates.event.EventActionsViewModelDelegate
import com.vallelix.viewmodel.delegates.event.EventResult
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyResult
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyViewModelDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result
import java.time.ZonedDateTime

class EventDetailViewModel(
    interactor: EventInteractor,
    private val uiMessageMapper: TimelineUiMessageMappers,
    private val logger: Logger,
    private val messageActionsViewModelDelegate: MessageActionsViewModelDelegate.Impl,
    private val htmlBodyViewModelDelegate: HtmlBodyViewModelDelegate.Impl,
    private val attachmentsViewModelDelegate: AttachmentsViewModelDelegate.Impl,
    private val eventActionsViewModelDelegate: EventActionsViewModelDelegate.Impl
) : CoViewModel<Action, Result, EventState>(interactor),
    MessageActionsViewModelDelegate by messageActionsViewModelDelegate,
    HtmlBodyViewModelDelegate by htmlBodyViewModelDelegate,
    AttachmentsViewModelDelegate by attachmentsViewModelDelegate,
    EventActionsViewModelDelegate by eventActionsViewModelDelegate {

    init {
        // The delegates feed their actions into this view model's action pipeline.
        messageActionsViewModelDelegate.setPostAction(::postAction)
        htmlBodyViewModelDelegate.setPostAction(::postAction)
        attachmentsViewModelDelegate.setPostAction(::postAction)
        eventActionsViewModelDelegate.setPostAction(::postAction)
    }

    /**
     * Arguments are positional, so their order must match the EventState constructor: three flags,
     * no event yet, no attachments, five empty one-shots and the DETAILS tab.
     */
    override fun getDefaultState(): EventState =
        EventState(
            true,
            true,
            false,
            null,
            emptyMap(),
            OneShot.empty(),
            OneShot.empty(),
            OneShot.empty(),
            OneShot.empty(),
            OneShot.empty(),
            EventDetailsTab.DETAILS
        )

    /**
     * Each branch returns a copy of the state, so fields a branch doesn't name keep their previous
     * values.
     */
    override fun stateReducer(): (EventState, Result) -> EventState = { state, result ->
        when (result) {
            is EventItemResult.LoadingFailed -> state.copy(isLoading = false, isRefreshing = false, isError = true)
            is MessageDetailResult.Error -> state.copy(error = OneShot(result.error))
            is EventItemResult.LoadingStarted ->
                state.copy(isLoading = true, isRefreshing = result.isRefreshing, isError = false)

            // isError is left untouched here, so an error set by LoadingFailed stays visible.
            EventItemResult.LoadingFinished ->
                state.copy(isLoading = false, isRefreshing = false)

            is EventItemResult.LoadingSucceed ->
                state.copy(
                    event = uiMessageMapper.mapToEventTileUiModel(
                        model = result.event,
                        now = ZonedDateTime.now(),
                        isTile = false,
                        replaceBodyWith = result.translation,
                        featureToggleModel = result.featureToggle,
                        networkResponse = result.networkResponse,
                        pronounsList = result.pronounsList
                    ),
                    attachmentNameToMimeTypeMap = result.event.attachments
                        .filterIsInstance<FileAttachmentModel>()
                        .map { it.name to it.mimeType }
                        .toMap()
                )

            is EventItemResult.TabSelected ->
                state.copy(selectedTab = result.tab)

            is EventResult.EventRemindersSaved ->
                state.copy(showSnackbar = OneShot(snackbarDataForRemindersSaved))

            is MessageDetailResult.Navigation -> state.copy(navigateTo = OneShot(result.navigateTo))
            // A deleted event has nothing left to show, so its detail closes
            is MessageDetailResult.MessageDeleted -> state.copy(navigateTo = OneShot(CloseScreen))
            is HtmlBodyResult.RequestStoragePermission -> state.copy(askForStoragePermission = OneShot(Unit))
            is MessageDetailResult.ShowSnackbar ->
                getSnackbarDataForOptionType(result.optionType, result.pinResult)?.let {
                    state.copy(showSnackbar = OneShot(it))
                } ?: state

            else -> {
                logger.report("Unhandled result: ${result.javaClass.simpleName}")
                state.copy()
            }
        }
    }

    /**
     * A second call is ignored once the view model is initialized, unless isRefreshing is true, in
     * which case the event is reloaded anyway.
     */
    fun init(eventEid: String, audienceSize: Int, withTranslation: Boolean = false, isRefreshing: Boolean = false) {
        if (isInitialized && !isRefreshing) {
            return
        } else {
            markAsInitialized()
        }
        loadEvent(eventEid, audienceSize, withTranslation, isRefreshing)
    }

    /**
     * Skips the initialization guard and always loads again with translation, as a first load
     * rather than a refresh.
     */
    fun loadEventWithTranslation(eventEid: String, audienceSize: Int) {
        loadEvent(eventEid, audienceSize, true, false)
    }

    private fun loadEvent(eventEid: String, audienceSize: Int, withTranslation: Boolean = false, isRefreshing: Boolean = false) {
        postAction(EventItemAction.LoadData(eventEid, audienceSize, withTranslation, isRefreshing))
    }

    fun selectTab(tab: EventDetailsTab) {
        postAction(EventItemAction.SelectTab(tab))
    }

    fun onAddToCalendarClick(eventEid: String, shouldTranslate: Boolean) {
        postAction(EventItemAction.OnAddToCalendar(eventEid, shouldTranslate))
    }

    /**
     * Overrides the delegated handler so that cancelling or reinstating acts on this event's
     * messageEid. Every other option still goes to the message delegate.
     */
    override fun applyMessageAction(
        analytics: AnalyticsWrapper,
        actionData: MessageOptionsFragment.ActionsListener.ActionData
    ) = with(actionData) {
        when (optionType) {
            OptionType.CANCEL_EVENT -> cancelEvent(messageEid)
            OptionType.REINSTATE_EVENT -> reinstateEvent(messageEid)
            else -> messageActionsViewModelDelegate.applyMessageAction(analytics, actionData)
        }
    }
}
