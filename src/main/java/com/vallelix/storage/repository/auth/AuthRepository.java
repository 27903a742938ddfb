package com.vallelix.storage.repository.auth;

import androidx.annotation.Nullable;

import com.vallelix.module.data.model.api.response.LoginInfoResponse;

/**
 * OAuth login and logout against the authentication server. Results arrive on the listeners, on
 * the thread Retrofit calls back on.
 */
public interface AuthRepository {

    interface Listener {
        void onSuccess();
    }

    interface LoginInfoListener {
        void onSuccess(LoginInfoResponse loginInfo);
    }

    interface ErrorListener {
        void onError(Throwable throwable);
    }

    /**
     * Logs in with username and password and stores the tokens received.
     */
    void login(String username, String password, Listener listener, ErrorListener errorListener);

    /**
     * Asks how the user (or, with a null username, the app) logs in: with a password or through
     * single sign-on.
     */
    void loginInfoForUsername(@Nullable String username, LoginInfoListener listener, ErrorListener errorListener);

    /**
     * Revokes the stored refresh token at the server.
     */
    void invalidateToken(Listener listener, ErrorListener errorListener);
}
