package com.vallelix.module.data.model.domain

/**
 * One attachment of a message (a file, image, video or embedded URL); its eid is the attachment's
 * own.
 */
interface AttachmentModel : MessageModel
