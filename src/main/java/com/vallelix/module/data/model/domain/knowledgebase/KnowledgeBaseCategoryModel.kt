/*
 * Describes a knowledge base category through its parent link, display fields, article and
 * subcategory counts, highlight time and recipients. It overrides the generated equals and
 * hashCode so that both work over one chosen set of fields. hashCode mixes exactly the fields that
 * equals checks, so equal instances always hash alike. Because parentCategory holds another
 * instance of the same class, both methods recurse up the parent chain.
 */
package com.vallelix.module.data.model.domain.knowledgebase

import com.vallelix.module.data.model.domain.HasRecipientsModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RecipientModel
import java.time.ZonedDateTime

data class KnowledgeBaseCategoryModel(
    override val eid: String,
    override val type: MessageModel.Type,
    override val permissions: String,
    val parentCategoryEID: String?,
    val title: String,
    val description: String?,
    val iconColor: String,
    val iconName: String,
    val headerBackgroundUrl: String?,
    val numArticles: Int,
    val numSubCategories: Int,
    val numSubArticles: Int,
    val highlightedAt: ZonedDateTime? = null,
    val parentCategory: KnowledgeBaseCategoryModel?,
    override val recipients: List<RecipientModel>,
    override val numRecipients: Int
) : HasRecipientsModel {

    // type and permissions are not part of equality
    override fun hashCode(): Int {
        // Uses 31-multiplier accumulation; a null nullable field adds 0, and the Int counts are
        // added as they are.
        var result = eid.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + iconColor.hashCode()
        result = 31 * result + iconName.hashCode()
        result = 31 * result + (parentCategoryEID?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (headerBackgroundUrl?.hashCode() ?: 0)
        result = 31 * result + numRecipients
        result = 31 * result + numArticles
        result = 31 * result + numSubCategories
        result = 31 * result + numSubArticles
        result = 31 * result + (highlightedAt?.hashCode() ?: 0)
        // List hashing depends on element order, which matches the order-sensitive list comparison
        // in equals.
        result = 31 * result + recipients.hashCode()
        // Calls the parent's own hashCode, so the cost grows with the depth of the parent chain.
        result = 31 * result + (parentCategory?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass also rejects a null other, since its javaClass is null and never
        // matches.
        if (javaClass != other?.javaClass) return false
        other as KnowledgeBaseCategoryModel
        if (other.eid != eid) return false
        if (other.parentCategoryEID != parentCategoryEID) return false
        if (other.title != title) return false
        if (other.iconColor != iconColor) return false
        if (other.iconName != iconName) return false
        if (other.description != description) return false
        if (other.headerBackgroundUrl != headerBackgroundUrl) return false
        if (other.numRecipients != numRecipients) return false
        if (other.numArticles != numArticles) return false
        if (other.numSubCategories != numSubCategories) return false
        if (other.numSubArticles != numSubArticles) return false
        if (other.highlightedAt != highlightedAt) return false
        // Recipients compare element by element in list order, so the same recipients in a
        // different order are unequal.
        if (other.recipients != recipients) return false
        // Calls this same equals on the parents, walking both chains until one differs or both
        // end.
        if (other.parentCategory != parentCategory) return false
        return true
    }
}
