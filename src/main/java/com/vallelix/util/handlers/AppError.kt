/*
 * Sorts any Throwable into one sealed AppError case, so callers can react by case instead of by
 * exception type. fromThrowable checks ApiError codes first, then AuthenticationError types.
 * Anything it does not recognise becomes UnknownError with resetNetwork set to true, and
 * unrecognised API or authentication errors are also reported as warnings. The Activity is used
 * only to look up a localised message for API codes that have no dedicated case.
 */
package com.vallelix.util.handlers

import android.app.Activity
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.module.data.model.error.AuthenticationError
import com.vallelix.util.Logger

sealed class AppError {
    data class AuthError(val throwable: Throwable) : AppError()
    data class ResourceNotFoundError(val apiError: ApiError) : AppError()
    data class TosNotAcceptedError(val apiError: ApiError) : AppError()
    data class ConnectionError(val throwable: Throwable) : AppError()
    data class MaintenanceError(val apiError: ApiError) : AppError()
    data class GenericApiError(val message: String, val cause: ApiError) : AppError()
    /**
     * resetNetwork defaults to false, but every UnknownError built in fromThrowable passes true.
     */
    data class UnknownError(val throwable: Throwable, val resetNetwork: Boolean = false) : AppError()

    companion object {
        private const val TAG = "AppError"
        fun fromThrowable(activity: Activity, throwable: Throwable): AppError {
            return when (throwable) {
                is ApiError -> {
                    when (throwable.code) {
                        ApiError.Code.NO_CONNECTION -> ConnectionError(throwable)
                        ApiError.Code.INVALID_TOKEN -> AuthError(throwable)
                        ApiError.Code.TOS_NOT_ACCEPTED-> TosNotAcceptedError(throwable)
                        ApiError.Code.DOWN_FOR_SCHEDULED_MAINTENANCE -> MaintenanceError(throwable)
                        ApiError.Code.NOT_FOUND -> ResourceNotFoundError(throwable)
                        else -> {
                            (throwable.friendlyMessage ?: com.vallelix.error.ErrorHandler.findMessageForErrorCode(
                                activity, throwable.code!!.value()
                            ))?.let { message ->
                                GenericApiError(message, throwable)
                            } ?: run {
                                // Reached only when the ApiError has no friendlyMessage and no
                                // message is found for its code, so there is nothing to show; the
                                // error is logged and treated as unknown.
                                Logger.reportWarning(TAG, null, throwable)
                                UnknownError(throwable, true)
                            }
                        }
                    }
                }
                is AuthenticationError -> {
                    when (throwable.error) {
                        // Only INVALID_GRANT counts as an authentication failure; any other
                        // AuthenticationError type is logged and becomes UnknownError.
                        AuthenticationError.Type.INVALID_GRANT -> AuthError(throwable)
                        else -> {
                            Logger.reportWarning(TAG, null, throwable)
                            UnknownError(throwable, true)
                        }
                    }
                }
                else -> {
                    // Throwables that are neither API nor authentication errors are not logged
                    // here.
                    UnknownError(throwable, true)
                }
            }
        }
    }
}
