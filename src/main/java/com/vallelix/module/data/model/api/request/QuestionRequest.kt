/*
 * Carries one chosen identifier, sent under the JSON key choiceEID.
 */
package com.vallelix.module.data.model.api.request

import com.google.gson.annotations.SerializedName

data class QuestionRequest(
    @SerializedName("choiceEID") val choiceEid: String
)
