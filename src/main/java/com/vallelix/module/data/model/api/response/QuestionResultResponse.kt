/*
 * Gson model of a graded question that pairs the correct choice with the submitted one; either may
 * be null.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class QuestionResultResponse(
    @SerializedName("EID")
    val eid: String,
    val title: String,
    val description: String?,
    val correctChoice: Choice?,
    val submittedChoice: Choice?
) {

    /**
     * Each choice's id comes from the JSON key EID.
     */
    data class Choice(
        @SerializedName("EID")
        val eid: String,
        val text: String
    )
}
