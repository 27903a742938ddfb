package com.vallelix.module.data.model.domain

interface HasHtmlBodyModel : MessageModel {
    /**
     * Null when the message has no HTML body.
     */
    val htmlBody: String?
}
