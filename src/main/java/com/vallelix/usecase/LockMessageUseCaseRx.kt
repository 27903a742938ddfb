/*
 * Locks or unlocks a message on the server and mirrors the flag in the database. Polls are handed
 * to LockPollUseCaseRx. Any other type goes through the generic lock call, and a non-2xx answer is
 * thrown as HttpException before the local copy is touched.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.VallelixService
import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.storage.IDBHandler
import retrofit2.HttpException
import retrofit2.awaitResponse

class LockMessageUseCaseRx(
    private val lockPollUseCaseRx: LockPollUseCaseRx,
    private val vallelixService: VallelixService,
    private val vallelixServiceCo: VallelixServiceCo,
    private val dbHandler: IDBHandler,
) {
    /** Polls lock through their own endpoint; other messages get the locked flag, also locally. */
    suspend fun executeCo(networkEid: String, messageEid: String, messageType: MessageModel.Type, shouldLock: Boolean) {
        // For polls, the early return skips the generic call and the local update below.
        if (messageType == MessageModel.Type.POLL) {
            lockPollUseCaseRx.executeCo(networkEid, messageEid, shouldLock)
            return
        }
        val response = vallelixService.lockMessage(networkEid, messageEid, shouldLock).awaitResponse()
        if (!response.isSuccessful) throw HttpException(response)
        // A message not in the database stays unstored; a stored one is replaced by a copy with
        // the new flag.
        dbHandler.getMessage(messageEid)?.let { dbHandler.addMessage(it.copy(isLocked = shouldLock)) }
    }
}
