/*
 * Assembles a page from its title, body and optional cover image plus seven supplied models, using
 * Kotlin class delegation so each capability interface is answered by the object passed in for it.
 * Identity, type and permissions come from the legacy message model instead and are read once in
 * the constructor. fromLegacyMessage builds the whole set from one MessageResponse by wrapping it
 * in each Legacy adapter. equals and hashCode compare a hand-picked set of fields.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

class PageModel(
    val title: String,
    val body: String,
    val coverImageUrl: String? = null,
    messageModel: LegacyMessageModel,
    hasAttachmentsModel: LegacyHasAttachmentsModel,
    hasKnowledgeBaseCategoryModel: HasKnowledgeBaseCategoryAndParentCategoryModel,
    hasRecipientsModel: HasRecipientsModel,
    hasAutoTranslationModel: LegacyHasAutoTranslationModel,
    hasCreatorModel: HasCreatorModel,
    hasModifierModel: HasModifierModel,
) : HasAttachmentsModel by hasAttachmentsModel,
    HasKnowledgeBaseCategoryAndParentCategoryModel by hasKnowledgeBaseCategoryModel,
    HasRecipientsModel by hasRecipientsModel,
    HasAutoTranslationModel by hasAutoTranslationModel,
    HasCreatorModel by hasCreatorModel,
    HasModifierModel by hasModifierModel {

    // Message identity and permissions are copied once from the legacy message model
    override val eid = messageModel.eid
    override val type = messageModel.type
    override val permissions = messageModel.permissions

    /**
     * Mixes the same eleven fields that equals compares, using the usual 31 multiplier, with a
     * null field adding 0. Both methods must keep the same field list, or equal pages could get
     * different hashes.
     */
    override fun hashCode(): Int {
        var result = eid.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + (coverImageUrl?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (parentCategory?.hashCode() ?: 0)
        result = 31 * result + (autoTranslation?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (creator?.hashCode() ?: 0)
        result = 31 * result + (modifiedAt?.hashCode() ?: 0)
        result = 31 * result + (modifier?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other or one of another class returns false here. Type, permissions and anything
        // delegated to the attachments or recipients models are never compared below.
        if (javaClass != other?.javaClass) return false

        other as PageModel

        if (other.eid != eid) return false
        if (other.title != title) return false
        if (other.body != body) return false
        if (other.coverImageUrl != coverImageUrl) return false
        if (other.category != category) return false
        if (other.parentCategory != parentCategory) return false
        if (other.autoTranslation != autoTranslation) return false
        if (other.createdAt != createdAt) return false
        if (other.creator != creator) return false
        if (other.modifiedAt != modifiedAt) return false
        if (other.modifier != modifier) return false

        return true
    }

    companion object {
        /**
         * checkNotNull throws IllegalStateException when the message has no title or body, so such
         * a message cannot become a page. The cover image may stay null.
         */
        fun fromLegacyMessage(message: MessageResponse) = with(message) {
            PageModel(
                title = checkNotNull(message.title),
                body = checkNotNull(message.body),
                coverImageUrl = message.headerBackgroundUrl,
                messageModel = LegacyMessageModel(message),
                hasAttachmentsModel = LegacyHasAttachmentsModel(message),
                hasKnowledgeBaseCategoryModel = LegacyHasKnowledgeBaseParentCategoryModel(message),
                hasRecipientsModel = LegacyHasRecipientsModel(message),
                hasAutoTranslationModel = LegacyHasAutoTranslationModel(message),
                hasCreatorModel = LegacyHasCreatorModel(message),
                hasModifierModel = LegacyHasModifierModel(message),
            )
        }
    }
}
