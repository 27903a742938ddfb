/*
 * A parcelable model of a user's presence. fromString matches only the exact strings "online",
 * "offline" and "idle". Anything else, including null, becomes Unknown and drops lastOnline. Only
 * Offline and Idle keep lastOnline, while Online and Unknown always carry null.
 */
package com.vallelix.service

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class Status(open val lastOnline: String?) : Parcelable {

    @Parcelize
    data object Online : Status(null)

    @Parcelize
    data class Offline(override val lastOnline: String?) : Status(lastOnline)

    @Parcelize
    data class Idle(override val lastOnline: String?) : Status(lastOnline)

    @Parcelize
    data object Unknown : Status(null)

    companion object {
        fun fromString(status: String?, lastOnline: String?): Status {
            return when (status) {
                "online" -> Online
                "offline" -> Offline(lastOnline)
                "idle" -> Idle(lastOnline)
                else -> Unknown
            }
        }
    }
}
