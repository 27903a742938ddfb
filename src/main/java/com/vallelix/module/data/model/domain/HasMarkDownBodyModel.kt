package com.vallelix.module.data.model.domain

interface HasMarkDownBodyModel : MessageModel {
    /**
     * Empty when the message has no markdown form.
     */
    val markdownBody: String
}
