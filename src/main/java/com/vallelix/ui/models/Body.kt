package com.vallelix.ui.models

import com.vallelix.module.data.model.domain.MentionModel

/**
 * The body to be displayed.
 *
 * @param fullText Text that we want to display.
 * @param isTooLong indicates whether the body is too long.
 * @param mentions The mentions present in this body.
 * @param maxTextLength for body shorten base on this
 * @param isExpanded shows the whole text even when it is too long (after "read more").
 */
data class Body(
    val fullText: CharSequence,
    val isTooLong: Boolean,
    val mentions: List<MentionModel>,
    val maxTextLength: Int,
    val isHtml: Boolean = false,
    val htmlAttachments: List<AttachmentUiModel> = emptyList(),
    val isMarkdown: Boolean = false,
    val isExpanded: Boolean = false,
) {
    /**
     * Shortens only when isTooLong is set and the text exceeds maxTextLength; otherwise fullText
     * is returned unchanged.
     */
    val displayText: CharSequence
        get() = if (!isExpanded && isTooLong && fullText.length > maxTextLength) {
            // Cuts to maxTextLength characters and appends "...", so the shown text is
            // maxTextLength + 3 long; e.g. 300 chars with limit 200 gives 203.
            fullText.subSequence(0, maxTextLength).toString() + "..."
        } else {
            fullText
        }

    // we need to filter out user mentions that could be after the limit
    val userMentions: List<MentionModel>
        get() = mentions.filter {
            // A mention is kept only if it ends within the real text shown, not the appended "...".
            it.type == MentionModel.Type.USER && it.start + it.length <=
                if (!isExpanded && isTooLong && fullText.length > maxTextLength) maxTextLength else fullText.length
        }
}
