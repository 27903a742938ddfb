/*
 * Describes a recipient group with emblem thumbnails, a parent chain and optional membership
 * metadata, where identity depends on eid alone.
 */
package com.vallelix.module.data.model.domain

data class RecipientGroupModel(
    val eid: String,
    val type: String,
    val emblemThumbnailUrl: String?,
    val defaultEmblemThumbnailUrl: String?,
    val groupType: GroupType,
    val name: String,
    val parent: RecipientGroupModel?,
    val endUserMetadata: EndUserMetadata?
) {
    // Groups are considered equal when their eids match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or an object of another class is never equal.
        if (javaClass != other?.javaClass) return false
        return (other as RecipientGroupModel).eid == this.eid
    }

    override fun hashCode(): Int {
        // Hashing only eid keeps hashCode consistent with equals, so sets and maps treat groups
        // with the same eid as one.
        return eid.hashCode()
    }

    data class EndUserMetadata(
        val permissions: String,
        val role: String,
        val isMember: Boolean
    )
}
