package com.vallelix.module.data.model.domain

/**
 * The translated text of one poll answer; [apiId] is the answer's eid.
 */
data class AnswerTranslationModel(
    val apiId: String,
    val answer: String,
) {
    val eid: String get() = apiId
}
