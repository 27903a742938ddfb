package com.vallelix.feature.activation

import android.os.Parcelable
import com.vallelix.module.data.model.api.response.PrivacyStatementResponse
import com.vallelix.module.data.model.api.response.TermsResponse
import kotlinx.parcelize.Parcelize

/**
 * What the activation screen needs about the invite: the network, the profile to activate, the
 * user's name and e-mail, and the terms and privacy statement still to accept (null when there is
 * nothing to accept).
 */
@Parcelize
data class ActivateAccountUIModel(
    val networkEid: String,
    val networkName: String,
    val profileEid: String,
    val firstName: String,
    val lastName: String,
    val primaryEmail: String,
    val emblemThumbnailUrl: String,
    val terms: TermsResponse?,
    val privacyStatement: PrivacyStatementResponse?
) : Parcelable
