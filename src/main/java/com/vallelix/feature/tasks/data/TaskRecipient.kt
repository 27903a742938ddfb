/*
 * Pairs a recipient's nullable thumbnail URL with whether that recipient is deleted.
 */
package com.vallelix.feature.tasks.data

data class TaskRecipient(val thumbnailUrl: String?, val isDeleted: Boolean)
