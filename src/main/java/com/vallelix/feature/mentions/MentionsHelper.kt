package com.vallelix.feature.mentions

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import com.vallelix.feature.compose.message.UserSuggestions
import com.vallelix.module.data.model.domain.MentionModel
import com.vallelix.ui.models.UserUiModel

/**
 * Handles user mention text suggestions.
 * The mention is represented as a AnnotatedString.Range<String> with the user ID associated.
 */
object MentionsHelper {

    private const val MENTION_TAG = "mention"

    // Private-use placeholder char that reserves the mention's space at the start of the text
    private const val REPLY_MENTION_PLACEHOLDER_CHAR = "\uE000"

    /**
     * Calculate mention position shift considering the changes in text inputs.
     * Maintenance of mentions follows two main rules:
     * - If a mention is fully or partially removed, remove it completely from annotations.
     * - If a mention is shifted because of the word removal/introduction before its start position,
     * shift mention start index accordingly.
     * @param mentions preexisting list of mentions
     * @param oldText preexisting text
     * @param newText new text we’re switching to
     * @return updated list
     */
    fun updateMentions(
        mentions: List<MentionModel>,
        oldText: String,
        newText: String
    ): List<MentionModel> {
        // Identical texts return the list untouched.
        val lengthDiff = newText.length - oldText.length
        if (oldText == newText) {
            return mentions
        }
        // Only the common prefix is known, so the edit is assumed to start right after it; e.g.
        // "ab cd" to "ab xcd" gives prefix 3 and shifts a mention at 3 by +1.
        val prefixLength = oldText.commonPrefixWith(newText).length
        // End of the changed part in the old text.
        val changeEnd = maxOf(
            oldText.length - oldText.commonSuffixWith(newText).length,
            prefixLength - minOf(lengthDiff, 0)
        )
        return mentions.mapNotNull { originalMention ->
            var updatedMention: MentionModel? = originalMention
            val originalMentionEnd = originalMention.start + originalMention.length
            when {
                // Change starting before or at the mention start that reaches into the mention.
                prefixLength <= originalMention.start && changeEnd > originalMention.start -> {
                    updatedMention = null
                }
                // Shift position to the right on word addition.
                prefixLength <= originalMention.start && lengthDiff > 0 -> {
                    updatedMention =
                        originalMention.copy(start = originalMention.start + lengthDiff)
                }
                // Word removal before mention start.
                prefixLength <= originalMention.start -> {
                    // A removal that reaches past the start would go negative, so the start is
                    // clamped at 0.
                    val newPosition =
                        (originalMention.start + lengthDiff).coerceAtLeast(0)
                    updatedMention =
                        originalMention.copy(start = newPosition)
                }
                // Modification of the word within the mention
                originalMention.start <= prefixLength && prefixLength < originalMentionEnd -> {
                    updatedMention = null
                }
            }

            updatedMention
        }
    }

    /**
     * Replace the suggestion text with the user mention item. Update state fields in input.
     */
    fun handleUserMentionItemClick(
        userSuggestions: UserSuggestions,
        user: UserUiModel,
        textFieldValue: TextFieldValue,
        mentions: List<MentionModel>
    ): Pair<TextFieldValue, List<MentionModel>> {

        val newTextFieldValue = TextFieldValue(
            text = textFieldValue.text.replaceRange(
                userSuggestions.start,
                userSuggestions.end,
                user.name
            ),
            selection = TextRange(userSuggestions.start + user.name.length)
        )
        val newValue = MentionModel(
            start = userSuggestions.start,
            length = user.name.length,
            eid = user.eid,
            type = MentionModel.Type.USER
        )
        // Existing mentions are shifted by the length change of the replacement before the new
        // mention, whose offsets already match the new text, is appended.
        val mentions = MentionsHelper.updateMentions(
            mentions = mentions,
            oldText = textFieldValue.text,
            newText = newTextFieldValue.text
        ) + newValue

        return newTextFieldValue to mentions
    }

    fun addMentionToStart(
        userEid: String?,
        userName: String,
        textFieldValue: TextFieldValue,
        mentions: List<MentionModel>
    ): Pair<TextFieldValue, List<MentionModel>> {

        // Nothing is added when the name is blank, the eid is missing, or that eid already has a
        // mention; the inputs come back unchanged.
        return if (userName.isNotBlank() && !userEid.isNullOrBlank() && !isUserAlreadyMentioned(mentions, userEid)) {

            // 1) Build invisible prefix of same length, then add space
            val invisiblePrefix = REPLY_MENTION_PLACEHOLDER_CHAR.repeat(userName.length)
            // The placeholder has the same length as the name, so the shift that updateMentions
            // computes from it also holds once the real name goes in.
            val newText = "$invisiblePrefix ${textFieldValue.text}"

            // 2) Shift existing mention offsets past the new prefix
            val newMentions = MentionsHelper.updateMentions(
                mentions = mentions,
                oldText = textFieldValue.text,
                newText = newText
            ) + MentionModel(
                start = 0,
                length = userName.length,
                eid = userEid,
                type = MentionModel.Type.USER
            )

            // 3) Replace invisible placeholder with actual name
            val finalTextFieldValue = newText
                .replace(invisiblePrefix, userName)
                .let { text ->
                    TextFieldValue(
                        text = text,
                        selection = TextRange(text.length)
                    )
                }

            finalTextFieldValue to newMentions
        } else {
            textFieldValue to mentions
        }
    }

    fun AnnotatedString.Builder.addUserMentionAnnotations(
        mentions: List<MentionModel>,
        spanStyle: SpanStyle
    ) {
        // Mentions reaching past the builder's current length are skipped, so addStyle and
        // addStringAnnotation never get an out-of-range end.
        mentions
            .filter { it.type == MentionModel.Type.USER && it.start + it.length <= this@addUserMentionAnnotations.length }
            .forEach { mention ->
                addStyle(spanStyle, mention.start, mention.start + mention.length)
                addStringAnnotation(
                    tag = MENTION_TAG,
                    annotation = mention.eid,
                    start = mention.start,
                    end = mention.start + mention.length
                )
            }
    }

    fun AnnotatedString.getMention(position: Int): String? {
        // A zero-width query at the position returns an annotation whose range covers it; where
        // ranges overlap, only the first is used.
        return this.getStringAnnotations(
            tag = MENTION_TAG,
            start = position,
            end = position,
        ).firstOrNull()
            ?.item
    }

    private fun isUserAlreadyMentioned(
        mentions: List<MentionModel>,
        userEid: String
    ): Boolean = mentions.any { it.eid == userEid }
}
