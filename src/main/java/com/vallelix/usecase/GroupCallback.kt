package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.GroupResponse
import com.vallelix.module.data.model.domain.toModel
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Stores the fetched group and emits it, then closes the flow with the join error (null when the
 * join succeeded).
 */
internal class GroupCallback(
    private val useCase: JoinGroupUseCaseCo,
    private val scope: ProducerScope<Any>,
    private val joinError: Throwable?,
) : Callback<GroupResponse> {
    override fun onResponse(call: Call<GroupResponse>, response: Response<GroupResponse>) {
        response.body()?.let { group ->
            useCase.dbHandler.addGroup(group)
            useCase.groupRepository.updateGroup(group.toModel())
            scope.trySend(group)
        }
        scope.close(joinError)
    }

    override fun onFailure(call: Call<GroupResponse>, t: Throwable) {
        scope.close(joinError ?: t)
    }
}
