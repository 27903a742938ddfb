/*
 * A message model that also reports whether it has been read.
 */
package com.vallelix.module.data.model.domain

interface ReadableModel : MessageModel {
    val isRead: Boolean
}
