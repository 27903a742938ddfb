/*
 * Holds a network id, a channel id and an optional message id and parent message id as an
 * ExternalNavigator. It is written to a Parcel as four strings in constructor order, and CREATOR
 * reads them back in the same order.
 */
package com.vallelix.controller.externalnavigation

import android.os.Parcel
import android.os.Parcelable

data class StreamPushMessage(
    val networkEid: String,
    val channelId: String,
    val messageId: String? = null,
    val parentMessageId: String? = null
) :
    ExternalNavigator() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(networkEid)
        dest.writeString(channelId)
        dest.writeString(messageId)
        dest.writeString(parentMessageId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StreamPushMessage> = object : Parcelable.Creator<StreamPushMessage> {
            // The two !! calls hold because networkEid and channelId are non-null, so
            // writeToParcel never writes null at those slots. A parcel with null there throws
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel) = StreamPushMessage(
                networkEid = parcel.readString()!!,
                channelId = parcel.readString()!!,
                messageId = parcel.readString(),
                parentMessageId = parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<StreamPushMessage>(size)
        }
    }
}
