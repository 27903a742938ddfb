/*
 * Gson model of knowledge base pages, read through the nullable "_embedded" wrapper.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class KnowledgeBasePagesResponse(
    @SerializedName("_embedded")
    val embedded: Embedded?,
) {

    data class Embedded(
        @SerializedName("knowledge_base_page")
        val knowledgeBasePage: List<CustomPageResponse>,
    )
}
