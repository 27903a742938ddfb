/*
 * Completes a SAML login inside a WebView. onCreate reads the username, provider URL and form map
 * passed by SamlLoginActivity, clears the WebView's stored state and POSTs the form string from
 * UrlUtils.param to the provider. SamlWebViewClient catches the login redirect, whose fragment
 * carries either tokens, which are stored before NavigationUtils opens the next screen, or an
 * error code turned into an ApiError. SSL errors and missing launch data go through handleError,
 * which shows a toast, logs and finishes; other load and HTTP errors are only logged.
 */
package com.vallelix.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.core.content.IntentCompat;

import com.vallelix.controller.externalnavigation.ExternalNavigator;
import com.vallelix.controller.push.PushRegistrar;
import com.vallelix.error.ErrorHandler;
import com.vallelix.module.data.model.error.ApiError;
import com.vallelix.module.data.model.error.AuthenticationError;
import com.vallelix.module.data.model.error.LocalError;
import com.vallelix.util.Logger;
import com.vallelix.util.NavigationUtils;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.util.UiExt;
import com.vallelix.util.UiExtKt;
import com.vallelix.util.UrlUtils;

import java.util.HashMap;

import javax.inject.Inject;

import nl.vallelix.libema.R;

public class SamlWebViewActivity extends Hilt_SamlWebViewActivity {

    private static final String TAG = SamlWebViewActivity.class.getName();

    @Inject PushRegistrar pushRegistrar;

    @Inject SharedStorageUtils sharedStorageUtils;

    //UI elements
    private WebView webView;

    //Other
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate; the WebView's margins are then updated
        // from the window insets on all sides.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saml_web_view);
        UiExtKt.updateMarginsFromInsets(findViewById(R.id.saml_webview), UiExt.Position.ALL);

        Intent intent = getIntent();
        email = intent.getStringExtra("USERNAME");
        String url = intent.getStringExtra("IPD_URL");
        String formData = UrlUtils.param(
                IntentCompat.getSerializableExtra(intent, "FORM_JSON", HashMap.class));
        // With an empty URL or form body there is nothing to post. The screen shows the general
        // error description and finishes before the WebView is set up.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(formData)) {
            handleError(new AuthenticationError(AuthenticationError.Type.UNKNOWN,
                    getResources().getString(R.string.ERROR_LOGGING_IN)));
            return;
        }

        initWebView();
        // The form string is sent as the body of a POST to the provider URL.
        webView.postUrl(url, formData.getBytes());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's own history first; the default handling runs only when
        // the WebView cannot go back.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Enables JavaScript and DOM storage for the provider pages. Clears the cache, history, saved
     * form data and all cookies, so each login starts without an earlier session's data. This runs
     * before postUrl in onCreate.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView = findViewById(R.id.saml_webview);
        webView.setWebViewClient(new SamlWebViewClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webView.clearCache(true);
        webView.clearHistory();
        webSettings.setSaveFormData(false);

        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    private class SamlWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true keeps the WebView from loading the redirect so this method handles
            // it; any other URL returns false and loads normally.
            if (url.startsWith("vallelix://login/")) {
                Uri uri = Uri.parse(url);
                String fragmentString = uri.getFragment();
                String accessToken = UrlUtils.getFragmentParameter(fragmentString, "at");
                String refreshToken = UrlUtils.getFragmentParameter(fragmentString, "rt");
                if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(refreshToken)) {
                    //extract expires in
                    int expiresIn = 3600;
                    String expiresInStr = UrlUtils.getFragmentParameter(fragmentString, "xi");
                    if (!TextUtils.isEmpty(expiresInStr)) {
                        expiresIn = Integer.parseInt(expiresInStr);
                    }

                    // Tokens are stored before pushRegistrar.onLoggedIn runs. The username is
                    // saved as the last one only when the launch intent carried it.
                    sharedStorageUtils.storeAccessToken(accessToken, expiresIn);
                    sharedStorageUtils.storeRefreshToken(refreshToken);
                    pushRegistrar.onLoggedIn();

                    if (email != null) {
                        sharedStorageUtils.storeLastUsername(email);
                    }

                    ExternalNavigator externalNavigator = getIntent().getParcelableExtra(
                            "NAVIGATION_DATA");
                    NavigationUtils.openSelectNetworkOrMainActivity(SamlWebViewActivity.this,
                            externalNavigator);
                } else {
                    String errorCodeStr = UrlUtils.getFragmentParameter(fragmentString, "error_code");
                    int errorCode =
                            errorCodeStr != null ? Integer.parseInt(errorCodeStr) : 0;
                    handleError(createError(errorCode));
                }
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The base WebViewClient cancels the load on an SSL error. handleError then shows the
            // certificate message, because a SECURITY LocalError displays its friendly text, and
            // closes the screen.
            super.onReceivedSslError(view, handler, error);
            handleError(new LocalError(LocalError.Code.SECURITY, error.toString(), null,
                    getString(R.string.ERROR_SSL_CERTIFICATE)));
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Load failures, subresource ones included, are only reported as warnings, and the
            // page stays open.
            super.onReceivedError(view, request, error);
            String errorStr = mapWebErrorResourceToString(error);
            Logger.reportWarning(TAG, errorStr);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            String errorStr = mapWebResourceResponseToString(errorResponse);
            Logger.reportWarning(TAG, errorStr);
        }
    }

    /**
     * Only a LocalError with code SECURITY shows its own friendly message. Every other throwable,
     * including an ApiError from createError, shows the general description. The warning is logged
     * and the activity finishes in every case.
     */
    private void handleError(Throwable exception) {
        if (exception instanceof LocalError) {
            LocalError localError = (LocalError) exception;
            if (localError.getCode() == LocalError.Code.SECURITY) {
                showError(localError.getFriendlyMessage());
            } else {
                showError(getString(R.string.GENERAL_ERROR_DESCRIPTION));
            }
        } else {
            showError(getString(R.string.GENERAL_ERROR_DESCRIPTION));
        }
        Logger.reportWarning(TAG, "Exception in SAML Webvew", exception);

        finish();
    }

    /**
     * Builds an error for an error code received in the login redirect.
     *
     * @return api error which can be displayed to the user as is
     */
    private ApiError createError(int errorCode) {
        // The message comes from ErrorHandler for the code. If ApiError.Code has no entry for it,
        // a generic ApiError carrying that message is returned instead of a typed one.
        String message = ErrorHandler.findMessageForErrorCode(this, errorCode);
        ApiError.Code errorType = ApiError.Code.findByCode(errorCode);
        if (errorType != null) {
            return new ApiError(errorType, null, message);
        } else {
            return ApiError.genericError(message);
        }
    }

    private void showError(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * A 404 response with an empty reason phrase yields "onReceivedHttpError : status code : 404,
     * error reason : reason phrase is null or empty"; a null response yields a fixed string.
     */
    private String mapWebResourceResponseToString(@Nullable WebResourceResponse webResourceResponse) {

        if (webResourceResponse != null) {

            String errorStr = "onReceivedHttpError : status code : " + webResourceResponse.getStatusCode();

            if (!TextUtils.isEmpty(webResourceResponse.getReasonPhrase())) {
                errorStr += ", error reason : " + webResourceResponse.getReasonPhrase();
            } else {
                errorStr += ", error reason : reason phrase is null or empty";
            }

            return errorStr;
        } else {
            return "onReceivedHttpError : " +
                    ", error response is null";
        }
    }

    /**
     * Code 5 with description X gives "onReceivedError :error code: 5, errorDescription: X", with
     * no space after the first colon.
     */
    private String mapWebErrorResourceToString(WebResourceError webResourceError) {

        if (webResourceError != null) {

            String errorStr = "onReceivedError :";
            errorStr += "error code: " + webResourceError.getErrorCode() + ", ";
            errorStr += "errorDescription: " + webResourceError.getDescription();

            return errorStr;
        } else {
            return "onReceivedError :" + " error is null";
        }
    }

}
