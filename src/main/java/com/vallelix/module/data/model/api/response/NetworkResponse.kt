/*
 * Describes one network as Gson reads it, with nested types for the user's metadata, subscription,
 * header, theme and brand colors. Permission checks read the comma-separated permissions string
 * held in the "_user" metadata. hasLegalDocuments looks only at the three legal document fields.
 * Constructor defaults are only a fallback: since Gson may set fields by reflection,
 * endUserMetaData can still be null, which is why the permission members use safe calls.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * A network (tenant) with its settings, theme, legal documents and the active user's metadata.
 * Gson fills fields by reflection, so non-null types can still hold null if a key is absent.
 */
data class NetworkResponse(
    @SerializedName("EID")
    override val eid: String,
    override val type: String = "network",
    val name: String = "",
    val subdomain: String? = null,
    val baseUrl: String = "",
    val customSupportUrl: String? = null,
    val emblemThumbnailUrl: String? = null,
    val rootFolderEid: String? = null,
    val subscriptionType: Subscription.Type? = null,
    @SerializedName("translationsEnabled")
    val isTranslationsEnabled: Boolean? = null,
    @SerializedName("eventsEnabled")
    val isEventsEnabled: Boolean = true,
    @SerializedName("commentsAllowed")
    val isCommentsAllowed: Boolean? = null,
    @SerializedName("reactionsAllowed")
    val isReactionsAllowed: Boolean? = null,
    @SerializedName("profileBioEnabled")
    val isProfileBioEnabled: Boolean? = null,
    @SerializedName("editJobTitleAllowed")
    val isEditJobTitleAllowed: Boolean? = null,
    val pronounsEnabled: Boolean? = null,
    val theme: Theme = Theme(),
    val header: Header? = null,
    val terms: TermsResponse? = null,
    val privacyStatement: PrivacyStatementResponse? = null,
    val legalNotice: LegalNoticeResponse? = null,
    val features: FeaturesResponse? = null,
    @SerializedName("_user")
    val endUserMetaData: EndUserMetaData = EndUserMetaData(),
) : IApiObject {

    /**
     * The safe call guards against Gson leaving endUserMetaData null despite its non-null type,
     * and the suppression silences the warning that the call is needless. The result is null when
     * either the metadata or the string is absent.
     */
    @Suppress("UNNECESSARY_SAFE_CALL")
    val permissions: String? get() = endUserMetaData?.permissions

    /**
     * Splits the raw string on commas and needs an exact element match, with no trimming. With
     * permissions "read,write", "write" gives true but " write" gives false. Null metadata or null
     * permissions compare to null and give false.
     */
    @Suppress("UNNECESSARY_SAFE_CALL")
    fun hasPermission(permission: String): Boolean =
        endUserMetaData?.permissions?.split(",")?.contains(permission) == true

    /**
     * True when at least one of the three documents was sent; their contents are not checked.
     */
    fun hasLegalDocuments(): Boolean = terms != null || privacyStatement != null || legalNotice != null

    /**
     * Per-user data under "_user": badge counters default to 0, and each access precondition is
     * null when absent.
     */
    data class EndUserMetaData(
        val permissions: String? = null,
        val numUnreadAlertsCoalesced: Int = 0,
        val numUnreadConversations: Int = 0,
        val numNewJourneys: Int = 0,
        val numNewTasks: Int = 0,
        val pendingTermsAndConditionsPrecondition: AccessPreconditionResponse? = null,
        val pendingPrivacyStatementPrecondition: AccessPreconditionResponse? = null,
        val resetTemporaryPasswordPrecondition: AccessPreconditionResponse? = null,
        val activateAccount: AccessPreconditionResponse? = null,
        val profileEID: String? = null,
    )

    class Subscription {
        /**
         * Gson matches the lowercase wire values; an unknown value leaves subscriptionType null.
         */
        enum class Type {
            @SerializedName("enterprise")
            ENTERPRISE,

            @SerializedName("business")
            BUSINESS,

            @SerializedName("free")
            FREE,
        }
    }

    /**
     * Limits for the header image; both dimensions may be absent.
     */
    data class Header(
        val image: Image?,
    ) {
        data class Image(
            val maxWidth: Int?,
            val maxHeight: Int?,
        )
    }

    /**
     * All fields default to null, so Theme() is an empty theme with no backgrounds and no color
     * properties.
     */
    data class Theme(
        val userHeaderBackgroundUrl: String? = null,
        val newsHeaderBackgroundUrl: String? = null,
        val eventHeaderBackgroundUrl: String? = null,
        val properties: ThemePropertiesResponse? = null,
    )

    data class ThemePropertiesResponse(
        val mainColors: MainColorsResponse,
    ) {
        /**
         * Colors are kept as the strings sent, unparsed; the spectrum is optional.
         */
        data class MainColorsResponse(
            val primary: String?,
            val secondary: String?,
            val tertiary: String?,
            val spectrum: SpectrumResponse?,
        )

        /**
         * Twelve shades of the primary brand color, from 25 to 950. Each is typed non-null, but
         * Gson can still leave one null if its key is missing.
         */
        data class SpectrumResponse(
            val colorBrandPrimary25: String,
            val colorBrandPrimary50: String,
            val colorBrandPrimary100: String,
            val colorBrandPrimary200: String,
            val colorBrandPrimary300: String,
            val colorBrandPrimary400: String,
            val colorBrandPrimary500: String,
            val colorBrandPrimary600: String,
            val colorBrandPrimary700: String,
            val colorBrandPrimary800: String,
            val colorBrandPrimary900: String,
            val colorBrandPrimary950: String,
        )
    }
}
