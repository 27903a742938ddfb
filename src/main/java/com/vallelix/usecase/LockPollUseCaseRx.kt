/*
 * Locks or unlocks a poll on the server, then fetches the updated poll and stores it through
 * dbHandler, as an RxJava Completable or as suspending calls.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.PollService
import com.vallelix.storage.IDBHandler
import io.reactivex.rxjava3.core.Completable

class LockPollUseCaseRx(
    private val dbHandler: IDBHandler,
    private val pollService: PollService
) {
    /**
     * Each step starts only after the previous one succeeds; an error from lock, unlock or the
     * fetch ends the Completable with that error and nothing is stored.
     */
    fun execute(networkEid: String, messageEid: String, shouldLock: Boolean): Completable {
        return if (!shouldLock) {
            pollService.unlock(networkEid, messageEid)
        } else {
            pollService.lock(networkEid, messageEid)
        }.andThen(pollService.getPoll(networkEid, messageEid))
            .doOnSuccess { poll ->
                dbHandler.addMessage(poll)
            }.ignoreElement()
    }

    suspend fun executeCo(networkEid: String, messageEid: String, shouldLock: Boolean) {
        if (!shouldLock) {
            pollService.unlockCo(networkEid, messageEid)
        } else {
            pollService.lockCo(networkEid, messageEid)
        }
        val poll = pollService.getPollCo(networkEid, messageEid)
        dbHandler.addMessage(poll)
    }
}
