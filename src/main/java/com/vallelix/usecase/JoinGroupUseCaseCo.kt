/*
 * Joins a group through an enqueued Retrofit call, then fetches that group with a second call and
 * passes its results downstream. The join step is a callbackFlow that only completes or fails and
 * emits nothing itself. Its completion triggers the group fetch, which emits through
 * GroupCallback. Both steps run on the injected IO dispatcher.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.VallelixService
import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.api.response.FeedbackResponse
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.GroupRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JoinGroupUseCaseCo(
    val groupRepository: GroupRepository,
    val dbHandler: IDBHandler,
    val api: VallelixService,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {

    fun execute(networkEid: String, groupEid: String): Flow<Any> {
        return callbackFlow<Any> {
            api.joinGroup(networkEid, groupEid).enqueue(object : Callback<FeedbackResponse?> {
                override fun onResponse(
                    call: Call<FeedbackResponse?>,
                    response: Response<FeedbackResponse?>,
                ) {
                    // Any HTTP response, successful status or not, ends the join step normally, so
                    // the group fetch still follows.
                    close()
                }

                override fun onFailure(call: Call<FeedbackResponse?>, t: Throwable) {
                    // An ApiError with ALREADY_MEMBER counts as a normal finish; every other
                    // failure closes the flow with that throwable.
                    if (t is ApiError && t.code == ApiError.Code.ALREADY_MEMBER) {
                        // no need to do anything if the user is already in the group
                        close()

                        return
                    }

                    close(t)
                }
            })

            awaitClose()
        }.onCompletion {
            // Runs after the join flow ends, normally or with an error. GroupCallback receives the
            // use case, this producer scope and the completion cause, which is null when joining
            // finished normally.
            emitAll(callbackFlow {
                api.getGroup(networkEid, groupEid)
                    .enqueue(
                        GroupCallback(
                            this@JoinGroupUseCaseCo,
                            this,
                            it
                        )
                    )

                awaitClose()
            })
        }.flowOn(dispatcher)
    }
}
