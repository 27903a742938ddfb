/*
 * Parcelable contact label and preformatted phone number, so it can travel in Bundles.
 */
package com.vallelix.ui.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TelephoneNumberUiModel(
    val contactLabel: String,
    val formattedPhoneNumber: String
): Parcelable
