/*
 * Holds a network's eid, name and thumbnail, plus the optional email and token used to confirm an
 * address. It is made Parcelable by hand so it can pass through a Bundle.
 */
package com.vallelix.feature.emailconfirmation

import android.os.Parcel
import android.os.Parcelable

data class NetworkInfoModel(
    val eid: String,
    val name: String,
    val emailToConfirm: String? = null,
    val token: String? = null,
    val thumbnail: String?
) :
    Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(eid)
        writeString(name)
        writeString(emailToConfirm)
        writeString(token)
        writeString(thumbnail)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NetworkInfoModel> {
            // Reads the values back in the same order writeToParcel writes them. The casts on eid
            // and name throw if those slots come back null.
            override fun createFromParcel(source: Parcel) = NetworkInfoModel(
                source.readString() as String,
                source.readString() as String,
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<NetworkInfoModel?> = arrayOfNulls(size)
        }
    }
}
