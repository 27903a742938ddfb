/*
 * Tag responses parsed from the list under the tags key of the JSON's _embedded object.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class TagCollectionResponse(
    @SerializedName("_embedded")
    val embedded: Embedded,
) {

    data class Embedded(
        @SerializedName("tags")
        val tags: List<TagResponse>,
    )
}
