/*
 * Holds a markdown body on its own; the secondary constructor copies eid, type and permissions
 * from another message model.
 */
package com.vallelix.module.data.model.domain

data class HasMarkdownBodyModelImpl(
    override val eid: String,
    override val type: MessageModel.Type,
    override val permissions: String,
    override val markdownBody: String,
) : HasMarkDownBodyModel, MessageModel {
    constructor(source: MessageModel, markdownBody: String) : this(
        source.eid,
        source.type,
        source.permissions,
        markdownBody
    )
}
