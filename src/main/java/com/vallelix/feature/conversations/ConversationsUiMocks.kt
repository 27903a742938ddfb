/*
 * Builds fixed sample data for the conversations screens: 20 conversation summaries and a
 * 25-message thread. Each entry is derived from its index alone, through the shared when-lookups
 * for names, texts and statuses, so each call returns equal content in a new mutable list. Group
 * chats, announcements, attachments and sender side all come from modulo or exact-index checks.
 */
package com.vallelix.feature.conversations

import com.vallelix.feature.conversations.list.ConversationUiModel
import com.vallelix.feature.conversations.thread.ConversationMessageUiModel
import com.vallelix.module.data.model.domain.HasAnnouncementTypeModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.util.file.FileIcon
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import nl.vallelix.libema.R

fun createConversations() = mutableListOf<ConversationUiModel>().apply {
    repeat(20) { idx -> add(createLastMessageByIndex(idx)) }
}

private fun createLastMessageByIndex(idx: Int): ConversationUiModel {
    // Every third index (0, 3, 6, ...) is a group chat, and hasLongName matters only for those:
    // indices 3, 9 and 15 get the first participant text, while 0, 6, 12 and 18 get the second.
    val isGroupChat = idx % 3 == 0
    val hasLongName = idx % 6 != 0

    // Only indices 1 to 9 have their own text; index 0 and indices 10 to 19 share the fallback
    // line.
    val messageText = when (idx) {
        1 -> "Hey, how are you?"
        2 -> "Who won last night?"
        3 -> "Well, maybe we should go to the cinema?"
        4 -> "When we came to the restaurant, the waiter..."
        5 -> "How old is your dog?"
        6 -> "Where's that document?"
        7 -> "Bob left actually."
        8 -> "No, I don't."
        9 -> "What's the weather like?"
        else -> "So we went to this bar and the barman..."
    }

    val userName = if (hasLongName) "Sander, Alex and $idx more" else "Jordan, Fjodor and $idx more"
    // Subtracts idx hours and idx squared minutes from 17:54, and LocalTime wraps past midnight:
    // idx 3 gives 14:45, shown as 02:45 PM, and idx 15 wraps to 23:09. The AM/PM marker follows
    // the default locale.
    val lastActivityTime = LocalTime.of(17, 54).withNano(0)
        .minusHours(idx.toLong()).minusMinutes(idx.toLong() * idx.toLong())
        .format(DateTimeFormatter.ofPattern("hh:mm a"))

    // Arguments are positional, so their order must match the ConversationUiModel constructor.
    // Person name and status are passed only for one-to-one chats, while group chats get the
    // participant summary and a fixed sender label instead.
    return ConversationUiModel(
        idx.toString(),
        false,
        isGroupChat.not(),
        if (isGroupChat.not()) getPersonNameByIndex(idx) else null,
        if (isGroupChat.not()) getPersonNameByIndex(idx) else null,
        false,
        "",
        if (isGroupChat) userName else getPersonNameByIndex(idx),
        "$lastActivityTime today",
        if (isGroupChat) "May Julie" else null,
        messageText,
        lastActivityTime,
        idx > 2,
        getStatusByIndex(idx).first.takeIf { isGroupChat.not() },
        getStatusByIndex(idx).second.takeIf { isGroupChat.not() },
        true,
    )
}

/**
 * Indices 1 to 8 map to fixed names. Any other index, including 0 and every thread index from 9
 * up, gets a generated name with the index appended.
 */
private fun getPersonNameByIndex(idx: Int) = when (idx) {
    1 -> "Jacob Collier"
    2 -> "Karl Berger"
    3 -> "Nina Petrova"
    4 -> "Holden Caulfield"
    5 -> "Lena Horvat"
    6 -> "Bob Dylan"
    7 -> "Alice Cooper"
    8 -> "Vera Petrova"
    else -> "Mike $idx"
}

/**
 * Returns a text and colour-resource pair, and callers read first and second separately. Indices 3
 * and 5 have a colour but no text, and indices outside 1 to 8 have neither.
 */
private fun getStatusByIndex(idx: Int) = when (idx) {
    1 -> "Online" to R.color.status_online
    2 -> "Idle" to R.color.status_idle
    3 -> null to R.color.status_dnd
    4 -> "Online" to R.color.status_online
    5 -> null to R.color.status_dnd
    6 -> "Idle" to R.color.status_idle
    7 -> "Idle" to R.color.status_idle
    8 -> "Idle" to R.color.status_idle
    else -> null to null
}

/**
 * Produces one message for each index from 0 to 24, in order.
 */
fun createConversation() = mutableListOf<ConversationMessageUiModel>().apply {
    repeat(25) { idx -> add(createMessageByIndex(idx)) }
}

private fun createMessageByIndex(idx: Int): ConversationMessageUiModel {
    val message = when (idx) {
        1 -> "Hey, how are you?"
        2 -> "John added Jane and 2 others"
        3 -> (
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor " +
                "incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud " +
                "exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat."
            )
        4 -> "Do you want to go to the cinema?"
        5 -> "Some other time. I have homework..."
        6 -> "How old is your dog?"
        7 -> "I don't have a dog."
        8 -> "Oh, I thought you had one."
        9 -> "No, I don't."
        10 -> "Well, maybe we should go to the cinema?"
        11 -> "Aaand again..."
        12 -> "When we came to the restaurant, the waiter..."
        13 -> "So we went to this bar and the barman..."
        14 -> "What's the weather like?"
        15 -> "It's raining."
        16 -> "I'm not sure."
        17 -> "I think it's sunny."
        18 -> "I think it's snowy."
        19 -> "Well, I think it's sunny."
        else -> "Not sure."
    }

    // Every message gets the same time, two minutes before 17:54, which shows as 05:52 PM.
    val messageTime = LocalTime.of(17, 54).withNano(0)
        .minusMinutes(2).format(DateTimeFormatter.ofPattern("hh:mm a"))

    // Even indices are sent by the current user. Index 2 is the only announcement, index 3 alone
    // has an image and index 4 alone has two files. Every message is marked as having no neighbour
    // from the same author.
    return ConversationMessageUiModel(
        senderName = getPersonNameByIndex(idx),
        body = message,
        timestamp = messageTime,
        me = idx % 2 == 0,
        eid = idx.toString(),
        type = if (idx == 2) MessageModel.Type.ANNOUNCEMENT else MessageModel.Type.PRIVATE,
        announcementType = if (idx == 2) HasAnnouncementTypeModel.Type.PARTICIPANT_JOINED else null,
        beforeSeparator = null,
        images = when (idx) {
            3 -> listOf(
                AttachmentUiModel.Image(
                    eid = "12345",
                    name = "sample image",
                    url = "",
                    previewUrlBig = null,
                    previewUrlSmall = null,
                    width = 200,
                    height = 300,
                    previewUrlAttachment = null,
                    byteSize = "1.2 MB",
                    mimeType = "image/jpeg"
                )
            )
            else -> emptyList()
        },
        files = when (idx) {
            4 -> listOf(
                AttachmentUiModel.File(
                    eid = "12345",
                    smallIconResId = R.drawable.ic_file_pdf,
                    name = "The Sample PDF file",
                    fileName = "test file",
                    mimeType = "application/pdf",
                    byteSize = "1.2 MB",
                    fileUrl = "",
                    fullFileIcon = FileIcon.Static.Folder
                ),
                AttachmentUiModel.File(
                    eid = "12346",
                    smallIconResId = R.drawable.ic_file_excel,
                    name = "The Sample Excel file",
                    fileName = "test file",
                    mimeType = "application/msexcel",
                    byteSize = "42.5 KB",
                    fileUrl = "",
                    fullFileIcon = FileIcon.Static.Folder
                )
            )
            else -> emptyList()
        },
        isNextMessageSameAuthor = false,
        isPreviousMessageSameAuthor = false
    )
}
