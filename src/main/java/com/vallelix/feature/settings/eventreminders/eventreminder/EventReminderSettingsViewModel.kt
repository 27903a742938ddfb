/*
 * Turns event reminder actions for one message into state for the event reminder settings screen.
 * The public methods post actions to the CoViewModel base, which is built with the interactor.
 * Results come back into the reducer, which copies the previous state each time. Loaded reminders
 * are run through the mapper, while errors and the success message are wrapped in new OneShot
 * values. init posts Subscribe and then LoadData, once per instance.
 */
package com.vallelix.feature.settings.eventreminders.eventreminder

import com.vallelix.feature.settings.eventreminders.EventReminderAction
import com.vallelix.feature.settings.eventreminders.EventReminderAction.LoadData
import com.vallelix.feature.settings.eventreminders.EventReminderAction.SelectEventReminder
import com.vallelix.feature.settings.eventreminders.EventReminderAction.SetEventReminder
import com.vallelix.feature.settings.eventreminders.EventReminderAction.Subscribe
import com.vallelix.feature.settings.eventreminders.EventReminderResult
import com.vallelix.feature.settings.eventreminders.EventReminderResult.LoadDataFailed
import com.vallelix.feature.settings.eventreminders.EventReminderResult.RemindersLoaded
import com.vallelix.feature.settings.eventreminders.EventReminderResult.SetEventReminderFailed
import com.vallelix.feature.settings.eventreminders.EventReminderResult.SetEventReminderSuccess
import com.vallelix.feature.settings.eventreminders.EventReminderState
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

class EventReminderSettingsViewModel(
    private val eventReminderSettingsMapper: EventReminderSettingsMapper,
    interactor: EventReminderSettingsInteractor
) : CoViewModel<EventReminderAction, EventReminderResult, EventReminderState>(interactor) {

    /**
     * Set by the first init call, so later calls return early and Subscribe and LoadData are
     * posted only once per view model.
     */
    private var isInited: Boolean = false

    /**
     * Starts with no reminders and with empty error and success one-shots.
     */
    override fun getDefaultState(): EventReminderState =
        EventReminderState(emptyList(), OneShot.empty(), OneShot.empty())

    override fun stateReducer(): (EventReminderState, EventReminderResult) -> EventReminderState {
        // A RemindersLoaded result replaces the whole list, mapping each reminder together with
        // the reminders selected for the event; both failure results write to the same error
        // field.
        return { prevState: EventReminderState, result: EventReminderResult ->
            when (result) {
                is RemindersLoaded -> prevState.copy(
                    reminders = result.reminders
                        .map { reminder ->
                            eventReminderSettingsMapper.mapEventReminder(
                                reminder,
                                result.selectedRemindersOfEvent
                            )
                        }
                )
                is LoadDataFailed -> prevState.copy(error = OneShot(result.error))
                is SetEventReminderFailed -> prevState.copy(error = OneShot(result.error))
                // Matched as an object rather than a type because it carries no data; the message
                // text comes from the mapper.
                SetEventReminderSuccess -> prevState.copy(
                    success = OneShot(eventReminderSettingsMapper.eventReminderSuccessMessage)
                )
            }
        }
    }

    fun init(messageEid: String) {
        if (isInited) return
        isInited = true
        // Subscribe is posted before LoadData for the same message id.
        postAction(Subscribe(messageEid))
        postAction(LoadData(messageEid))
    }

    fun setEventReminder(messageEid: String) {
        postAction(SetEventReminder(messageEid))
    }

    /**
     * Forwards the toggle state and the minute offset unchanged as a single action.
     */
    fun selectEventReminder(messageEid: String, isSelected: Boolean, minutesBefore: Int) {
        postAction(SelectEventReminder(messageEid, isSelected, minutesBefore))
    }
}
