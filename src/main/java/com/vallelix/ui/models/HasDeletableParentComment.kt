package com.vallelix.ui.models

/**
 * A reply whose parent comment may have been deleted.
 */
interface HasDeletableParentComment : Message {
    val isParentCommentDeleted: Boolean
}
