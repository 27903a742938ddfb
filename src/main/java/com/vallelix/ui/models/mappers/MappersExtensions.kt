/*
 * Small domain-to-UI conversions. A user state maps one-to-one onto an author state. An
 * acknowledgeable model becomes an Acknowledgeable snapshot. The interaction flags become an
 * EndUserMetadata whose permissions string names only the comment and like permissions that are
 * granted.
 */
package com.vallelix.ui.models.mappers

import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.AcknowledgeableModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.models.Acknowledgeable
import com.vallelix.ui.models.AuthorState

/**
 * The when has no else branch, so adding a UserState constant without a matching AuthorState stops
 * compilation.
 */
fun UserModel.UserState.toUiModel(): AuthorState {
    return when (this) {
        UserModel.UserState.ACTIVE -> AuthorState.ACTIVE
        UserModel.UserState.PENDING -> AuthorState.PENDING
        UserModel.UserState.ANONYMIZED -> AuthorState.ANONYMIZED
        UserModel.UserState.DELETED -> AuthorState.DELETED
    }
}

/**
 * The properties are copied when the object is created, so later changes to the source model are
 * not reflected.
 */
fun AcknowledgeableModel.toAcknowledgeableUiModel() = object : Acknowledgeable {
    override val eid = this@toAcknowledgeableUiModel.eid
    override val type = this@toAcknowledgeableUiModel.type
    override val permissions = this@toAcknowledgeableUiModel.permissions
    override val isAcknowledgeable = this@toAcknowledgeableUiModel.isAcknowledgeable
    override val isAcknowledgedByUser = this@toAcknowledgeableUiModel.isAcknowledgedByUser
    override val numAcknowledged = this@toAcknowledgeableUiModel.numAcknowledged
}

/**
 * Only values equal to true survive, so false or null drops that permission. In order, comment
 * then like, the names are joined with commas. Example: (true, null) gives only the comment name,
 * and (false, false) gives an empty string.
 */
fun createMetadataWithInteractionPermissions(isCommentable: Boolean, isReactable: Boolean?) = MessageResponse.EndUserMetadata(
    permissions = mapOf(
        MessageModel.MessagePermission.COMMENT.permission to isCommentable,
        MessageModel.MessagePermission.LIKE.permission to isReactable,
    ).filterValues { it == true }.keys.joinToString(",")
)
