package com.vallelix.module.data.model.domain

data class HasRecipientsModelImpl(
    override val eid: String,
    override val type: MessageModel.Type,
    override val permissions: String,
    override val numRecipients: Int,
    override val recipients: List<RecipientModel>,
) : HasRecipientsModel, MessageModel {
    /**
     * Keeps eid, type and permissions of the source; the count is given apart from the list.
     */
    constructor(source: MessageModel, numRecipients: Int, recipients: List<RecipientModel>) : this(
        source.eid,
        source.type,
        source.permissions,
        numRecipients,
        recipients
    )
}
