/*
 * Builds EditHistoryUiModel entries, one for each stored version of a message in its edit history.
 * The public entry point chooses a mapper by the model's runtime type. Polls get a composed body
 * of a bold, enlarged title, the body text and a bullet list of answers. Comments and updates
 * share one generic mapper. The index and total of each version mark which entry is latest and
 * which is original, and the Android Context is used only to turn the poll title size from sp into
 * pixels.
 */
package com.vallelix.ui.models.mappers

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.CommentModel
import com.vallelix.module.data.model.domain.EditableModel
import com.vallelix.module.data.model.domain.HasAttachmentsModel
import com.vallelix.module.data.model.domain.HasAuthorModel
import com.vallelix.module.data.model.domain.HasBodyModel
import com.vallelix.module.data.model.domain.HasDateModel
import com.vallelix.module.data.model.domain.HasRecipientsModel
import com.vallelix.module.data.model.domain.HasUserAuthorModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.PollModel
import com.vallelix.module.data.model.domain.UpdateModel
import com.vallelix.ui.models.Body
import com.vallelix.ui.models.EditHistoryUiModel

class EditHistoryUiMappers(
    private val context: Context,
    private val commonMappers: CommonMappers
) {

    /**
     * Any MessageModel other than a poll, comment or update maps to null, so the return type is
     * nullable. With total 1, index 0 is flagged both latest and original.
     */
    fun mapToUiModel(
        model: MessageModel,
        index: Int,
        total: Int,
        pronounsList: List<PronounsResponse.Options>?,
        networkResponse: NetworkResponse?
    ) = when (model) {
        is PollModel -> mapPollToUiModel(model, index, total, pronounsList, networkResponse)
        is CommentModel -> mapGenericToUiModel(model, index, total, pronounsList, networkResponse)
        is UpdateModel -> mapGenericToUiModel(model, index, total, pronounsList, networkResponse)
        else -> null
    }

    /**
     * Poll versions carry no recipient title and no attachments. Their date is editedDate, or
     * createdDate when the version was never edited.
     */
    private fun mapPollToUiModel(
        model: PollModel,
        index: Int,
        total: Int,
        pronouns: List<PronounsResponse.Options>?,
        network: NetworkResponse?
    ): EditHistoryUiModel {
        return EditHistoryUiModel(
            eid = model.eid,
            type = model.type,
            body = pollBody(model),
            recipientTitle = null,
            recipientName = commonMappers.recipientName(model),
            moreRecipientsCount = commonMappers.moreRecipientsCount(model),
            authorEid = model.authorEid,
            authorAvatar = model.authorAvatar,
            authorName = model.authorName?.fullName.orEmpty(),
            pronoun = commonMappers.pronoun(model.authorPronouns, pronouns, network),
            authorState = model.authorState.toUiModel(),
            authorUserState = model.authorState,
            isExternalAuthor = model.isExternalAuthor,
            attachments = emptyList(),
            permissions = model.permissions,
            date = model.editedDate ?: model.createdDate,
            isLatest = index == 0,
            isOriginal = index == total - 1
        )
    }

    /**
     * Lays out the text as title, newline, body display text, a blank line, then one "- answer"
     * line per answer, each ending in a newline.
     */
    private fun pollBody(model: PollModel): Body {
        val baseBody = commonMappers.body(model, isExpanded = true)
        val spannableStringBuilder = SpannableStringBuilder()
        val titleStyleSpan = StyleSpan(android.graphics.Typeface.BOLD)
        // applyDimension scales 18sp by the display metrics, and toInt truncates the result. That
        // is why the span below is built with dip set to false, so the value is read as pixels.
        val titleTextSizePx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            18f,
            context.resources.displayMetrics
        ).toInt()
        val titleAbsoluteSizeSpan = AbsoluteSizeSpan(titleTextSizePx, false)
        spannableStringBuilder.append(model.title)
        // Both spans cover exactly the title characters, 0 until title length, and
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps them from growing over text appended after the title.
        spannableStringBuilder.setSpan(titleStyleSpan, 0, model.title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(titleAbsoluteSizeSpan, 0, model.title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append("\n")
        spannableStringBuilder.append(baseBody.displayText)
        spannableStringBuilder.append("\n")
        spannableStringBuilder.append("\n")
        model.answers.forEach { answerModel ->
            spannableStringBuilder.append("- ").append(answerModel.title).append("\n")
        }
        // Mention offsets come from the plain body, which now starts after the title and one
        // newline. Example: with the title "Lunch?" (6 chars), a mention at 0 moves to 7. Answers
        // follow the body, so they do not shift these mentions.
        val mentions = baseBody.mentions.map { it.copy(start = it.start + model.title.length + 1) }
        // The shifted mentions travel with the composed spannable text, so their offsets line up
        // with what is displayed.
        return Body(spannableStringBuilder, false, mentions, 0, false)
    }

    /**
     * Works for any model that implements all seven interfaces, as comments and updates do. The
     * body is always fully expanded, attachments are mapped with the false flag, and the date
     * falls back from editedDate to createdDate.
     */
    private fun <T> mapGenericToUiModel(
        model: T,
        index: Int,
        total: Int,
        pronouns: List<PronounsResponse.Options>?,
        network: NetworkResponse?
    ): EditHistoryUiModel where T : HasBodyModel,
                                T : HasAttachmentsModel,
                                T : HasAuthorModel,
                                T : HasUserAuthorModel,
                                T : EditableModel,
                                T : HasRecipientsModel,
                                T : HasDateModel {
        return EditHistoryUiModel(
            eid = model.eid,
            type = model.type,
            body = commonMappers.body(model, isExpanded = true),
            recipientTitle = commonMappers.recipientTitle(model),
            recipientName = commonMappers.recipientName(model),
            moreRecipientsCount = commonMappers.moreRecipientsCount(model),
            authorEid = model.authorEid,
            authorAvatar = model.authorAvatar,
            authorName = model.authorName?.fullName.orEmpty(),
            pronoun = commonMappers.pronoun(model.authorPronouns, pronouns, network),
            authorState = model.authorState.toUiModel(),
            authorUserState = model.authorState,
            isExternalAuthor = model.isExternalAuthor,
            attachments = commonMappers.attachments(model, false),
            permissions = model.permissions,
            date = model.editedDate ?: model.createdDate,
            isLatest = index == 0,
            isOriginal = index == total - 1
        )
    }
}
