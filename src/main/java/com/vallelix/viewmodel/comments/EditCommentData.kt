/*
 * Immutable value holding a compose title, comment eid and mentioning flag.
 */
package com.vallelix.viewmodel.comments

data class EditCommentData(
	val composeTitle: String,
	val commentEid: String,
	val isMentioningEnabled: Boolean
)
