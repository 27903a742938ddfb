/*
 * Nullable privacy statement name, link and version, parcelable for passing between Android
 * components.
 */
package com.vallelix.module.data.model.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrivacyStatementResponse(
    val name: String?,
    val url: String?,
    val version: String?
) : Parcelable
