/*
 * Implements AcknowledgeableModel as a plain data class, with a copy constructor that changes only
 * whether acknowledgement is requested.
 */
package com.vallelix.module.data.model.domain

/**
 * As a data class, equality covers all six fields, so toggling isAcknowledgeable yields an
 * instance that is not equal to the source.
 */
data class AcknowledgeableModelImpl(
    override val eid: String,
    override val type: MessageModel.Type,
    override val permissions: String,
    override val isAcknowledgeable: Boolean,
    override val isAcknowledgedByUser: Boolean,
    override val numAcknowledged: Int,
) : AcknowledgeableModel, MessageModel {
    /**
     * Keeps everything of the source but whether the message asks for acknowledgement.
     */
    constructor(source: AcknowledgeableModel, isAcknowledgeable: Boolean) : this(
        source.eid,
        source.type,
        source.permissions,
        isAcknowledgeable,
        source.isAcknowledgedByUser,
        source.numAcknowledged
    )
}
