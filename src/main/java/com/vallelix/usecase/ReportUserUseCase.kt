/*
 * Reports a user either through an enqueued call that notifies success and error listeners, or as
 * a suspending call that returns the raw Retrofit response.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.MessageService
import retrofit2.Response

class ReportUserUseCase(
    private val messageService: MessageService
) {
    fun execute(networkEid: String, userEid: String, successListener: SuccessListener, errorListener: ErrorListener) {
        // When reportUser returns null, nothing is enqueued and neither listener is called.
        messageService.reportUser(networkEid, userEid)?.enqueue(ReportUserCallback(successListener, errorListener))
    }

    suspend fun executeCo(networkEid: String, userEid: String): Response<Unit> = messageService.reportUserCo(networkEid, userEid)

    fun interface SuccessListener {
        fun onSuccess()
    }

    fun interface ErrorListener {
        fun onError(throwable: Throwable)
    }
}
