package com.vallelix.storage.repository.app;

import com.vallelix.module.data.model.api.response.SignedRequestResponse;

/**
 * Repository for the web apps of a network.
 */
public interface AppRepository {

    /**
     * Asks the server to sign a request for opening the app, so the app can check who opens it.
     * Exactly one of the listeners is invoked per call.
     */
    void signRequest(String appEid, String appData, String device, String locale, String networkEid, String position,
                     SignedRequestListener listener, ErrorListener errorListener);

    interface SignedRequestListener {
        void onSuccess(SignedRequestResponse.Data signedRequest);
    }

    interface ErrorListener {
        void onFailure(Throwable throwable);
    }
}
