/*
 * Hands the stored session tokens to a page in a WebView, but only when the page's host passes a
 * domain check. The host must call setCurrentUrl with the page URL before JavaScript calls
 * getSessionJSON. The page host is compared with the API base URL host and with two fixed domain
 * suffixes. Any failure goes to the ErrorListener, and JavaScript receives null.
 */
package com.vallelix.controller.web_app;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.vallelix.module.data.model.error.LocalError;
import com.vallelix.util.SharedStorageUtils;

import java.net.MalformedURLException;
import java.net.URL;

import nl.vallelix.libema.R;

import org.json.JSONException;
import org.json.JSONObject;

public class VallelixNativeAppAuthBridge {
    public interface ErrorListener {
        void onError(Exception e);
    }

    private final Context appContext;
    private final String apiBaseUrl;
    private final ErrorListener errorListener;
    private final SharedStorageUtils sharedStorageUtils;
    private String currentUrl;

    public VallelixNativeAppAuthBridge(Context appContext, String apiBaseUrl, ErrorListener errorListener, SharedStorageUtils sharedStorageUtils) {
        this.appContext = appContext;
        this.apiBaseUrl = apiBaseUrl;
        this.errorListener = errorListener;
        this.sharedStorageUtils = sharedStorageUtils;
    }

    /**
     * Returns a JSON string with accessToken, accessTokenExpiryDate and refreshToken. Null is
     * returned when a URL is malformed, the domain check fails or JSON building throws.
     */
    @JavascriptInterface
    public String getSessionJSON() {
        JSONObject result = null;
        try {
            String webPageDomain = new URL(currentUrl).getHost();
            String apiDomain = new URL(apiBaseUrl).getHost();
            if (!isAllowedToAuthenticate(webPageDomain, apiDomain)) {
                throw new LocalError(LocalError.Code.SECURITY, null, null, appContext.getString(R.string.ERROR_SECURITY_WEBSITE_BLOCKED, webPageDomain));
            }

            result = new JSONObject();

            result.put("accessToken", sharedStorageUtils.getValidAccessToken());
            result.put("accessTokenExpiryDate", sharedStorageUtils.getAccessTokenExpiryDate());
            result.put("refreshToken", sharedStorageUtils.getValidRefreshToken());
        } catch (MalformedURLException | JSONException | LocalError e) {
            errorListener.onError(e);
        }

        return result != null ? result.toString() : null;
    }

    /**
     * The page host must equal the API host or be a subdomain of it, or end with one of two fixed
     * suffixes. With an API host "api.example.org", "app.api.example.org" passes, while
     * "otherapi.example.org" fails because of the leading dot in the suffix.
     */
    private boolean isAllowedToAuthenticate(String webPageDomain, String apiDomain) {
        return webPageDomain.endsWith(".workplace.example") || webPageDomain.endsWith(".test.workplace-staging.example") || webPageDomain.equals(apiDomain) || webPageDomain.endsWith("." + apiDomain);
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }
}
