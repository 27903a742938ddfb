/*
 * Groups read and acknowledge counts with matching nullable text fields.
 */
package com.vallelix.ui.models

data class AuthorVisibleInfo(
    val acknowledgedBy: String?,
    val readBy: String?,
    val readCount: Int,
    val acknowledgeCount: Int,
)
