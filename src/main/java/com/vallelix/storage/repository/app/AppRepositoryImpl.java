/*
 * Sends the sign request to the server through the Retrofit service and reports the outcome on one
 * of the two listeners passed in. The call is enqueued, so signRequest returns at once and the
 * outcome arrives later, on the thread Retrofit calls back on.
 */
package com.vallelix.storage.repository.app;

import com.vallelix.api.webservice.VallelixService;
import com.vallelix.module.data.model.api.response.SignedRequestResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class AppRepositoryImpl implements AppRepository {

    private final VallelixService service;

    public AppRepositoryImpl(VallelixService service) {
        this.service = service;
    }

    @Override
    public void signRequest(String appEid, String appData, String device, String locale, String networkEid, String position,
                            SignedRequestListener listener, ErrorListener errorListener) {
        service.signRequest(appEid, appData, device, locale, networkEid, position).enqueue(new Callback<SignedRequestResponse>() {
            @Override
            public void onResponse(Call<SignedRequestResponse> call, Response<SignedRequestResponse> response) {
                // An error status, or a body without data, counts as a failure.
                SignedRequestResponse body = response.body();
                if (response.isSuccessful() && body != null && body.getData() != null) {
                    listener.onSuccess(body.getData());
                } else {
                    // A 2xx status whose body or data is null also lands here, so this
                    // HttpException can carry a success code.
                    errorListener.onFailure(new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<SignedRequestResponse> call, Throwable t) {
                // Transport and parsing failures, and a cancelled call, pass through unwrapped.
                errorListener.onFailure(t);
            }
        });
    }
}
