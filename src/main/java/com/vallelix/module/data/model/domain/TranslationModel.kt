/*
 * Immutable data holding one message's translated body and optional title, per-answer
 * translations, language codes, an optional HTML body, mentions and a required content hash.
 */
package com.vallelix.module.data.model.domain

data class TranslationModel(
    val messageEid: String,
    val body: String,
    val title: String? = null,
    @Deprecated("Deprecated property")
    val parentEid: String? = null,
    @Deprecated("Deprecated property")
    val parentCommentEid: String? = null,
    val answers: List<AnswerTranslationModel> = emptyList(),
    val isHtml: Boolean = false,
    val originalLanguageCode: String? = null,
    val translationLanguageCode: String? = null,
    val htmlBody: String? = null,
    val mentions: List<MentionModel> = emptyList(),
    val contentHash: String
)
