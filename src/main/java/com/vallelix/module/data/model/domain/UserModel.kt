/*
 * Holds the domain view of a user: identity, display name, state, avatars, contact details,
 * consent and flags, with nested types for name parts, event-response metadata, membership and
 * state. Many optional fields default to null or empty lists. The state enum maps string codes to
 * values and decides whether a user counts as deleted.
 */
package com.vallelix.module.data.model.domain

import java.time.ZonedDateTime

data class UserModel(
    val eid: String,
    val name: Name,
    val userState: UserState,
    val avatarUrlSmall: String?,
    val avatarUrlBig: String?,
    val avatarUrl: String?,
    val jobTitle: String?,
    val isExternal: Boolean?,
    val meta: Meta?,
    val trackingConsent: TrackingConsent,
    val headerBackgroundUrl: String? = null,
    val pronouns: PronounsModel? = null,
    val telephoneNumbers: List<TelephoneNumberModel> = listOf(),
    val emailAddresses: List<EmailAddressModel> = listOf(),
    val birthday: String? = null,
    val dayOfBirth: String? = null,
    val address: AddressModel? = null,
    val languages: List<String> = listOf(),
    val isDndEnabled: Boolean,
    val lastModified: ZonedDateTime?,
    val employmentStartDate: String? = null,
    val bio: String? = null,
    val membership: Membership?,
    val autoTranslation: Boolean,
    val isBot: Boolean,
) {

    // An unknown external status counts as external.
    fun isExternal(): Boolean {
        return isExternal == null || isExternal
    }

    data class Name(
        val fullName: String,
        val firstName: String?,
        val familyName: String?,
    )

    data class Meta(
        val response: HasEventModel.EventResponse?,
    )

    data class Membership(
        val isAdmin: Boolean,
    )

    enum class TrackingConsent {
        ACCEPTED, DECLINED, UNKNOWN, NOT_APPLICABLE
    }

    enum class UserState(val userState: String) {
        ACTIVE("active"),
        PENDING("pending"),
        DELETED("deleted"),
        ANONYMIZED("anonymized");

        companion object {
            /**
             * Matching is exact and case-sensitive on the code string, so null or an unmatched
             * string such as "Active" returns null rather than throwing.
             */
            fun fromString(userState: String?): UserState? =
                UserState.values().firstOrNull { it.userState == userState }
        }

        fun isDeleted(): Boolean {
            // Anonymized users count as deleted too, so a deletion check here also covers
            // anonymized accounts.
            return this == DELETED || this == ANONYMIZED
        }
    }
}
