/*
 * Handles sign-in against the auth service. Password login stores the returned tokens and the
 * username in shared storage. A username lookup fetches login info for the configured white-label
 * app, if any. Token invalidation revokes the stored refresh token. All requests run
 * asynchronously through Retrofit and report through Listener or ErrorListener; storeCredentials
 * is the only method here that writes to storage.
 */
package com.vallelix.storage.repository.auth;

import com.vallelix.api.webservice.AuthService;
import com.vallelix.module.data.model.api.response.AccessTokenResponse;
import com.vallelix.module.data.model.api.response.LoginInfoResponse;
import com.vallelix.module.data.model.error.AuthenticationError;
import com.vallelix.util.BuildConfigWrapper;
import com.vallelix.util.SharedStorageUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthRepositoryImpl implements AuthRepository {
    private final AuthService authService;
    private final SharedStorageUtils sharedStorageUtils;
    private final BuildConfigWrapper buildConfig;

    public AuthRepositoryImpl(AuthService authService, SharedStorageUtils sharedStorageUtils, BuildConfigWrapper buildConfig) {
        this.authService = authService;
        this.sharedStorageUtils = sharedStorageUtils;
        this.buildConfig = buildConfig;
    }

    @Override
    public void login(final String username, String password, final Listener listener, final ErrorListener errorListener) {
        // Form fields of an OAuth 2 password grant: the user's credentials, the client identity
        // and the requested scope.
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "password");
        params.put("username", username);
        params.put("password", password);
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        params.put("scope", "refresh_long");

        Call<AccessTokenResponse> call = authService.login(params);
        call.enqueue(new Callback<AccessTokenResponse>() {
            @Override
            public void onResponse(Call<AccessTokenResponse> call, Response<AccessTokenResponse> response) {
                AccessTokenResponse access = response.body();

                // Error answers go to onFailure (AuthenticationError or ApiError); an empty body is
                // reported as an UNKNOWN authentication error.
                if (access != null) {
                    // Credentials are stored before the listener fires, so code run from onSuccess
                    // can already read the new tokens.
                    storeCredentials(access, username);
                    listener.onSuccess();
                } else {
                    AuthenticationError error = new AuthenticationError(AuthenticationError.Type.UNKNOWN, "Failed to get Access Token");
                    errorListener.onError(error);
                }
            }

            @Override
            public void onFailure(Call<AccessTokenResponse> call, Throwable t) {
                errorListener.onError(t);
            }
        });
    }

    @Override
    public void loginInfoForUsername(
            String username,
            LoginInfoListener listener,
            ErrorListener errorListener) {
        // An empty white-label id is sent as null rather than as an empty string, so the lookup
        // carries no white-label key.
        String whitelabelKey = buildConfig.getWhiteLabelAppId().isEmpty() ? null : buildConfig.getWhiteLabelAppId();

        Call<LoginInfoResponse> call = authService.loginInfoForUsername("vallelix://login/", username, whitelabelKey);

        call.enqueue(new Callback<LoginInfoResponse>() {
            @Override
            public void onResponse(Call<LoginInfoResponse> call, Response<LoginInfoResponse> response) {
                LoginInfoResponse loginInfo = response.body();
                // loginInfo may be null (an empty body); the listener must handle that.
                listener.onSuccess(loginInfo);
            }

            @Override
            public void onFailure(Call<LoginInfoResponse> call, Throwable t) {
                errorListener.onError(t);
            }
        });
    }

    @Override
    public void invalidateToken(
            Listener listener,
            ErrorListener errorListener) {
        // Only a valid refresh token is worth revoking; when none is stored, the call succeeds at
        // once without any request.
        String validRefreshToken = sharedStorageUtils.getValidRefreshToken();

        if (validRefreshToken == null) {
            listener.onSuccess();
            return;
        }

        Call<AccessTokenResponse> call = authService.invalidateToken(validRefreshToken);

        call.enqueue(new Callback<AccessTokenResponse>() {
            @Override
            public void onResponse(Call<AccessTokenResponse> call, Response<AccessTokenResponse> response) {

            }

            @Override
            public void onFailure(Call<AccessTokenResponse> call, Throwable t) {
                // An UNKNOWN authentication error still counts as success for the caller; any
                // other failure, including other authentication error types, goes to the error
                // listener.
                if (t instanceof AuthenticationError && ((AuthenticationError) t).getError() == AuthenticationError.Type.UNKNOWN) {
                    listener.onSuccess();
                } else {
                    errorListener.onError(t);
                }
            }
        });
    }

    /**
     * Each value is stored only when present. For example, a response without a refresh token
     * leaves the stored refresh token untouched by this method.
     */
    private void storeCredentials(AccessTokenResponse access, String username) {
        String accessToken = access.getAccessToken();
        if (accessToken != null) {
            // The expiry value from the response is stored together with the access token.
            sharedStorageUtils.storeAccessToken(accessToken, access.getExpiresIn());
        }

        String refreshToken = access.getRefreshToken();
        if (refreshToken != null) {
            sharedStorageUtils.storeRefreshToken(refreshToken);
        }

        if (username != null) {
            // A null username is skipped, so the last stored username is kept.
            sharedStorageUtils.storeLastUsername(username);
        }
    }

}
