/*
 * Holds one knowledge-base category: its counts, icon, header image, recipients and an optional
 * parent category. The data-class equals and hashCode are replaced by hand-written ones that use
 * the same set of fields, so equal objects always hash alike. Parent categories are compared and
 * hashed recursively, so the cost grows with the depth of the parent chain.
 */
package com.vallelix.module.data.model.domain

data class KnowledgeBaseCategoryModel(
    override val eid: String,
    override val type: MessageModel.Type,
    override val permissions: String,
    val parentCategoryEID: String?,
    val title: String,
    val description: String?,
    val iconColor: String,
    val iconName: String,
    val headerBackgroundUrl: String,
    val numArticles: Int,
    val numSubCategories: Int,
    val numSubArticles: Int,
    val parentCategory: KnowledgeBaseCategoryModel?,
    override val recipients: List<RecipientModel>,
    override val numRecipients: Int,
) : HasRecipientsModel {

    // type and permissions are left out of equality and hashing
    override fun hashCode(): Int {
        // Folds each field in as result = 31 * result + hash, and a null field adds 0.
        var result = eid.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + iconColor.hashCode()
        result = 31 * result + iconName.hashCode()
        result = 31 * result + (parentCategoryEID?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + headerBackgroundUrl.hashCode()
        // Int counts are added as their own value.
        result = 31 * result + numRecipients
        result = 31 * result + numArticles
        result = 31 * result + numSubCategories
        result = 31 * result + numSubArticles
        result = 31 * result + recipients.hashCode()
        // Hashes the whole parent chain recursively.
        result = 31 * result + (parentCategory?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null argument fails here too, because other?.javaClass is then null.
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
        // List equality compares elements in order, so the same recipients in a different order
        // are not equal.
        if (other.recipients != recipients) return false
        if (other.parentCategory != parentCategory) return false

        return true
    }
}
