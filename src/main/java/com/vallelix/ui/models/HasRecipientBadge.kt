package com.vallelix.ui.models

/**
 * A message with a badge naming its recipients; null when none is shown.
 */
interface HasRecipientBadge : Message {
    val recipientsBadge: RecipientsBadge?
}
