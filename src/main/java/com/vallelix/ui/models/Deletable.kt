/*
 * A message counts as deleted whenever its deleted text is non-null.
 */
package com.vallelix.ui.models

interface Deletable : Message {
    val deletedText: String?

    fun isDeleted(): Boolean = deletedText != null
}
