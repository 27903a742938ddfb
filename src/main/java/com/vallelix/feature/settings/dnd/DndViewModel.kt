/*
 * Holds the do-not-disturb settings for one network. It keeps the latest DndResponse in dnd and
 * publishes it as DndUiState LiveData, with one-shot Event values for messages, errors and time
 * pickers. init must run before any method that reads networkEid. Writes go through
 * DndStatusUseCase with success and failure callbacks, and a failure restores the old response the
 * use case hands back. DndService pushes changes to onDndChange from construction until onCleared.
 */
package com.vallelix.feature.settings.dnd

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.vallelix.module.data.model.api.response.DndResponse
import com.vallelix.service.DndService
import com.vallelix.storage.repository.user.UserRepository
import com.vallelix.ui.event.Event
import com.vallelix.ui.event.EventObserver
import com.vallelix.ui.state.banners.BannerUiState
import com.vallelix.ui.state.banners.BannerUiState.DndUiState
import com.vallelix.usecase.DndStatusUseCase
import com.vallelix.usecase.GetUserUseCase
import com.vallelix.usecase.TimezoneUseCase
import com.vallelix.viewmodel.ViewModelUiEvents
import com.vallelix.viewmodel.ViewModelUiState
import java.time.LocalTime

class DndViewModel(
    private val userRepository: UserRepository,
    private val dndUseCase: DndStatusUseCase,
    private val timezoneUseCase: TimezoneUseCase,
    private val userUseCase: GetUserUseCase,
    private val dndService: DndService
) : ViewModel(), ViewModelUiState<BannerUiState>, ViewModelUiEvents<DndEvents>, DndService.Listener,
    DefaultLifecycleObserver {

    /**
     * Set only by init. Reading it earlier throws UninitializedPropertyAccessException, which is
     * why onStart checks isInitialized.
     */
    private lateinit var networkEid: String

    /**
     * Changed optimistically before each write, then replaced by the server result or by the old
     * value on failure.
     */
    var dnd = DndResponse()
        private set

    private val defaultState = DndUiState(null, false)
    private val dndUiState = MutableLiveData(defaultState)
    private val dndEventsState = MutableLiveData<Event<DndEvents>>()

    override fun observeUiState(owner: LifecycleOwner, observer: Observer<BannerUiState>) {
        dndUiState.observe(owner) { observer.onChanged(it) }
    }

    @Composable
    fun observeUiState(): State<DndUiState> = dndUiState.observeAsState(defaultState)

    override fun observeEvents(owner: LifecycleOwner, observer: EventObserver<DndEvents>) {
        dndEventsState.observe(owner) { observer.onChanged(it) }
    }

    init {
        dndService.addListener(this)
    }

    fun init(networkEid: String) {
        this.networkEid = networkEid
    }

    fun setDndStatus(dndEnabled: Boolean, is24HourFormat: Boolean) {
        // Publishes a state with no response and the second flag true until one of the callbacks
        // below replaces it.
        dndUiState.value = DndUiState(null, true)

        // Reflects the requested value at once, so onStartTimeClicked and onEndTimeClicked see it
        // while the request is pending.
        dnd = dnd.copy(dndEnabled = dndEnabled)

        dndUseCase.setDndStatus(
            networkEid = networkEid,
            dndEnabled,
            { dnd ->
                this.dnd = dnd
                dndUiState.value = DndUiState(dnd, false)

                dndEventsState.value =
                    Event(
                        DndEvents.Info(
                            dndUseCase.getScheduleMessageText(
                                dnd,
                                is24HourFormat = is24HourFormat
                            )
                        )
                    )
            },
            { throwable, oldDnd ->
                this.dnd = oldDnd
                dndUiState.value = DndUiState(oldDnd, false)

                dndEventsState.value = Event(DndEvents.Error(throwable))
            }
        )
    }

    fun setDndSchedule(isScheduleEnabled: Boolean, startTime: LocalTime, endTime: LocalTime) {
        dndUiState.value = DndUiState(null, true)

        dnd = dnd.copy(scheduleEnabled = isScheduleEnabled, start = startTime, end = endTime)

        // Unlike setDndStatus, success here emits no Info message, only the new state.
        dndUseCase.setDndSchedule(networkEid, isScheduleEnabled, startTime, endTime, {
            this.dnd = it
            dndUiState.value = DndUiState(it, false)
        }, { throwable, oldDnd ->
            this.dnd = oldDnd
            dndUiState.value = DndUiState(oldDnd, false)

            dndEventsState.value = Event(DndEvents.Error(throwable))
        })
    }

    fun requestLocalDnd() {
        // If storage has nothing, the current dnd is kept but still republished, so observers
        // always get a non-loading state.
        dndUseCase.getDndFromStorage()?.let {
            dnd = it
        }
        dndUiState.value = DndUiState(dnd, false)
    }

    fun requestRemoteDnd(isSuppressingFailures: Boolean = false) {
        // The flag only mutes the error event. On failure, state and dnd stay as they were.
        val onError: (Throwable) -> Unit = {
            if (!isSuppressingFailures) {
                dndEventsState.value = Event(DndEvents.Error(it))
            }
        }
        val onSuccess: (DndResponse) -> Unit = {
            dnd = it
            dndUiState.value = DndUiState(it, false)
        }
        val currentUserId = userRepository.getCurrentUserId()
        if (currentUserId != null) {
            dndUseCase.getDndStatusFromApi(networkEid, currentUserId, onSuccess, onError)
        } else {
            // A missing user goes through the same onError path, so it is also muted when
            // isSuppressingFailures is true.
            onError(Throwable("currentUserId is null"))
        }
    }

    fun updateTimeZone() {
        timezoneUseCase.setTimeZone(networkEid)
    }

    fun onStartTimeClicked() {
        dndEventsState.value =
            Event(DndEvents.TimePickerStartTime(dnd = dnd))
    }

    fun onEndTimeClicked() {
        dndEventsState.value =
            Event(DndEvents.TimePickerEndTime(dnd = dnd))
    }

    override fun onStart(owner: LifecycleOwner) {
        if (::networkEid.isInitialized) {
            // Failures are suppressed because this refresh runs on each start, not on a user
            // action.
            requestRemoteDnd(true)
        }
    }

    fun rePostDndUiState() {
        // postValue lets this be called off the main thread. The value is set later on the main
        // thread.
        dndUiState.postValue(DndUiState(dnd, false))
    }

    override fun onDndChange(userEid: String, dndEnabled: Boolean) {
        // If there is no active user, the null eid never equals userEid, so the change is ignored.
        if (userEid != userUseCase.getActiveUser()?.eid) return

        dnd = dnd.copy(dndEnabled = dndEnabled)

        dndUiState.value = DndUiState(dnd, false)
    }

    override fun onCleared() {
        super.onCleared()
        dndService.removeListener(this)
    }
}
