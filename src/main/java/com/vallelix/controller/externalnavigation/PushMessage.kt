/*
 * Carries a push notification's title, body and routing identifiers as an ExternalNavigator that
 * can be written to and rebuilt from an Android Parcel. writeToParcel writes title and body, then
 * passes the same Parcel to the nested Extra, which appends its eight strings. CREATOR reads them
 * back in that same order, and Extra.CREATOR consumes the tail. Extra's SerializedName annotations
 * let Gson map JSON keys such as messageEID onto its Kotlin properties.
 */
package com.vallelix.controller.externalnavigation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PushMessage(
    val title: String?,
    val body: String?,
    val extra: Extra
) : ExternalNavigator() {
    override fun describeContents() = 0

    /**
     * The write order is the parcel layout: two strings, then Extra's eight, ten in all.
     * Reordering here without the same change in createFromParcel shifts every later field, and
     * null strings come back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(body)
        extra.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushMessage> =
            object : Parcelable.Creator<PushMessage> {
                // Extra.CREATOR reads from the parcel's current position, so it must run after
                // title and body have been read.
                override fun createFromParcel(parcel: Parcel) =
                    PushMessage(
                        title = parcel.readString(),
                        body = parcel.readString(),
                        extra = Extra.CREATOR.createFromParcel(parcel)
                    )
                override fun newArray(size: Int) = arrayOfNulls<PushMessage>(size)
            }
    }

    /**
     * The type property has no annotation, so Gson matches it by its own name; every other
     * property takes the JSON key named in its SerializedName.
     */
    data class Extra(
        val type: String?,
        @SerializedName("messageType")
        val pushMessageType: String?,
        @SerializedName("conversationEID")
        val conversationEid: String?,
        @SerializedName("networkEID")
        val networkEid: String?,
        @SerializedName("messageEID")
        val messageEid: String?,
        @SerializedName("journeyEID")
        val journeyEid: String?,
        @SerializedName("commentEID")
        val commentEid: String?,
        @SerializedName("parentCommentEID")
        val parentCommentEid: String?
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(pushMessageType)
            dest.writeString(conversationEid)
            dest.writeString(networkEid)
            dest.writeString(messageEid)
            dest.writeString(journeyEid)
            dest.writeString(commentEid)
            dest.writeString(parentCommentEid)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Extra> =
                object : Parcelable.Creator<Extra> {
                    override fun createFromParcel(parcel: Parcel) =
                        Extra(
                            type = parcel.readString(),
                            pushMessageType = parcel.readString(),
                            conversationEid = parcel.readString(),
                            networkEid = parcel.readString(),
                            messageEid = parcel.readString(),
                            journeyEid = parcel.readString(),
                            commentEid = parcel.readString(),
                            parentCommentEid = parcel.readString()
                        )

                    override fun newArray(size: Int) = arrayOfNulls<Extra>(size)
                }
        }
    }
}
