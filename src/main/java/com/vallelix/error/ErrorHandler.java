/*
 * Turns errors from requests into feedback for the user: a toast, a no-connection snackbar, a
 * terms-of-service dialog, or a forced logout. handleError first lets handleCommonErrors claim
 * authentication failures, which show a session-expired toast and log out. Only if that returns
 * false does it pick a reaction from the ApiError code. State is static and shared across
 * activities: the optional last-toast reference and the current no-connection snackbar.
 * handleError, handleCommonErrors and handleNoConnectionError synchronize on the class, while
 * displayAcceptTosDialog and the toast-keeping accessors do not.
 */
package com.vallelix.error;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.vallelix.VallelixApplication;
import com.vallelix.dagger.components.SingletonComponentEntryPoint;
import com.vallelix.feature.legaldocuments.TosDialogFragment;
import com.vallelix.module.data.model.api.response.NetworkResponse;
import com.vallelix.module.data.model.error.ApiError;
import com.vallelix.module.data.model.error.AuthenticationError;
import com.vallelix.ui.fragments.ContentHiderDialogFragment;
import com.vallelix.util.Logger;
import com.vallelix.util.NetworkUtils;
import com.vallelix.util.SharedStorageUtils;

import dagger.hilt.EntryPoints;

import kotlin.Unit;

import nl.vallelix.libema.R;

public class ErrorHandler {
    private static final String TAG = "ErrorHandler";

    /**
     * Updated only while isKeepingLastToast is true; switching keeping off leaves the previous
     * toast in place rather than clearing it.
     */
    private static Toast lastToast;
    private static boolean isKeepingLastToast ;
    /**
     * Held so that repeated no-connection errors reuse a snackbar that is still visible or queued
     * instead of stacking new ones.
     */
    private static Snackbar noConnectionSnackbar;

    /**
     * Default error handling implementation.
     *
     * @param activity  activity being active on which error is about to be shown
     * @param throwable error to handle
     */
    @SuppressLint("ShowToast")
    public static synchronized void handleError(FragmentActivity activity, Throwable throwable) {
        // The activity must be non-null, since its class name is read here before any handling.
        Logger.logBreadcrumbs(TAG, TAG + " handleError() " + activity.getClass().getSimpleName() + " " + throwable.toString());

        // An invalid token or invalid grant is fully handled by logging out, so no second toast is
        // shown.
        if (handleCommonErrors(activity, throwable)) {
            return;
        }

        // Stays null for NO_CONNECTION and TOS_NOT_ACCEPTED, which use a snackbar or dialog, so
        // those cases neither show nor record a toast.
        Toast toast = null;

        if (throwable instanceof ApiError) {
            ApiError apiError = (ApiError) throwable;

            switch (apiError.getCode()) {
                case NO_CONNECTION:
                    handleNoConnectionError(activity, null);
                    break;
                case SOCKET_TIMEOUT:
                    toast = Toast.makeText(VallelixApplication.getApplication(), R.string.ERROR_SERVER_TIMEOUT, Toast.LENGTH_LONG);
                    break;
                case SERVER_DOWN:
                    Logger.reportWarning(TAG, null, throwable);
                    toast = Toast.makeText(VallelixApplication.getApplication(), activity.getString(R.string.ERROR_SENDING_REQUEST), Toast.LENGTH_LONG);
                    break;
                case UNEXPECTED_REPLY:
                    toast = Toast.makeText(VallelixApplication.getApplication(), R.string.ERROR_PARSING_DATA, Toast.LENGTH_LONG);
                    break;
                case TOS_NOT_ACCEPTED:
                    displayAcceptTosDialog(activity);
                    break;
                case GENERIC_ERROR:
                    Logger.reportWarning(TAG, null, throwable);
                    String errorMessage = ((ApiError) throwable).getFriendlyMessage();
                    // The server's friendly message wins; the generic sending-request text is used
                    // only when it is null.
                    if (errorMessage == null) {
                        errorMessage = activity.getString(R.string.ERROR_SENDING_REQUEST);
                    }
                    toast = Toast.makeText(VallelixApplication.getApplication(), errorMessage, Toast.LENGTH_LONG);
                    break;
                default:
                    Logger.reportWarning(TAG, null, throwable);
                    // For codes without a dedicated case, a missing friendly message falls back to
                    // a per-code string resource lookup.
                    String message = apiError.getFriendlyMessage();
                    if (message == null) {
                        message = findMessageForErrorCode(activity, apiError.getCode().value());
                    }
                    toast = Toast.makeText(VallelixApplication.getApplication(), message, Toast.LENGTH_LONG);
                    break;
            }
        } else {
            // Any other throwable, including an AuthenticationError that is not INVALID_GRANT,
            // gets the generic error description.
            Logger.reportWarning(TAG, null, throwable);
            toast = Toast.makeText(VallelixApplication.getApplication(), R.string.GENERAL_ERROR_DESCRIPTION, Toast.LENGTH_LONG);
        }

        if (toast != null) {
            toast.show();
            trySetLastToast(toast);
        }
    }

    /**
     * Handles common errors (invalid token, invalid grant) by showing a session
     * expired message and logging the user out. When true is returned, the error
     * is handled and the caller shouldn't do anything more.
     *
     * @param activity  current activity
     * @param throwable throwable to inspect
     * @return true if error is handled, false otherwise
     */
    public static synchronized boolean handleCommonErrors(Activity activity, Throwable throwable) {
        Logger.logBreadcrumbs(TAG, TAG + " handleCommonErrors() " + activity.getClass().getSimpleName());

        if (throwable instanceof ApiError) {
            // Only INVALID_TOKEN counts as common here; every other ApiError code returns false so
            // handleError can deal with it.
            switch (((ApiError) throwable).getCode()) {
                case INVALID_TOKEN:
                    Logger.logBreadcrumbs(TAG, TAG + " handleCommonErrors() INVALID_TOKEN " + activity.getClass().getSimpleName());
                    onAuthenticationError(activity, throwable);
                    return true;
                default:
                    return false;
            }
        } else if (throwable instanceof AuthenticationError) {
            switch (((AuthenticationError) throwable).getError()) {
                case INVALID_GRANT:
                    Logger.logBreadcrumbs(TAG, TAG + " handleCommonErrors() INVALID_GRANT " + activity.getClass().getSimpleName());
                    onAuthenticationError(activity, throwable);
                    return true;
                default:
                    return false;
            }
        }

        return false;
    }

    /**
     * Default implementation of error message fetching from error codes.
     *
     * @param activity  activity being active on which error is about to be shown
     * @param errorCode error code to get the description for
     * @return description for a given error code
     */
    public static String findMessageForErrorCode(Activity activity, int errorCode) {
        Resources res = activity.getResources();

        // getIdentifier returns 0 when no resource matches, so id > 0 means a dedicated string
        // exists. For example, code -403 looks up ERROR_CODE_403, so negative and positive codes
        // share one entry.
        int id = res.getIdentifier("ERROR_CODE_" + Math.abs(errorCode), "string", VallelixApplication.getApplication().getPackageName());
        if (id > 0) {
            return res.getString(id);
        }

        // The fallback shows the code as received, with its sign, so -403 appears as "-403" in the
        // formatted text.
        return res.getString(R.string.ERROR_WITH_CODE, String.valueOf(errorCode));
    }

    /**
     * Handles no connection error.
     *
     * @param activity activity being active on which error is about to be shown
     */
    public static synchronized void handleNoConnectionError(final Activity activity, View.OnClickListener onClickListener) {
        // A new snackbar is made only when none exists or the last one is no longer shown or
        // queued. Otherwise the onClickListener passed in this call is not used.
        if (noConnectionSnackbar == null || !noConnectionSnackbar.isShownOrQueued()) {
            noConnectionSnackbar = NetworkUtils.showNoConnectionSnackbar(activity, onClickListener);
        }
    }

    /**
     * Display TOS dialog if not done so and prevent closing and interacting with current screen till user doesn't
     * accept it.
     *
     * @param currentActivity current activity
     */
    public static void displayAcceptTosDialog(FragmentActivity currentActivity) {
        FragmentManager fragmentManager = currentActivity.getSupportFragmentManager();
        Fragment tosDialog = fragmentManager.findFragmentByTag(TosDialogFragment.TAG);

        // A dialog already registered under the TOS tag means one is pending, so repeated TOS
        // errors do not open a second one.
        if (tosDialog != null) {
            return;
        }

        SingletonComponentEntryPoint entryPoint = EntryPoints.get(
                currentActivity.getApplicationContext(),
                SingletonComponentEntryPoint.class
        );
        SharedStorageUtils sharedStorageUtils = entryPoint.sharedStorageUtils();

        String networkEid = sharedStorageUtils.getNetworkEid();

        // The pending-terms flag is stored before the network lookup, so it is set even when the
        // lookup fails and the user is logged out.
        sharedStorageUtils.storeIsTermsPending(true);

        if (networkEid != null) {
            NetworkResponse networkResponse = entryPoint.dbHandler().getNetwork(networkEid);

            if (networkResponse != null) {
                // The non-cancelable content hider goes in first, and the TOS dialog is shown over
                // it. When the TOS dialog is dismissed, its listener removes the hider, checking
                // isAdded so a hider no longer attached is not dismissed again.
                ContentHiderDialogFragment contentHiderDialogFragment = ContentHiderDialogFragment.getInstance(networkResponse.getName());
                contentHiderDialogFragment.setCancelable(false);
                contentHiderDialogFragment.show(fragmentManager, ContentHiderDialogFragment.TAG);
                TosDialogFragment tosDialogFragment = TosDialogFragment.getInstance(networkEid, networkResponse.getName());
                tosDialogFragment.setTosDialogDismissListener(() -> {
                    if (contentHiderDialogFragment.isAdded()) {
                        contentHiderDialogFragment.dismiss();
                    }
                    // The listener has a Kotlin function type returning Unit, so it must return
                    // Unit.INSTANCE.
                    return Unit.INSTANCE;
                });
                tosDialogFragment.setCancelable(false);
                tosDialogFragment.show(fragmentManager, TosDialogFragment.TAG);
            } else {
                Logger.logBreadcrumbs(TAG, TAG + " displayAcceptTosDialog() - couldn't load network from DB");
                // Without the network's stored record there is no name for the dialogs, so the
                // session is ended instead.
                forceLogout(currentActivity, new Throwable("displayAcceptTosDialog() - couldn't load network from DB"));
            }
        } else {
            Logger.logBreadcrumbs(TAG, TAG + " displayAcceptTosDialog() - networkEid is null");
            forceLogout(currentActivity, new Throwable("displayAcceptTosDialog() - networkEid is null"));
        }
    }

    /**
     * Get the last displayed toast.
     *
     * @return last kept toast, null if none has been kept
     */
    public static Toast getLastToast() {
        return lastToast;
    }

    /**
     * Records the toast only while keeping is enabled, which lets callers read back the last shown
     * toast through getLastToast.
     */
    private static void trySetLastToast(Toast toast) {
        if (isKeepingLastToast) {
            lastToast = toast;
        }
    }

    /**
     * Set if class needs to keep a reference of the last displayed toast.
     *
     * @param keepLastToast keep a reference to the last displayed toast
     */
    public static void setIsKeepingLastToast(boolean keepLastToast) {
        isKeepingLastToast = keepLastToast;
    }

    private static void onAuthenticationError(Activity activity, Throwable throwable) {
        Logger.logBreadcrumbs(TAG, "onAuthenticationError() was called");

        // The session-expired toast is shown and possibly recorded before logout starts, so it is
        // displayed during the logout.
        Toast toast = Toast.makeText(VallelixApplication.getApplication(), activity.getString(R.string.ERROR_SESSION_EXPIRED), Toast.LENGTH_LONG);
        toast.show();

        trySetLastToast(toast);

        forceLogout(activity, throwable);
    }

    /**
     * Reports the throwable as a warning, then logs out through the navigation service taken from
     * the Hilt entry point on the application context.
     */
    private static void forceLogout(Activity activity, Throwable throwable) {
        Logger.logBreadcrumbs(TAG, "forceLogout() was called");

        Logger.reportWarning(TAG, TAG + " forceLogout()", throwable);

        SingletonComponentEntryPoint entryPoint = EntryPoints.get(
                activity.getApplicationContext(),
                SingletonComponentEntryPoint.class
        );
        entryPoint.navigationService().logOut();
    }
}
