/*
 * Holds a message's restriction state on its own; the secondary constructor takes eid, type and
 * permissions from a source model and sets a new state.
 */
package com.vallelix.module.data.model.domain

data class HasRestrictableModelImpl(
    override val eid: String,
    override val type: MessageModel.Type,
    override val permissions: String,
    override val restrictionState: RestrictableModel.State,
) : RestrictableModel, MessageModel {
    constructor(source: MessageModel, restrictionState: RestrictableModel.State) : this(
        source.eid,
        source.type,
        source.permissions,
        restrictionState
    )
}
