/*
 * Plain data carrier implementing MessageModel with only its three fields.
 */
package com.vallelix.module.data.model.domain

data class MessageModelImpl(
    override val eid: String,
    override val type: MessageModel.Type,
    override val permissions: String
) :
    MessageModel
