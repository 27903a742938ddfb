/*
 * Holds the default reminders screen state for one network id passed with each call. Each public
 * method only posts one action to the CoViewModel base, and stateReducer folds each incoming
 * result into the previous state. A RemindersLoaded result rebuilds the whole row list through
 * EventReminderSettingsMapper. An Error replaces only the one-shot error and keeps the rows.
 */
package com.vallelix.feature.settings.eventreminders.defaulteventreminder

import com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsAction.LoadData
import com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsAction.SelectEventReminder
import com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsAction.Subscribe
import com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsResult.Error
import com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsResult.RemindersLoaded
import com.vallelix.feature.settings.eventreminders.eventreminder.EventReminderSettingsMapper
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

/**
 * Turns default reminder actions into results and reduces them into the reminder list and an
 * error.
 */
class DefaultEventReminderSettingsViewModel(
    private val eventReminderSettingsMapper: EventReminderSettingsMapper,
    interactor: DefaultEventReminderSettingsInteractor
) : CoViewModel<DefaultEventReminderSettingsAction, DefaultEventReminderSettingsResult, DefaultEventReminderSettingsState>(interactor) {

    /**
     * Starts with no rows and an empty error, so the list stays empty until a RemindersLoaded
     * result is reduced.
     */
    override fun getDefaultState(): DefaultEventReminderSettingsState =
        DefaultEventReminderSettingsState(emptyList(), OneShot.empty())

    override fun stateReducer(): (DefaultEventReminderSettingsState, DefaultEventReminderSettingsResult) -> DefaultEventReminderSettingsState {
        return { prevState: DefaultEventReminderSettingsState, result: DefaultEventReminderSettingsResult ->
            when (result) {
                is RemindersLoaded -> {
                    // Minutes are the match key, so a chosen default of 30 checks the option whose
                    // minutesBefore is 30. Repeated minutes collapse into one set entry.
                    val selectedMinutes = result.selectedDefaultReminders.map { it.minutesBefore }.toSet()
                    // Rows keep the order of the network's options. A chosen default whose minutes
                    // match no option produces no row.
                    prevState.copy(
                        reminders = result.defaultEventReminders.map { reminder ->
                            eventReminderSettingsMapper.mapEventReminder(reminder, selectedMinutes)
                        }
                    )
                }
                is Error -> prevState.copy(error = OneShot(result.error))
            }
        }
    }

    fun subscribe(networkEid: String) {
        postAction(Subscribe(networkEid))
    }

    fun load(networkEid: String) {
        postAction(LoadData(networkEid))
    }

    /**
     * The row's minutes identify the toggled option. This method does not touch the state itself;
     * rows change only when a later result reaches the reducer.
     */
    fun selectEventReminderSetting(networkEid: String, isSelected: Boolean, minutesBefore: Int) {
        postAction(SelectEventReminder(networkEid, isSelected, minutesBefore))
    }
}
