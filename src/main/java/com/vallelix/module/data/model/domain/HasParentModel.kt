package com.vallelix.module.data.model.domain

interface HasParentModel : MessageModel {
    /**
     * Eid of the message this one belongs to, or null.
     */
    val parentEid: String?
}
