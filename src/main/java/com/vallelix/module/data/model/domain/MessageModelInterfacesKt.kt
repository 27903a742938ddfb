/*
 * Gives FileModel an isDirectory property taken from isDirectoryMimeType(mimeType).
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.other.isDirectoryMimeType

val FileModel.isDirectory
    get() = isDirectoryMimeType(this.mimeType)
