package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * A user's settings in one network: where each notification type is delivered, and who may see
 * each piece of profile data. A request may send only the part it changes.
 */
data class UserSettingsResponse(
    val notifications: Map<NotificationTypeResponse, Set<NotificationTarget>>? = null,
    val privacy: Map<PrivacyType, PrivacyOption>? = null,
) {
    enum class NotificationTarget {
        @SerializedName("email")
        EMAIL,

        @SerializedName("mobile")
        MOBILE,
    }

    /**
     * toString gives the wire value, which Gson uses for map keys.
     */
    enum class PrivacyType(val value: String) {
        @SerializedName("primary_email")
        PRIMARY_EMAIL("primary_email");

        override fun toString() = value
    }

    enum class PrivacyOption {
        @SerializedName("network")
        NETWORK,

        @SerializedName("only_me")
        ONLY_ME,
    }
}
