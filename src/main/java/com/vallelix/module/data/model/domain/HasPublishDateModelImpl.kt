package com.vallelix.module.data.model.domain

import java.time.ZonedDateTime

data class HasPublishDateModelImpl(
    override val eid: String,
    override val type: MessageModel.Type,
    override val permissions: String,
    override val publishAt: ZonedDateTime?,
) : HasPublishDateModel, MessageModel {
    /**
     * Keeps eid, type and permissions of the wrapped model and sets a new publish time.
     */
    constructor(originalDateWrapper: MessageModel, time: ZonedDateTime?) : this(
        originalDateWrapper.eid,
        originalDateWrapper.type,
        originalDateWrapper.permissions,
        time
    )
}
