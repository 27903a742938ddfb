/*
 * Logs an "Image removed" analytics event with the content type and, when present, the task type.
 */
package com.vallelix.feature.uploads

import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event

internal fun sendImageRemovedEvent(analyticsWrapper: AnalyticsWrapper, action: UploadsAction.SendImageRemovedEvent) {
    analyticsWrapper.logEvent(
        Event.SimpleEvent(
            "Image removed",
            mutableMapOf<String, String>().apply {
                // Uppercases only the first character, e.g. "text" becomes "Text".
                this["Content type"] = action.messageType.type.replaceFirstChar(Char::uppercase)
                // A null taskType leaves the key out.
                action.taskType?.let { this["Task Type"] = it }
            }
        )
    )
}
