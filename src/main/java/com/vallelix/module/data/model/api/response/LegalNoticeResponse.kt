/*
 * Nullable name and url of a legal notice, parcelable via Parcelize.
 */
package com.vallelix.module.data.model.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LegalNoticeResponse(
    val name: String?,
    val url: String?
) : Parcelable
