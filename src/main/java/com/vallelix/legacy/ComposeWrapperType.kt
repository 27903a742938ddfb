/*
 * Defines a closed set of Parcelable cases, each holding required or nullable string identifiers,
 * a flag, or an enum value, so any case can pass through an Android Parcel and be rebuilt on the
 * other side. Each case writes its fields in writeToParcel and rebuilds them in its own
 * CREATOR.createFromParcel, which must read the same kinds of values in the same order. The Parcel
 * stores no field names, so one mismatch shifts every later read. Booleans travel as ints and
 * enums travel by constant name. The field-less objects write one placeholder int, which their
 * creators read back and discard.
 */
package com.vallelix.legacy

import android.os.Parcel
import android.os.Parcelable
import com.vallelix.feature.compose.event.ComposeEventState
import com.vallelix.feature.files.FilesParentType
import com.vallelix.feature.profile.user.UserOrganizationsType

/**
 * Sealed, so a when over a ComposeWrapperType can be exhaustive without an else branch. Each
 * subclass supplies its own CREATOR, because the Parcelable framework looks up the static CREATOR
 * field on the concrete class, not on this base.
 */
sealed class ComposeWrapperType : Parcelable {

    /**
     * Holds two nullable strings and a flag. Every constructor parameter has a default, so
     * NewsComposer() is valid and parcels as null, null, 0.
     */
    data class NewsComposer(
        val newsEid: String? = null,
        val recipientEid: String? = null,
        val isRecipientNonChangeable: Boolean = false,
    ) : ComposeWrapperType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NewsComposer> = object : Parcelable.Creator<NewsComposer> {
                // Reads in write order: newsEid, recipientEid, then the flag. readString gives
                // back null where null was written, so both nullable fields round-trip unchanged.
                // Any nonzero int reads as true.
                override fun createFromParcel(parcel: Parcel) = NewsComposer(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                )

                // Parcelable.Creator requires this to build typed arrays. Every slot starts as
                // null.
                override fun newArray(size: Int): Array<NewsComposer?> = arrayOfNulls(size)
            }
        }

        /**
         * Returning 0 declares that the parcel carries no file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(newsEid)
            dest.writeString(recipientEid)
            // The flag is stored as 1 or 0 because the read side decodes it with readInt() != 0.
            // For example, true writes 1, and 1 != 0 reads back as true.
            dest.writeInt(if (isRecipientNonChangeable) 1 else 0)
        }
    }

    /**
     * Uses the same string, string, int layout as NewsComposer, with pollEid first. The bytes
     * alone do not say which case wrote them. Only the CREATOR that reads them decides the
     * resulting class.
     */
    data class PollComposer(
        val pollEid: String? = null,
        val recipientEid: String? = null,
        val isRecipientNonChangeable: Boolean = false,
    ) : ComposeWrapperType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PollComposer> = object : Parcelable.Creator<PollComposer> {
                // The reads must stay in the order pollEid, recipientEid, flag to mirror
                // writeToParcel below.
                override fun createFromParcel(parcel: Parcel) = PollComposer(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                )

                override fun newArray(size: Int): Array<PollComposer?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(pollEid)
            dest.writeString(recipientEid)
            dest.writeInt(if (isRecipientNonChangeable) 1 else 0)
        }
    }

    /**
     * This case also uses the string, string, int layout. To add a field, append the write and the
     * read at the same position in both methods.
     */
    data class UpdateComposer(
        val updateEid: String? = null,
        val recipientEid: String? = null,
        val isRecipientNonChangeable: Boolean = false,
    ) : ComposeWrapperType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UpdateComposer> = object : Parcelable.Creator<UpdateComposer> {
                override fun createFromParcel(parcel: Parcel) = UpdateComposer(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                )

                override fun newArray(size: Int): Array<UpdateComposer?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(updateEid)
            dest.writeString(recipientEid)
            dest.writeInt(if (isRecipientNonChangeable) 1 else 0)
        }
    }

    /**
     * Unlike the other composer cases, composerEventType has no default, so every caller must
     * choose one. It is written after the three shared fields.
     */
    data class EventComposer(
        val eventEid: String? = null,
        val recipientEid: String? = null,
        val isRecipientNonChangeable: Boolean = false,
        val composerEventType: ComposeEventState.ComposerEventType,
    ) : ComposeWrapperType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EventComposer> = object : Parcelable.Creator<EventComposer> {
                // The enum is rebuilt from its name with valueOf. A null name fails the !! with a
                // NullPointerException. A name that matches no constant throws
                // IllegalArgumentException, so renaming a constant makes names that were already
                // written unreadable.
                override fun createFromParcel(parcel: Parcel) = EventComposer(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    ComposeEventState.ComposerEventType.valueOf(parcel.readString()!!),
                )

                override fun newArray(size: Int): Array<EventComposer?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(eventEid)
            dest.writeString(recipientEid)
            dest.writeInt(if (isRecipientNonChangeable) 1 else 0)
            // Writes the constant's name rather than its ordinal, so reordering the enum's
            // constants does not change what is read back.
            dest.writeString(composerEventType.name)
        }
    }

    /**
     * Holds a single non-null id. The !! on read throws a NullPointerException if that position
     * holds null. Writing this non-null field never puts null there.
     */
    data class EventDetail(val eventEid: String) : ComposeWrapperType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EventDetail> = object : Parcelable.Creator<EventDetail> {
                override fun createFromParcel(parcel: Parcel) = EventDetail(parcel.readString()!!)

                override fun newArray(size: Int): Array<EventDetail?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(eventEid)
        }
    }

    /**
     * The users list is written with a length prefix, followed by the flag. List order and
     * duplicates are kept, and an empty list reads back empty.
     */
    data class StreamChatThreadByUsers(
        val users: List<String>,
        val isGroupChat: Boolean = false,
    ) : ComposeWrapperType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StreamChatThreadByUsers> = object : Parcelable.Creator<StreamChatThreadByUsers> {
                // createStringArrayList returns a fresh ArrayList. The rebuilt users list
                // therefore equals the original by content but is a separate instance. It returns
                // null only when a null list was written, and the !! turns that case into an
                // exception.
                override fun createFromParcel(parcel: Parcel) = StreamChatThreadByUsers(
                    parcel.createStringArrayList()!!,
                    parcel.readInt() != 0,
                )

                override fun newArray(size: Int): Array<StreamChatThreadByUsers?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeStringList(users)
            dest.writeInt(if (isGroupChat) 1 else 0)
        }
    }

    /**
     * channelId is required, while both message ids may be null. All three strings are written and
     * read in declaration order.
     */
    data class StreamChatThread(
        val channelId: String,
        val messageId: String? = null,
        val parentMessageId: String? = null,
    ) : ComposeWrapperType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StreamChatThread> = object : Parcelable.Creator<StreamChatThread> {
                // Only the first read carries !!, matching the one non-nullable parameter. For
                // example, StreamChatThread("c", null, "p") parcels as "c", null, "p" and reads
                // back as an equal value.
                override fun createFromParcel(parcel: Parcel) = StreamChatThread(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                )

                override fun newArray(size: Int): Array<StreamChatThread?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(channelId)
            dest.writeString(messageId)
            dest.writeString(parentMessageId)
        }
    }

    /**
     * Holds one required string. Several other single-id cases share this exact byte layout, so
     * the payload alone cannot tell them apart.
     */
    data class StreamDirectChannelInfo(val channelId: String) : ComposeWrapperType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StreamDirectChannelInfo> = object : Parcelable.Creator<StreamDirectChannelInfo> {
                override fun createFromParcel(parcel: Parcel) = StreamDirectChannelInfo(
                    parcel.readString()!!,
                )

                override fun newArray(size: Int): Array<StreamDirectChannelInfo?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(channelId)
        }
    }

    /**
     * Like EventDetail, this case has one non-null id, written with writeString and read back with
     * readString()!!.
     */
    data class NewsDetail(val newsEid: String) : ComposeWrapperType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NewsDetail> = object : Parcelable.Creator<NewsDetail> {
                override fun createFromParcel(parcel: Parcel) = NewsDetail(parcel.readString()!!)

                override fun newArray(size: Int): Array<NewsDetail?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(newsEid)
        }
    }

    /**
     * Holds a single required id, using the same one-string layout and null check as NewsDetail.
     */
    data class UpdateDetail(val updateEid: String) : ComposeWrapperType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UpdateDetail> = object : Parcelable.Creator<UpdateDetail> {
                override fun createFromParcel(parcel: Parcel) = UpdateDetail(parcel.readString()!!)

                override fun newArray(size: Int): Array<UpdateDetail?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(updateEid)
        }
    }

    /**
     * Holds a single required id. A null at that position on read throws before a PollDetail is
     * built.
     */
    data class PollDetail(val pollEid: String) : ComposeWrapperType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PollDetail> = object : Parcelable.Creator<PollDetail> {
                override fun createFromParcel(parcel: Parcel) = PollDetail(parcel.readString()!!)

                override fun newArray(size: Int): Array<PollDetail?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(pollEid)
        }
    }

    /**
     * Holds a single required userEid, written and read as one string.
     */
    data class UserProfile(val userEid: String) : ComposeWrapperType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserProfile> = object : Parcelable.Creator<UserProfile> {
                override fun createFromParcel(parcel: Parcel) = UserProfile(parcel.readString()!!)

                override fun newArray(size: Int): Array<UserProfile?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(userEid)
        }
    }

    /**
     * Two required ids are read in the order parentCommentEid, then parentEid. Both are plain
     * strings, so swapping the two reads would silently exchange their values instead of failing.
     */
    data class CommentsThread(val parentCommentEid: String, val parentEid: String) : ComposeWrapperType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CommentsThread> = object : Parcelable.Creator<CommentsThread> {
                override fun createFromParcel(parcel: Parcel) = CommentsThread(
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int): Array<CommentsThread?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(parentCommentEid)
            dest.writeString(parentEid)
        }
    }

    /**
     * Holds one required groupEid, with the same layout as the other single-id cases.
     */
    data class GroupProfile(val groupEid: String) : ComposeWrapperType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GroupProfile> = object : Parcelable.Creator<GroupProfile> {
                override fun createFromParcel(parcel: Parcel) = GroupProfile(parcel.readString()!!)

                override fun newArray(size: Int): Array<GroupProfile?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(groupEid)
        }
    }

    /**
     * A data object has one shared instance, so the creator returns AddBio itself instead of
     * building a value. Checks such as `is AddBio` or `== AddBio` still hold after unparceling.
     */
    data object AddBio : ComposeWrapperType() {
        @JvmField
        val CREATOR: Parcelable.Creator<AddBio> = object : Parcelable.Creator<AddBio> {
            // Reads and ignores the int that writeToParcel wrote. This consumes the same bytes and
            // keeps the parcel position where any following value expects it.
            override fun createFromParcel(parcel: Parcel): AddBio {
                parcel.readInt()
                return AddBio
            }

            override fun newArray(size: Int): Array<AddBio?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A placeholder: its value is never checked. Only its presence matters, and the
            // readInt in the creator must match it.
            dest.writeInt(1)
        }
    }

    /**
     * Has the same layout as GroupProfile. Data-class equality still separates the two: a
     * GroupProfile and a GroupProfileDetails with the same groupEid are different classes and are
     * never equal.
     */
    data class GroupProfileDetails(val groupEid: String) : ComposeWrapperType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GroupProfileDetails> = object : Parcelable.Creator<GroupProfileDetails> {
                override fun createFromParcel(parcel: Parcel) = GroupProfileDetails(parcel.readString()!!)

                override fun newArray(size: Int): Array<GroupProfileDetails?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(groupEid)
        }
    }

    /**
     * Writes userEid, then the enum's constant name. The read rebuilds the enum with valueOf, so a
     * name with no matching constant throws IllegalArgumentException.
     */
    data class UserProfileOrganizations(val userEid: String, val type: UserOrganizationsType) : ComposeWrapperType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserProfileOrganizations> = object : Parcelable.Creator<UserProfileOrganizations> {
                override fun createFromParcel(parcel: Parcel) = UserProfileOrganizations(parcel.readString()!!, UserOrganizationsType.valueOf(parcel.readString()!!))

                override fun newArray(size: Int): Array<UserProfileOrganizations?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(userEid)
            dest.writeString(type.name)
        }
    }

    /**
     * Has the same single-string layout as UserProfile. The two differ only by class.
     */
    data class UserProfileDetails(val userEid: String) : ComposeWrapperType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserProfileDetails> = object : Parcelable.Creator<UserProfileDetails> {
                override fun createFromParcel(parcel: Parcel) = UserProfileDetails(parcel.readString()!!)

                override fun newArray(size: Int): Array<UserProfileDetails?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(userEid)
        }
    }

    /**
     * Pairs a required parentEid with a FilesParentType stored by name. It follows the same rules
     * as UserProfileOrganizations: name rather than ordinal on write, valueOf on read.
     */
    data class FilesScreen(val parentEid: String, val parentType: FilesParentType) : ComposeWrapperType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FilesScreen> = object : Parcelable.Creator<FilesScreen> {
                override fun createFromParcel(parcel: Parcel) = FilesScreen(parcel.readString()!!, FilesParentType.valueOf(parcel.readString()!!))

                override fun newArray(size: Int): Array<FilesScreen?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(parentEid)
            dest.writeString(parentType.name)
        }
    }

    /**
     * A field-less case using the same one-int placeholder scheme as AddBio.
     */
    data object Tasks : ComposeWrapperType() {
        @JvmField
        val CREATOR: Parcelable.Creator<Tasks> = object : Parcelable.Creator<Tasks> {
            // Consumes the placeholder int before returning the singleton, so the parcel position
            // stays in step with the write.
            override fun createFromParcel(parcel: Parcel): Tasks {
                parcel.readInt()
                return Tasks
            }

            override fun newArray(size: Int): Array<Tasks?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Another field-less singleton. It writes 1 and its creator reads one int, as Tasks does.
     */
    data object ScheduledPosts : ComposeWrapperType() {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduledPosts> = object : Parcelable.Creator<ScheduledPosts> {
            override fun createFromParcel(parcel: Parcel): ScheduledPosts {
                parcel.readInt()
                return ScheduledPosts
            }

            override fun newArray(size: Int): Array<ScheduledPosts?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Holds one required channelId, written and read as a single string.
     */
    data class StreamMediaBrowser(val channelId: String) : ComposeWrapperType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StreamMediaBrowser> = object : Parcelable.Creator<StreamMediaBrowser> {
                override fun createFromParcel(parcel: Parcel) = StreamMediaBrowser(parcel.readString()!!)

                override fun newArray(size: Int): Array<StreamMediaBrowser?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(channelId)
        }
    }

    /**
     * Has the same single channelId layout as StreamMediaBrowser, but a distinct class, so the two
     * are never equal.
     */
    data class StreamFileBrowser(val channelId: String) : ComposeWrapperType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StreamFileBrowser> = object : Parcelable.Creator<StreamFileBrowser> {
                override fun createFromParcel(parcel: Parcel) = StreamFileBrowser(parcel.readString()!!)

                override fun newArray(size: Int): Array<StreamFileBrowser?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(channelId)
        }
    }

    /**
     * Holds one required channelId, using the same one-string layout as the other channel cases.
     */
    data class StreamPinnedMessages(val channelId: String) : ComposeWrapperType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StreamPinnedMessages> = object : Parcelable.Creator<StreamPinnedMessages> {
                // A null at this position fails the !! instead of producing a StreamPinnedMessages
                // with a missing channelId.
                override fun createFromParcel(parcel: Parcel) = StreamPinnedMessages(parcel.readString()!!)

                override fun newArray(size: Int): Array<StreamPinnedMessages?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(channelId)
        }
    }
}
