package com.vallelix.module.data.model.domain

interface AcknowledgeableModel : MessageModel {
    /**
     * Whether readers are asked to acknowledge the message.
     */
    val isAcknowledgeable: Boolean
    val isAcknowledgedByUser: Boolean
    val numAcknowledged: Int
}
