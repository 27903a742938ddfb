package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.GroupsCollectionResponse
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/** Sends the found groups to a callbackFlow and closes it; a failed or non-2xx request closes it with the error. */
internal class SearchGroupsCallback<T>(
    private val scope: ProducerScope<List<T>>,
) : Callback<GroupsCollectionResponse> {
    override fun onResponse(call: Call<GroupsCollectionResponse>, response: Response<GroupsCollectionResponse>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            @Suppress("UNCHECKED_CAST")
            scope.trySend(body.groups as List<T>)
            scope.close()
        } else {
            scope.close(HttpException(response))
        }
    }

    override fun onFailure(call: Call<GroupsCollectionResponse>, t: Throwable) {
        scope.close(t)
    }
}
