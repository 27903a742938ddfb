package com.vallelix.ui.models

/**
 * A message addressed to a group or users: the title, the first recipient and how many more there are.
 */
interface HasRecipientTitle : Message {
    val recipientTitle: RecipientTitle?
    val recipientName: String?
    val moreRecipientsCount: Int?
}
