package com.vallelix.module.data.model.domain

interface HasHeaderImageModel : MessageModel {
    /**
     * URL of the header image, or null.
     */
    val headerImage: String?
    /**
     * Eid of the header image's file, or null.
     */
    val headerEid: String?
}
