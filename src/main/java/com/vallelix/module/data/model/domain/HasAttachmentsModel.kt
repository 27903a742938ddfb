/*
 * Gives a message the attachments it carries, of any kind.
 */
package com.vallelix.module.data.model.domain

interface HasAttachmentsModel : MessageModel {
    val attachments: List<AttachmentModel>
}
