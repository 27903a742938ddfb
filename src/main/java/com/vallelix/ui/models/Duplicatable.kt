package com.vallelix.ui.models

/**
 * A message that may be a duplicate of another; originalAuthorName names the author of the original.
 */
interface Duplicatable : Message {
    val isDuplicated: Boolean
    val originalAuthorName: String?
}
