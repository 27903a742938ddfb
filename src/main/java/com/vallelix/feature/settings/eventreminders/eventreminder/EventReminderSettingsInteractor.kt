/*
 * Turns event reminder actions into results for a settings screen, and keeps the chosen
 * minutes-before values for each message eid in an in-memory concurrent map. A LoadData action
 * starts loading the default reminders for the network eid and also copies the message's saved
 * reminders into that map. SelectEventReminder edits the map, and SetEventReminder saves the map's
 * current set. Each map change sends a signal on a shared flow, and the Subscribe stream pairs
 * that signal with the repository's defaults to emit RemindersLoaded.
 */
package com.vallelix.feature.settings.eventreminders.eventreminder

import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toTypedFlow
import com.vallelix.feature.settings.eventreminders.EventReminderAction
import com.vallelix.feature.settings.eventreminders.EventReminderResult
import com.vallelix.module.data.model.domain.EventModel
import com.vallelix.module.data.model.domain.ReminderModel
import com.vallelix.storage.repository.DefaultEventRemindersRepository
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.usecase.LoadDefaultEventReminderSettingsUseCase
import com.vallelix.usecase.SetEventRemindersUseCase
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.combineLatestWithPair
import com.vallelix.viewmodel.rx.CoInteractor
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

class EventReminderSettingsInteractor(
    private val messageRepository: MessageRepository,
    private val defaultEventRemindersRepository: DefaultEventRemindersRepository,
    private val loadDefaultEventReminderSettingsUseCase: LoadDefaultEventReminderSettingsUseCase,
    internal val setEventRemindersUseCase: SetEventRemindersUseCase,
    private val sharedStorageUtils: SharedStorageUtils
) : CoInteractor<EventReminderAction, EventReminderResult> {

    /**
     * Keys are message eids and values are minutes-before selections; every reader treats an eid
     * with no entry as an empty set.
     */
    private val selectedRemindersMap = ConcurrentHashMap<String, Set<Int>>()
    /**
     * Carries no data, only a signal to re-read the map; replay 1 lets a later subscriber see the
     * latest state at once, and the extra buffer gives the non-suspending tryEmit room to succeed.
     */
    private val selectedRemindersSubject = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 64)

    /**
     * flatMapLatest cancels the earlier work of the same action type when a new action of that
     * type arrives, so a second LoadData restarts both loading branches.
     */
    override fun actionProcessor(action: Flow<EventReminderAction>): Flow<EventReminderResult> = merge(
        action.filterIsInstance<EventReminderAction.LoadData>()
            .flatMapLatest { loadData(it) },
        action.filterIsInstance<EventReminderAction.LoadData>() // load selected reminder
            .flatMapLatest { loadSelectedReminders(it) },
        action.filterIsInstance<EventReminderAction.Subscribe>()
            .flatMapLatest { subscribedToData(it) },
        action.filterIsInstance<EventReminderAction.SetEventReminder>()
            .flatMapLatest { setEventReminder(it) },
        action.filterIsInstance<EventReminderAction.SelectEventReminder>()
            .flatMapLatest { selectEventReminder(it) }
    )

    internal fun subscribedToData(action: EventReminderAction.Subscribe): Flow<EventReminderResult> {
        val defaultRemindersFlow = defaultEventRemindersRepository.getFlow(getNetworkEid()).distinctUntilChanged()
        val selectedRemindersFlow = selectedRemindersSubject.asSharedFlow()
            .map { selectedRemindersMap[action.messageEid] ?: setOf() }
        val combined = defaultRemindersFlow.combineLatestWithPair(selectedRemindersFlow)
        return combined.map { (defaultReminders, selectedReminders) ->
            EventReminderResult.RemindersLoaded(
                reminders = defaultReminders,
                selectedRemindersOfEvent = selectedReminders
            )
        }.distinctUntilChanged()
    }

    internal fun loadData(action: EventReminderAction.LoadData): Flow<EventReminderResult> = flow<Unit> {
        // The block never emits, so this branch's only possible result is LoadDataFailed from
        // catch when execute throws.
        loadDefaultEventReminderSettingsUseCase.execute(getNetworkEid())
    }.toTypedFlow<EventReminderResult>().catch { emit(EventReminderResult.LoadDataFailed(it)) }

    internal fun loadSelectedReminders(action: EventReminderAction.LoadData): Flow<EventReminderResult> {
        val selectedRemindersFlow = messageRepository.getMessageByEidFlow(action.messageEid)
            .filterSome()
            .filterIsInstance<EventModel>()
            .map { it.reminders }
            .onEach { reminders ->
                selectedRemindersMap[action.messageEid] = reminders.map { reminder -> reminder.minutesBefore }.toSet()
                selectedRemindersSubject.tryEmit(Unit)
            }
        return selectedRemindersFlow.toTypedFlow()
    }

    internal fun setEventReminder(action: EventReminderAction.SetEventReminder): Flow<EventReminderResult> {
        val setRemindersFlow = flow {
            // The map is read when the flow is collected, and an eid with no entry sends an empty
            // list.
            val remindersModelList = selectedRemindersMap[action.messageEid]?.map { ReminderModel(it) } ?: emptyList()
            emit(remindersModelList)
        }.flatMapLatest { reminders ->
            setEventRemindersUseCase.execute(getNetworkEid(), action.messageEid, reminders)
        }
        // Each emission from the use case becomes one success result, and an exception anywhere
        // upstream becomes SetEventReminderFailed.
        return setRemindersFlow.map<Any?, EventReminderResult> {
            EventReminderResult.SetEventReminderSuccess
        }.catch { emit(EventReminderResult.SetEventReminderFailed(it)) }
    }

    internal fun selectEventReminder(action: EventReminderAction.SelectEventReminder): Flow<EventReminderResult> =
        flow<Unit> {
            // With {10, 30}, selecting 60 gives {10, 30, 60} and deselecting 10 gives {30}.
            val selectedReminders = (selectedRemindersMap[action.messageEid] ?: emptySet()).let { set ->
                if (action.isSelected) set + action.minutesBefore else set - action.minutesBefore
            }
            selectedRemindersMap[action.messageEid] = selectedReminders
            selectedRemindersSubject.tryEmit(Unit)
        }.toTypedFlow()

    /**
     * The !! throws if no network eid is stored; in loadData and setEventReminder this happens
     * inside the flow and is caught into a failed result, but in subscribedToData it is thrown
     * while the flow is being built.
     */
    private fun getNetworkEid(): String = sharedStorageUtils.getNetworkEid()!!
}
