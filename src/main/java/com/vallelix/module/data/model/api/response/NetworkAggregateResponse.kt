/*
 * Gson model for an aggregate response whose "_embedded" object bundles the network profile with
 * optional group types, groups, apps, identity and announcements. The getters flatten that nesting
 * so callers read each part directly. Most of them pass nulls through.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class NetworkAggregateResponse(
    @SerializedName("_embedded")
    val embedded: Embedded
) {

    val networkProfile: UserResponse get() = embedded.networkProfile

    /**
     * Requires the profile's embedded object and its network to be present, because either !!
     * throws otherwise.
     */
    val network: NetworkResponse get() = embedded.networkProfile.embedded!!.network!!

    val groupTypes: List<GroupTypeResponse>? get() = embedded.groupTypes

    val myGroups: List<GroupResponse>? get() = embedded.myGroups

    val apps: List<ApplicationResponse>? get() = embedded.apps

    /**
     * Null if whoami or its user is absent.
     */
    val userAccountId: String? get() = embedded.whoami?.user?.eid

    val featureAnnouncement: List<FeatureAnnouncementResponse>? get() = embedded.featureAnnouncements

    data class Embedded(
        val networkProfile: UserResponse,
        val groupTypes: List<GroupTypeResponse>? = null,
        val myGroups: List<GroupResponse>? = null,
        val apps: List<ApplicationResponse>? = null,
        val whoami: WhoAmIResponse? = null,
        @SerializedName("announcements")
        val featureAnnouncements: List<FeatureAnnouncementResponse>? = null,
        val pronounsList: List<PronounsResponse>? = null
    )
}
