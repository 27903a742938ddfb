/*
 * Carries the single flag isMyTasks across Android parcels, writing it as the int 1 or 0 and
 * reading any nonzero int back as true; the @JvmField CREATOR is the static field Android's
 * parceling looks up.
 */
package com.vallelix.viewmodel.selectusers

import android.os.Parcel
import android.os.Parcelable

data class TaskAuthorsInfo(
    val isMyTasks: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskAuthorsInfo> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isMyTasks) 1 else 0)
    }

    class Creator : Parcelable.Creator<TaskAuthorsInfo> {
        override fun createFromParcel(parcel: Parcel): TaskAuthorsInfo {
            return TaskAuthorsInfo(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<TaskAuthorsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
