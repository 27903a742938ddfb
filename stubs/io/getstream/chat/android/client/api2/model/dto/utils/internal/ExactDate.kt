// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.api2.model.dto.utils.internal

import java.util.Date

/** A date together with the exact text it was read from. */
data class ExactDate(
    val date: Date,
    val rawDate: String,
)
