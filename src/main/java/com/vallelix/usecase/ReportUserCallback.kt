package com.vallelix.usecase

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/** Passes the report request's result to the use case's listeners; a non-2xx response is an error. */
internal class ReportUserCallback(
    private val successListener: ReportUserUseCase.SuccessListener,
    private val errorListener: ReportUserUseCase.ErrorListener,
) : Callback<Void?> {
    override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
        if (response.isSuccessful) {
            successListener.onSuccess()
        } else {
            errorListener.onError(HttpException(response))
        }
    }

    override fun onFailure(call: Call<Void?>, t: Throwable) {
        errorListener.onError(t)
    }
}
