/*
 * Holds the display data of one user for UI code and makes it Parcelable. writeToParcel writes the
 * fields one at a time in a fixed order, and the Parcel constructor, called by CREATOR, reads them
 * back in that same order. Both methods must change together: adding or reordering a field in only
 * one of them would shift every value read after it.
 */
package com.vallelix.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.vallelix.module.data.model.domain.HasEventModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.service.Status

data class UserUiModel(
    val eid: String,
    val name: String,
    val avatarUri: String?,
    val jobTitle: String? = null,
    val onlineStatus: Status? = null,
    val isDnd: Boolean = false,
    val isExternal: Boolean = false,
    val rsvpStatus: HasEventModel.EventResponse? = null,
    val isSelected: Boolean = false,
    val userState: UserModel.UserState,
    val pronoun: String? = null,
    val isAdmin: Boolean = false,
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null eid, name or
     * userState string makes the !! throw. Booleans come back from ints, where any nonzero value
     * means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(UserUiModel::class.java.classLoader),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else HasEventModel.EventResponse.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        UserModel.UserState.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readInt() != 0
    )

    /**
     * Counts both DELETED and ANONYMIZED users as deleted. Every other state returns false.
     */
    fun isDeleted(): Boolean {
        return userState == UserModel.UserState.DELETED || userState == UserModel.UserState.ANONYMIZED
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eid)
        parcel.writeString(name)
        parcel.writeString(avatarUri)
        parcel.writeString(jobTitle)
        parcel.writeParcelable(onlineStatus, flags)
        parcel.writeInt(if (isDnd) 1 else 0)
        parcel.writeInt(if (isExternal) 1 else 0)
        // A 0/1 presence flag comes before the enum name, so the reader knows whether to read a
        // string at all.
        if (rsvpStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(rsvpStatus.name)
        }
        parcel.writeInt(if (isSelected) 1 else 0)
        // Stored as the constant's name, so the reader's valueOf needs a UserState constant with
        // that exact name.
        parcel.writeString(userState.name)
        parcel.writeString(pronoun)
        parcel.writeInt(if (isAdmin) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserUiModel> {
        override fun createFromParcel(parcel: Parcel): UserUiModel {
            return UserUiModel(parcel)
        }

        override fun newArray(size: Int): Array<UserUiModel?> {
            return arrayOfNulls(size)
        }

        /** A sample user for previews. */
        fun preview() = UserUiModel(
            eid = "eid",
            name = "Jane Doe",
            avatarUri = null,
            userState = UserModel.UserState.ACTIVE,
        )

        /** A sample admin for previews. */
        val previewAdmin: UserUiModel
            get() = preview().copy(isAdmin = true)
    }
}
