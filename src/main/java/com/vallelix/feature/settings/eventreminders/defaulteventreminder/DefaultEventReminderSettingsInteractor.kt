/*
 * Turns a stream of settings actions into results for a screen where default event reminders are
 * picked. actionProcessor splits the actions by type and runs each kind through its own handler.
 * The handlers share selectedDefaultRemindersFlow, a set of minutesBefore values. subscribeToData
 * fills that set from the repository's active reminders and combines it with the repository list
 * into RemindersLoaded. selectEventReminder changes the set before saving and reverts it if the
 * save throws, while loadData only triggers a load and reports a failure as Error.
 */
package com.vallelix.feature.settings.eventreminders.defaulteventreminder

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.toTypedFlow
import com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsAction.LoadData
import com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsAction.SelectEventReminder
import com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsAction.Subscribe
import com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsResult.Error
import com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsResult.RemindersLoaded
import com.vallelix.module.data.model.domain.ReminderModel
import com.vallelix.storage.repository.DefaultEventRemindersRepository
import com.vallelix.usecase.LoadDefaultEventReminderSettingsUseCase
import com.vallelix.usecase.SetDefaultEventReminderUseCase
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

class DefaultEventReminderSettingsInteractor(
    private val loadDefaultEventReminderSettingsUseCase: LoadDefaultEventReminderSettingsUseCase,
    private val defaultEventRemindersRepository: DefaultEventRemindersRepository,
    private val setDefaultEventReminderUseCase: SetDefaultEventReminderUseCase,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoInteractor<DefaultEventReminderSettingsAction, DefaultEventReminderSettingsResult> {

    /**
     * A set, so selecting a value that is already chosen keeps a single entry; tryEmit on a
     * MutableStateFlow never fails.
     */
    private val selectedDefaultRemindersFlow = MutableStateFlow(emptySet<Int>())

    internal fun subscribeToData(action: Subscribe): Flow<DefaultEventReminderSettingsResult> {
        // Each repository emission resets the selection to its active reminders, so local toggles
        // are overridden by stored data; combine re-emits whenever either source changes, and
        // distinctUntilChanged drops results equal to the previous one.
        return combine(
            defaultEventRemindersRepository
                .getFlow(action.networkEid)
                .onEach { defaultEventReminders ->
                    selectedDefaultRemindersFlow.tryEmit(
                        defaultEventReminders.filter { it.isActive }.map { it.minutesBefore }.toSet(),
                    )
                },
            selectedDefaultRemindersFlow.asSharedFlow(),
        ) { defaultEventReminders, selectedDefaultReminders ->
            RemindersLoaded(
                defaultEventReminders = defaultEventReminders,
                selectedDefaultReminders = selectedDefaultReminders.map { minutesBefore -> ReminderModel(minutesBefore = minutesBefore) },
            ) as DefaultEventReminderSettingsResult
        }
            .distinctUntilChanged()
            .flowOn(dispatcher)
    }

    internal fun loadData(action: LoadData): Flow<DefaultEventReminderSettingsResult> {
        // The block emits no value of its own; an exception thrown by execute is caught below and
        // turned into an Error result.
        return flow<Unit> {
            loadDefaultEventReminderSettingsUseCase.execute(action.networkEid)
        }
            .toTypedFlow<DefaultEventReminderSettingsResult>()
            .catch { exception -> emit(Error(exception)) }
            .flowOn(dispatcher)
    }

    internal fun selectEventReminder(action: SelectEventReminder): Flow<DefaultEventReminderSettingsResult> {
        return flow<Unit> {
            val currentSelection = selectedDefaultRemindersFlow.value.toSet()
            // Example: with a selection of {10, 30}, selecting 60 gives {10, 30, 60} and
            // deselecting 30 gives {10}; adding a present value or removing an absent one leaves
            // the set unchanged.
            val newSelection =
                if (action.isSelected) {
                    currentSelection + action.minutesBefore
                } else {
                    currentSelection - action.minutesBefore
                }
            // Publishing before the save lets the combined flow in subscribeToData show the change
            // straight away.
            selectedDefaultRemindersFlow.tryEmit(newSelection)

            // Uses newSelection rather than reading the state flow again, so a concurrent
            // repository emission cannot replace what gets saved.
            val updatedReminders =
                newSelection.map { minutesBefore ->
                    ReminderModel(minutesBefore = minutesBefore)
                }
            setDefaultEventReminderUseCase.execute(action.networkEid, updatedReminders)
        }
            .toTypedFlow<DefaultEventReminderSettingsResult>()
            .catch { exception ->
                // Undo the selection change made before the failed update
                val currentSelection = selectedDefaultRemindersFlow.value.toSet()
                // Applies the inverse of the earlier change to the selection as it stands now, not
                // to a saved snapshot, so a failed selection of 60 removes 60 again even if other
                // values changed meanwhile.
                val newSelection =
                    if (!action.isSelected) {
                        currentSelection + action.minutesBefore
                    } else {
                        currentSelection - action.minutesBefore
                    }
                selectedDefaultRemindersFlow.tryEmit(newSelection)

                emit(Error(exception))
            }
            .flowOn(dispatcher)
    }

    override fun actionProcessor(
        action: Flow<DefaultEventReminderSettingsAction>,
    ): Flow<DefaultEventReminderSettingsResult> {
        // transformLatest cancels the still-running handler of the same action type when a newer
        // action of that type arrives, so a quick second toggle can cancel the first save before
        // it finishes; different action types run side by side.
        return merge(
            action.filterIsInstance<Subscribe>().transformLatest { emitAll(subscribeToData(it)) },
            action.filterIsInstance<LoadData>().transformLatest { emitAll(loadData(it)) },
            action.filterIsInstance<SelectEventReminder>().transformLatest { emitAll(selectEventReminder(it)) },
        )
    }
}
