/*
 * Pairs a recipient label with an optional parent label.
 */
package com.vallelix.ui.models

data class RecipientTitle(val recipient: String, val recipientParent: String?)
