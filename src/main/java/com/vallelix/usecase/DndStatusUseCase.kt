/*
 * Sends do-not-disturb changes for the current user through the user repository, reads and updates
 * the DND state stored for that user, and picks the status message shown for a DND state. Both
 * setters first resolve the current user id. If it is missing, or the repository reports a
 * failure, onError gets the throwable together with the stored DND state, or a default DndResponse
 * when none is stored. The schedule setter sets the time zone through timezoneUseCase first and
 * sends the schedule only after that succeeds.
 */
package com.vallelix.usecase

import com.vallelix.extensions.formatHourMinute
import com.vallelix.module.data.model.api.request.DndRequest
import com.vallelix.module.data.model.api.response.DndResponse
import com.vallelix.storage.repository.user.UserRepository
import java.time.LocalTime

class DndStatusUseCase(
    private val userRepository: UserRepository,
    private val stringProvider: StringProvider,
    private val timezoneUseCase: TimezoneUseCase
) {
    fun setDndStatus(
        networkEid: String,
        dndEnabled: Boolean,
        onSuccess: (DndResponse) -> Unit,
        onError: (Throwable, DndResponse) -> Unit
    ) {
        // With no current user no request is sent, but the caller still gets the stored or default
        // state so it can restore its view.
        val currentUserId = userRepository.currentUserId ?: run {
            onError(Throwable("currentUserId is null"), getDndFromStorageWithFallback())
            return
        }
        val dndRequest = DndRequest(dndEnabled = dndEnabled)
        // A null response body is replaced by a default DndResponse, so onSuccess never receives
        // null.
        userRepository.setDndStatus(
            networkEid,
            currentUserId,
            dndRequest,
            { onSuccess(it ?: DndResponse()) },
            { onError(it!!, getDndFromStorageWithFallback()) }
        )
    }

    fun setDndSchedule(
        networkEid: String,
        dndEnabled: Boolean,
        startTime: LocalTime,
        endTime: LocalTime,
        onSuccess: (DndResponse) -> Unit,
        onError: (Throwable, DndResponse) -> Unit
    ) {
        val currentUserId = userRepository.currentUserId ?: run {
            onError(Throwable("currentUserId is null"), getDndFromStorageWithFallback())
            return
        }
        // The schedule request is built and sent inside the time-zone success callback, so a
        // time-zone failure means no schedule is sent.
        timezoneUseCase.setTimeZone(
            networkEid,
            {
                val dndRequest = DndRequest(
                    scheduleEnabled = dndEnabled,
                    start = startTime,
                    end = endTime
                )
                userRepository.setDndStatus(
                    networkEid,
                    currentUserId,
                    dndRequest,
                    { onSuccess(it ?: DndResponse()) },
                    { onError(it!!, getDndFromStorageWithFallback()) }
                )
            },
            {
                onError(it, getDndFromStorageWithFallback())
            }
        )
    }

    fun getDndStatusFromApi(
        networkEid: String,
        userEid: String,
        onSuccess: (DndResponse) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        userRepository.getDndStatus(networkEid, userEid, { onSuccess(it ?: DndResponse()) }, { onError(it!!) })
    }

    /**
     * Gives a default DndResponse when there is no current user or that user has no stored DND.
     */
    private fun getDndFromStorageWithFallback() = getDndFromStorage() ?: DndResponse()

    fun getDndFromStorage() = userRepository.currentUser?.dnd

    /**
     * Writes nothing unless there is a current user with a non-null eid.
     */
    private fun setDndToStorage(dndResponse: DndResponse) {
        userRepository.currentUser?.let { user ->
            user.eid?.let {
                userRepository.setDndOfActiveUserInStorage(dndResponse, it)
            }
        }
    }

    /**
     * Only acts for the current user, and only if a DND state is already stored; the stored copy
     * keeps its schedule and changes just dndEnabled.
     */
    fun updateDndInStorage(userEid: String, dndEnabled: Boolean) {
        if (userEid == userRepository.currentUser?.eid) {
            getDndFromStorage()?.let { dnd ->
                setDndToStorage(dnd.copy(dndEnabled = dndEnabled))
            }
        }
    }

    /**
     * With DND on the end time is shown, with it off the start time. For example, with DND on and
     * a schedule ending 22:00, at 21:00 the scheduled message shows 22:00, while at 23:00 the
     * tomorrow message is used.
     */
    fun getScheduleMessageText(dnd: DndResponse, is24HourFormat: Boolean): String {
        return if (dnd.dndEnabled) {
            if (dnd.scheduleEnabled) {
                if (LocalTime.now().isBefore(dnd.end)) {
                    stringProvider.getDndScheduledMessage(
                        true,
                        dnd.end.formatHourMinute(is24HourFormat)
                    )!!
                } else {
                    stringProvider.getDndScheduledTomorrowMessage(
                        true,
                        dnd.end.formatHourMinute(is24HourFormat)
                    )!!
                }
            } else {
                stringProvider.getDndMessage(true)!!
            }
        } else {
            if (dnd.scheduleEnabled) {
                if (LocalTime.now().isBefore(dnd.start)) {
                    stringProvider.getDndScheduledMessage(
                        false,
                        dnd.start.formatHourMinute(is24HourFormat)
                    )!!
                } else {
                    stringProvider.getDndScheduledTomorrowMessage(
                        false,
                        dnd.start.formatHourMinute(is24HourFormat)
                    )!!
                }
            } else {
                stringProvider.getDndMessage(false)!!
            }
        }
    }
}
