package com.vallelix.module.data.model.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Terms and conditions of a network; any field may be absent.
 */
@Parcelize
data class TermsResponse(
    val name: String?,
    val url: String?,
    val version: String? = null,
) : Parcelable
