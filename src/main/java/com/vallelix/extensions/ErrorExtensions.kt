/*
 * Reports API client errors as warnings and logs every other throwable at debug level.
 */
package com.vallelix.extensions

import com.vallelix.module.data.model.error.ApiError
import com.vallelix.util.Logger

fun ApiError.Code.isClientError(): Boolean {
    // The range is inclusive: 429 counts, while 430 does not unless the code is INVALID_REQUEST.
    return value() in 400..429 || this == ApiError.Code.INVALID_REQUEST
}

fun Throwable.logOrReport(tag: String) {
    if (this is ApiError && code.isClientError()) {
        Logger.reportWarning(
            tag = tag,
            throwable = this
        )
    } else {
        Logger.debug(tag, localizedMessage ?: message ?: "unknown error")
    }
}
