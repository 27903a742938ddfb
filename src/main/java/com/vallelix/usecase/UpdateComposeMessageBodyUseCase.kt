/*
 * Stores a draft's text under its message eid, either as a markdown body or as a plain body with
 * mention records supplied by the caller.
 */
package com.vallelix.usecase

import android.text.Spannable
import com.vallelix.controller.message.MentionSpan
import com.vallelix.module.data.model.domain.MentionModel
import com.vallelix.storage.repository.ComposeRepository

/**
 * Use case for updating the body of a draft message.
 */
class UpdateComposeMessageBodyUseCase(
    private val composeRepository: ComposeRepository
) {
    fun execute(messageEid: String, text: CharSequence, isMarkdown: Boolean = false, mentions: List<MentionModel> = emptyList()) {
        // With isMarkdown set, the mentions argument is dropped; the early return keeps updateBody
        // from also running.
        if (isMarkdown) {
            composeRepository.updateMarkdownBody(messageEid, text.toString())
            return
        }

        // toString flattens the CharSequence, so span styling is not stored; mentions default to
        // an empty list.
        composeRepository.updateBody(messageEid, text.toString(), mentions)
    }

    private fun CharSequence.collectMentions(): List<MentionModel> {
        if (this !is Spannable) return emptyList()

        return getSpans(0, length, MentionSpan::class.java).map { span ->
            val spanStart = getSpanStart(span)
            val spanEnd = getSpanEnd(span)
            MentionModel(
                start = spanStart,
                length = spanEnd - spanStart,
                eid = span.eid,
                type = MentionModel.Type.USER
            )
        }
    }
}
