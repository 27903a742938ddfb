/*
 * Converts a tag between this wire shape and TagModel, copying eid and the recommended name and
 * language one to one in both directions.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName
import com.vallelix.module.data.model.domain.TagModel
import com.vallelix.module.data.model.domain.TagTranslationModel

/**
 * A task tag with the translation that the server recommends for the user's language.
 */
data class TagResponse(
    @SerializedName("EID")
    val eid: String,
    val recommended: Translation,
) {
    data class Translation(
        val name: String,
        val language: String,
    )

    companion object {
        fun toDomain(tag: TagResponse): TagModel =
            TagModel(tag.eid, TagTranslationModel(tag.recommended.name, tag.recommended.language))

        fun fromDomain(tag: TagModel): TagResponse =
            TagResponse(tag.eid, Translation(tag.recommended.name, tag.recommended.language))
    }
}
