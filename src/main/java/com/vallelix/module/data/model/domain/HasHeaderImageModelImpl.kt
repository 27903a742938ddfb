/*
 * Combines a message's eid, type and permissions with a header image and the eid of that image.
 */
package com.vallelix.module.data.model.domain

data class HasHeaderImageModelImpl(
    override val eid: String,
    override val type: MessageModel.Type,
    override val permissions: String,
    override val headerImage: String? = null,
    override val headerEid: String?
) : HasHeaderImageModel, MessageModel {

    /**
     * Sets headerImage to null and stores only the given eid as headerEid.
     */
    constructor(messageModel: MessageModel, headerImageEid: String?) : this(
        messageModel.eid,
        messageModel.type,
        messageModel.permissions,
        null,
        headerImageEid
    )

}
