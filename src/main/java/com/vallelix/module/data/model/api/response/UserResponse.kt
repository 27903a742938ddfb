/*
 * Models a user record decoded by Gson from an API response. Where a JSON key differs from the
 * Kotlin name, @SerializedName maps it, and nested classes and enums model addresses, contacts,
 * pronouns, tracking consent and activity limits. Every property except eid and type is nullable
 * and defaults to null, so a record can be built from those two values alone. Callers change a
 * record by deriving copies through the with* methods, never by mutating it.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.vallelix.module.data.model.api.other.SerializeNullsAdapterFactory
import java.time.ZonedDateTime

data class UserResponse(
    @SerializedName("EID")
    override val eid: String,
    override val type: String,
    @SerializedName("deleted") override val isDeleted: Boolean? = null,
    override val userState: String? = null,
    val address: Address? = null,
    @SerializedName("adminConditionsAccepted") val isAdminConditionsAccepted: Boolean? = null,
    val avatarThumbnailUrl: String? = null,
    @JsonAdapter(value = SerializeNullsAdapterFactory::class, nullSafe = false) val birthday: String? = null,
    val dayOfBirth: String? = null,
    val emailAddresses: List<EmailAddress>? = null,
    @SerializedName("external") val isExternal: Boolean? = null,
    val fullName: String? = null,
    val gender: String? = null,
    val headerBackgroundUrl: String? = null,
    val jobTitle: String? = null,
    val languages: List<String>? = null,
    val lastModified: ZonedDateTime? = null,
    val name: Name? = null,
    val preferredLanguage: String? = null,
    val primaryEmail: String? = null,
    val presenceStatus: String? = null,
    @SerializedName("privacyStatementAccepted") val isPrivacyStatementAccepted: Boolean? = null,
    val relationshipStatus: String? = null,
    val telephoneNumbers: List<TelephoneNumber>? = null,
    @SerializedName("tourCompleted") val isTourCompleted: Boolean? = null,
    val avatar: ApiObjectResponse? = null,
    val headerBackground: ApiObjectResponse? = null,
    val dnd: DndResponse? = null,
    @SerializedName("_embedded")
    val embedded: Embedded? = null,
    @SerializedName("_meta")
    val meta: Meta? = null,
    @SerializedName("_membership")
    val membership: MembershipResponse? = null,
    @SerializedName("allowTrackingBehaviour")
    val trackingBehaviour: TrackingBehaviour? = null,
    val activityControl: ActivityControl? = null,
    val pronouns: UserPronouns? = null,
    val login: String? = null,
    val employmentStartDate: String? = null,
    @SerializedName("aboutMe")
    val bio: String? = null,
    val autoTranslation: Boolean? = null,
    val isBot: Boolean? = null,
) : IApiObject, HasUserStateProps {

    // Builds a record from only eid and type, leaving every other property at its default, which
    // is null.
    constructor(eidParam: String, typeParam: String) : this(eid = eidParam, type = typeParam)

    // Treats an absent external flag as internal: null gives false, and true or false pass through
    // unchanged.
    val isExternalSafe get() = isExternal ?: false

    // Each with* method returns a new copy and leaves the receiver unchanged. Passing null clears
    // that property in the copy.
    fun withDnd(dnd: DndResponse?) =
        copy(dnd = dnd)

    fun withMeta(meta: Meta?) =
        copy(meta = meta)

    fun withAddress(address: Address?) =
        copy(address = address)

    fun withTelephoneNumbers(numbers: List<TelephoneNumber>?) =
        copy(telephoneNumbers = numbers)

    fun withEmailAddresses(emails: List<EmailAddress>?) =
        copy(emailAddresses = emails)

    // network has no default, unlike avatar, so Kotlin callers must pass it explicitly, even if
    // only as null.
    data class Embedded(
        val avatar: MessageResponse? = null,
        val network: NetworkResponse?
    )

    data class UserPronouns(
        val predefined: String? = null,
        val custom: String? = null,
    )

    // rsvp is non-nullable and has no default, so any Meta built in Kotlin must carry an RSVP
    // status.
    data class Meta(
        val rsvp: MessageResponse.RsvpStatus,
        val reactionType: MessageResponse.ReactionType? = null
    )

    data class Address(
        val city: String?,
        val country: String?,
        val lines: List<String>?,
        val postalCode: String?
    )

    // Each constant is read from and written as the lowercase string in its annotation, for
    // example "work" for WORK.
    enum class ContactLabel {
        @SerializedName("work")
        WORK,

        @SerializedName("home")
        HOME,

        @SerializedName("private")
        PRIVATE,

        @SerializedName("internal")
        INTERNAL
    }

    // isPrimary is a plain Boolean defaulting to false, while isConfirmed and isHidden are
    // nullable, with false as their default.
    data class EmailAddress(
        val label: ContactLabel?,
        val value: String,
        @SerializedName("confirmed") val isConfirmed: Boolean? = false,
        @SerializedName("primary") val isPrimary: Boolean = false,
        @SerializedName("hidden") val isHidden: Boolean? = false
    ) {
        /**
         * Reads a missing hidden flag as visible: null gives false.
         */
        val isHiddenSafe get() = isHidden ?: false

        fun withValue(value: String) =
            copy(value = value)

        fun withLabel(label: ContactLabel) =
            copy(label = label)
    }

    // firstName is required, while familyName may be null.
    data class Name(val firstName: String, val familyName: String?)

    // The dialling prefix is kept in iddCode, separate from value.
    data class TelephoneNumber(
        val label: ContactLabel?,
        val iddCode: String?,
        val value: String
    ) {
        fun withValue(value: String) =
            copy(value = value)

        /**
         * Unlike withLabel, this method accepts null, so it can remove the prefix.
         */
        fun withIddCode(iddCode: String?) =
            copy(iddCode = iddCode)

        fun withLabel(label: ContactLabel) =
            copy(label = label)
    }

    // Read from the JSON key allowTrackingBehaviour, as mapped on the trackingBehaviour property.
    enum class TrackingBehaviour {
        @SerializedName("unknown")
        UNKNOWN,

        @SerializedName("accepted")
        ACCEPTED,

        @SerializedName("declined")
        DECLINED
    }

    // exempt is always present, while both second counts may be null.
    data class ActivityControl(
        val exempt: Boolean,
        val durationSeconds: Int?,
        val limitSeconds: Int?
    )
}
