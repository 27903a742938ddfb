/*
 * Builds the HTTP user-agent string, checks device connectivity, shows a no-connection snackbar
 * and clears WebView cookies. Only getUserAgent and the no-argument connectivity check need an
 * instance, which holds the application context and a build-config wrapper. The rest are static
 * helpers that take their own context or activity.
 */
package com.vallelix.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;

import com.google.android.material.snackbar.Snackbar;
import com.vallelix.extensions.FrameworkExtensionsKt;

import nl.vallelix.libema.R;
import nl.vallelix.vallelix.BuildConfig;

public class NetworkUtils {

    public static final String TAG = NetworkUtils.class.getName();

    private final Context applicationContext;
    private final BuildConfigWrapper buildConfig;

    public NetworkUtils(final Context applicationContext, final BuildConfigWrapper buildConfig) {
        this.applicationContext = applicationContext;
        this.buildConfig = buildConfig;
    }

    /**
     * @return a whitelabel-app specific user-agent
     */
    public String getUserAgent() {
        // Produces a string shaped like android-client/<versionCode> (android-version: <sdk>;
        // app-version: <versionName>; device: <brand> <model>; whitelabelApp: <id>;). The
        // whitelabel part is left out when the id is empty.
        return "android-client/" + BuildConfig.VERSION_CODE
                + " (android-version: "
                + Build.VERSION.SDK_INT
                + "; app-version: " + BuildConfig.VERSION_NAME
                + "; device: "
                + Build.BRAND
                + " "
                + Build.MODEL
                + getWhitelabelAppIdParameter()
                + ";)";
    }

    private String getWhitelabelAppIdParameter() {
        String whitelabelAppId = buildConfig.getWhiteLabelAppId();
        // Calls isEmpty directly, so the wrapper must return a non-null id.
        return whitelabelAppId.isEmpty() ? "" : "; whitelabelApp: " + whitelabelAppId;
    }

    /**
     * @see #isConnectedToInternet(Context)
     */
    public boolean isConnectedToInternet() {
        return isConnectedToInternet(applicationContext);
    }

    /**
     * @return <code>true</code> if {@link Context} has an active connection
     */
    public static boolean isConnectedToInternet(Context context) {
        // Returns true as soon as any network reports CONNECTED. A missing service, a null array
        // or an empty array all yield false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo netInfo : allNetworkInfo) {
                    if (netInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public static Snackbar showNoConnectionSnackbar(Activity activity, View.OnClickListener retryClickListener) {
        // Stays null if makeSnackbar throws, so callers can receive null.
        Snackbar snackbar = null;
        try {
            //make snackbar
            snackbar = FrameworkExtensionsKt.makeSnackbar(activity, R.string.TOAST_NO_INTERNET, Snackbar.LENGTH_INDEFINITE);
            // With a retry listener, the snackbar stays until dismissed and offers a retry action.
            // Without one, it becomes a long timed message.
            if (retryClickListener != null) {
                snackbar.setAction(R.string.RETRY_BUTTON_TITLE, retryClickListener);
            } else {
                snackbar.setDuration(Snackbar.LENGTH_LONG);
            }

            //show snackbar
            snackbar.show();
        } catch (Exception e) {
            // A failure while building or showing is logged instead of thrown, and whatever was
            // built is returned, possibly never shown.
            Logger.reportWarning(TAG, "Problem showing Snackbar", e);
        }

        return snackbar;
    }

    /**
     * Clear all cookies.
     */
    public static void clearCookies() {
        // The null callback means nobody is notified of the removal. flush then writes the cookie
        // store to persistent storage.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }
}
