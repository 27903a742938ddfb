/*
 * Carries a contact label and email across Android parcels: both strings are written in order, and
 * CREATOR rebuilds the model through the private parcel constructor, which reads them back in that
 * order.
 */
package com.vallelix.ui.models

import android.os.Parcel
import android.os.Parcelable

/**
 * EmailAddresses ui model, containing contact label and email
 */
data class EmailAddressesUiModel(
    val contactLabel: String,
    val email: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must match the reads in the parcel constructor, or the label and email swap.
        dest.writeString(contactLabel)
        dest.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailAddressesUiModel> =
            object : Parcelable.Creator<EmailAddressesUiModel> {
                override fun createFromParcel(parcel: Parcel) = EmailAddressesUiModel(parcel)
                override fun newArray(size: Int) = arrayOfNulls<EmailAddressesUiModel?>(size)
            }
    }

    /**
     * Throws if either string read back is null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )
}
