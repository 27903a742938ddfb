/*
 * Turns errors into user-facing reactions for one Activity. A Throwable is first classified by
 * AppError.fromThrowable, then handleError dispatches on the case. Connection, not-found,
 * maintenance and generic API errors replace snackbarState with a visible snackbar. Auth errors
 * show a toast and log the user out. Terms-of-service errors go to
 * com.vallelix.error.ErrorHandler. Unknown errors open network selection and finish the Activity.
 */
package com.vallelix.util.handlers

import android.app.Activity
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.service.NavigationService
import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.composable.snackbar.SnackbarState
import com.vallelix.util.Logger
import nl.vallelix.libema.R

class ErrorHandler(
    private val activity: Activity,
    private val navigationService: NavigationService
) {

    /**
     * Compose state for the snackbar to show; every snackbar case assigns a new SnackbarState with
     * isVisible true, replacing whatever was there.
     */
    val snackbarState = mutableStateOf(
        SnackbarState()
    )

    fun handleError(throwable: Throwable) {
        handleError(AppError.fromThrowable(activity, throwable))
    }

    fun handleError(error: AppError) {
        when (error) {
            is AppError.ConnectionError -> {
                snackbarState.value = SnackbarState(
                    isVisible = true,
                    data = SnackbarData(
                        message = activity.getString(R.string.TOAST_NO_INTERNET)
                    )
                )
            }
            is AppError.AuthError -> {
                handleAuthError(error.throwable)
            }
            is AppError.ResourceNotFoundError -> {
                val apiError = error.apiError
                snackbarState.value = SnackbarState(
                    isVisible = true,
                    data = SnackbarData(
                        message = activity.getString(R.string.ERROR_CODE_10)
                    )
                )
                Logger.reportWarning(TAG, "$TAG handleError() API Error ${apiError.code}", apiError)
            }
            is AppError.TosNotAcceptedError -> {
                if (activity is FragmentActivity) {
                    // Fully qualified because that class shares this one's simple name; it is
                    // called only when the Activity is a FragmentActivity, so other activities get
                    // no reaction to this case.
                    com.vallelix.error.ErrorHandler.handleError(activity, error.apiError)
                }
            }
            is AppError.MaintenanceError -> {
                snackbarState.value = SnackbarState(
                    isVisible = true,
                    data = SnackbarData(
                        message = activity.getString(R.string.ERROR_CODE_5000)
                    )
                )
            }
            is AppError.GenericApiError -> {
                // Shows the message AppError already resolved: either the API's friendlyMessage or
                // the one looked up for its code.
                snackbarState.value = SnackbarState(
                    isVisible = true,
                    data = SnackbarData(
                        message = error.message
                    )
                )
            }
            is AppError.UnknownError -> {
                handleUnknownError(error.throwable, error.resetNetwork)
            }

        }
    }

    /**
     * Logs the user out after writing a breadcrumb, showing a long toast and reporting a warning;
     * logOut is called last.
     */
    private fun handleAuthError(throwable: Throwable) {
        Logger.logBreadcrumbs(TAG, "handleAuthError: Logging out user due to auth error")
        Toast.makeText(
            activity.applicationContext,
            activity.getString(R.string.ERROR_SESSION_EXPIRED),
            Toast.LENGTH_LONG
        ).show()
        Logger.reportWarning(TAG, "$TAG onAuthenticationError()", throwable)
        navigationService.logOut()
    }

    private fun handleUnknownError(error: Throwable, resetNetwork: Boolean) {
        Logger.reportWarningWithParams(TAG, null, error, resetNetwork)
        // The resetNetwork flag is both reported and passed on to the network selection screen,
        // and then this Activity is finished.
        navigationService.openSelectNetworkActivity(activity, resetNetwork)
        activity.finish()
    }

    /**
     * True only for NO_CONNECTION and DOWN_FOR_SCHEDULED_MAINTENANCE; for example, an ApiError
     * with INVALID_TOKEN gives false.
     */
    fun isRetryRequired(apiError: ApiError) =
        apiError.code == ApiError.Code.NO_CONNECTION
                || apiError.code == ApiError.Code.DOWN_FOR_SCHEDULED_MAINTENANCE

    companion object {
        /**
         * Fully qualified class name, used as the log tag for every report from this class.
         */
        val TAG: String = ErrorHandler::class.java.name
    }
}
