/*
 * Converts domain message models into the UI models that message cards display: attachments,
 * bodies, translations, reactions, interactions, recipients and users. Each method reads only its
 * arguments and three injected collaborators: one for localized text, one for file sizes and one
 * for option availability. So calls can come in any order. The body, markdownBody and
 * translatedBody methods share one length rule from getMessageLengthByType, and body and
 * markdownBody hand off to translatedBody whenever a translation is passed. Larger mappers build
 * on smaller ones: interactions calls reactions, htmlBody calls attachments, and mapToUserUiModel
 * calls pronoun.
 */
package com.vallelix.ui.models.mappers

import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import com.vallelix.controller.message.MentionSpan
import com.vallelix.extensions.abbreviate
import com.vallelix.feature.compose.message.RecipientUiModel
import com.vallelix.feature.options.message.GetMessageOptionTypeAvailabilityUseCase
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.CommentableModel
import com.vallelix.module.data.model.domain.DeletableModel
import com.vallelix.module.data.model.domain.EditableModel
import com.vallelix.module.data.model.domain.EmbedUrlModel
import com.vallelix.module.data.model.domain.FileModel
import com.vallelix.module.data.model.domain.HasAttachmentsModel
import com.vallelix.module.data.model.domain.HasBodyModel
import com.vallelix.module.data.model.domain.HasBubbleModel
import com.vallelix.module.data.model.domain.HasDateModel
import com.vallelix.module.data.model.domain.HasHtmlBodyModel
import com.vallelix.module.data.model.domain.HasMarkDownBodyModel
import com.vallelix.module.data.model.domain.HasParentCommentModel
import com.vallelix.module.data.model.domain.HasRecipientsModel
import com.vallelix.module.data.model.domain.ImageModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.NewsModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.PronounsModel
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.module.data.model.domain.ReactableModel.ReactionType
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.module.data.model.domain.VideoModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.Body
import com.vallelix.ui.models.Reactions
import com.vallelix.ui.models.RecipientTitle
import com.vallelix.ui.models.RecipientsBadge
import com.vallelix.ui.models.TimelineInteractions
import com.vallelix.ui.models.Translation
import com.vallelix.ui.models.TranslationState
import com.vallelix.ui.models.UserUiModel
import com.vallelix.usecase.FilesStringProvider
import com.vallelix.usecase.StringProvider
import com.vallelix.util.FileUtils
import com.vallelix.util.NetworkColors
import com.vallelix.util.StringUtils
import com.vallelix.util.UrlUtils
import com.vallelix.util.file.FileIconUtils
import io.noties.markwon.LinkResolverDef
import io.noties.markwon.Markwon
import io.noties.markwon.core.spans.LinkSpan
import java.util.Date

/**
 * Holds no mutable state; the only fields are the collaborators passed to the constructor, so one
 * instance can be shared by every caller.
 */
class CommonMappers(
    private val stringProvider: StringProvider,
    private val filesStringProvider: FilesStringProvider,
    private val getMessageOptionTypeAvailabilityUseCase: GetMessageOptionTypeAvailabilityUseCase
) {

    /**
     * Keeps only VideoModel entries and drops every other attachment type. A view count that is
     * null, zero or negative becomes null; a positive one is abbreviated by
     * StringUtils.abbreviateNumeral.
     */
    fun videoAttachments(
        model: HasAttachmentsModel,
        messageType: AttachmentUiModel.Video.ContainingMessageType = AttachmentUiModel.Video.ContainingMessageType.OTHER
    ): List<AttachmentUiModel> {
        return model.attachments.filterIsInstance<VideoModel>().map {
            AttachmentUiModel.Video(
                eid = it.eid,
                previewUrl = it.previewUrl,
                hls = it.hls,
                url = it.url,
                name = it.name,
                viewsCount = if (null == it.viewsCount || it.viewsCount <= 0) null else StringUtils.abbreviateNumeral(it.viewsCount),
                width = it.width,
                height = it.height,
                containingMessageType = messageType
            )
        }
    }

    /**
     * Builds two lists from the same attachments. Images go into one group. Files, videos and
     * embedded URLs keep their original relative order in the second list. Any attachment matched
     * by none of those three branches is dropped from the second list.
     */
    fun attachments(
        model: HasAttachmentsModel,
        isRedesign: Boolean,
        messageType: AttachmentUiModel.Video.ContainingMessageType = AttachmentUiModel.Video.ContainingMessageType.OTHER
    ): List<AttachmentUiModel> {
        val images = model.attachments.filterIsInstance<ImageModel>().map {
            AttachmentUiModel.Image(
                eid = it.eid,
                name = it.name,
                url = it.url,
                previewUrlBig = it.previewUrlBig,
                previewUrlSmall = it.previewUrlSmall,
                width = it.width,
                height = it.height,
                null,
                byteSize = filesStringProvider.getFileSize(it.size),
                mimeType = it.mimeType
            )
        }
        // mapNotNull plus the else -> null branch is what filters out unmatched attachment types
        // here.
        val files = model.attachments.mapNotNull {
            when (it) {
                is FileModel -> AttachmentUiModel.File(
                    eid = it.eid,
                    smallIconResId = FileUtils.getIconForMimeType(it.mimeType).smallIconResId,
                    name = it.name,
                    fileName = it.filename,
                    mimeType = it.mimeType,
                    byteSize = filesStringProvider.getFileSize(it.size),
                    fileUrl = it.fileUrl,
                    fullFileIcon = FileIconUtils.getFileIcon(it.mimeType)
                )
                is VideoModel -> AttachmentUiModel.Video(
                    eid = it.eid,
                    previewUrl = it.previewUrl,
                    hls = it.hls,
                    url = it.url,
                    name = it.name,
                    viewsCount = if (null == it.viewsCount || it.viewsCount <= 0) null else StringUtils.abbreviateNumeral(it.viewsCount),
                    width = it.width,
                    height = it.height,
                    containingMessageType = messageType
                )
                is EmbedUrlModel -> embedUrl(it)
                else -> null
            }
        }

        // Redesign always wraps the images in one Images item, even a single image. The older
        // layout shows one image bare and two or more in a Slider. For example, 3 images give
        // [Images(3)] under redesign and [Slider(3)] otherwise, and 1 image gives [Images(1)] or
        // [Image].
        val mappedImages = if (isRedesign) {
            if (images.isEmpty()) emptyList() else listOf(AttachmentUiModel.Images(images))
        } else {
            when {
                images.isEmpty() -> emptyList()
                images.size == 1 -> listOf(images.first())
                else -> listOf(AttachmentUiModel.Slider(images))
            }
        }

        // The image group always comes first, whatever the original order. For example,
        // attachments [file, image] come out as [image group, file].
        return mappedImages + files
    }

    /**
     * The urlType string is compared exactly and case-sensitively. "video" maps to VIDEO, "gif"
     * maps to GIF, and anything else, including null or "Video", maps to LINK. The provider URL
     * goes through UrlUtils.friendlyUrl before display.
     */
    fun embedUrl(url: EmbedUrlModel) = AttachmentUiModel.Url(
        eid = url.eid,
        url = url.url,
        urlType = if (url.urlType == "video") {
            AttachmentUiModel.UrlType.VIDEO
        } else if (url.urlType == "gif") {
            AttachmentUiModel.UrlType.GIF
        } else {
            AttachmentUiModel.UrlType.LINK
        },
        thumbnailUrl = url.thumbnailUrl,
        title = url.title,
        description = url.description,
        providerUrl = UrlUtils.friendlyUrl(url.providerUrl),
        giphyId = url.giphyId,
        width = url.width,
        height = url.height
    )

    /**
     * Adds one MentionSpan per mention over the range from start to start + length. Every range
     * must lie within the body text, because Android's setSpan throws IndexOutOfBoundsException
     * when it does not. The highlight color is read from the NetworkColors singleton on each call.
     */
    fun createSpannableBody(body: HasBodyModel): CharSequence {
        val colors = NetworkColors.getInstance()
        val spannableBody = SpannableString(body.body)
        body.mentions.forEach {
            // Exclusive-exclusive spans do not grow when text is typed at either edge of the
            // mention.
            val mentionSpan = MentionSpan(
                eid = it.eid,
                highlightColor = colors.networkLinkColor
            )
            spannableBody.setSpan(
                mentionSpan,
                it.start,
                it.start + it.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableBody
    }

    /**
     * Uses the same mention ranges as createSpannableBody, but as Markwon LinkSpans styled with
     * the Markwon theme. Each link is networkBaseUrl joined directly to the mention eid with no
     * separator, so any needed slash must already end networkBaseUrl.
     */
    fun createMarkdownBody(markwon: Markwon, body: HasBodyModel, networkBaseUrl: String): CharSequence {
        val spannableBody = SpannableString(body.body)
        body.mentions.forEach {
            val mentionSpan = LinkSpan(
                markwon.configuration().theme(),
                networkBaseUrl + it.eid,
                LinkResolverDef()
            )
            spannableBody.setSpan(
                mentionSpan,
                it.start,
                it.start + it.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableBody
    }

    /**
     * Returns null unless the network is present and pronounsEnabled is true. Otherwise a
     * non-empty custom pronoun wins. Failing that, the model's code is looked up in pronounsList.
     * For example, a custom value of "" and a code matching an option return that option's value.
     * A null list, a null model or no match returns null.
     */
    fun pronoun(
        pronounsModel: PronounsModel?,
        pronounsList: List<PronounsResponse.Options>?,
        network: NetworkResponse?
    ): String? {
        if (network?.pronounsEnabled == true) {
            return if (pronounsModel?.custom.isNullOrEmpty()) {
                pronounsList
                    ?.firstOrNull { it.code == pronounsModel?.code }
                    ?.value
            } else {
                pronounsModel?.custom
            }
        }
        return null
    }

    /**
     * Picks the length limit in priority order: an explicit maximumLength, then Int.MAX_VALUE when
     * expanded, then the type default. For example, a 300-character POLL translation that is not
     * expanded gets a limit of 245 and isTooLong true. An expanded body is never marked too long,
     * even when maximumLength is smaller.
     */
    fun translatedBody(
        messageType: MessageModel.Type,
        translation: TranslationModel,
        isExpanded: Boolean = false,
        maximumLength: Int? = null
    ): Body {
        val bodyLength: Int = when {
            maximumLength != null -> maximumLength
            isExpanded -> Int.MAX_VALUE
            else -> getMessageLengthByType(messageType)
        }
        val isTruncated = !isExpanded && translation.body.length > bodyLength
        return Body(
            fullText = translation.body,
            isTooLong = isTruncated,
            mentions = translation.mentions,
            maxTextLength = bodyLength
        )
    }

    /**
     * Copies only the translated body and title; mentions and HTML are not carried over.
     */
    fun translation(model: TranslationModel) = Translation(
        body = model.body,
        title = model.title
    )

    /**
     * Prefers the edit date over the creation date and returns epoch milliseconds.
     */
    fun <T> timestamp(model: T): Long where T : HasDateModel, T : EditableModel =
        model.editedDate?.time ?: model.createdDate.time

    /**
     * Uses the bubble date when the bubble and its bubbled date are both non-null, and falls back
     * to the creation date otherwise.
     */
    fun <T> sortedDate(model: T): Date where T : HasBubbleModel, T : HasDateModel =
        model.bubble?.bubbled ?: model.createdDate

    /**
     * The first branch returns numReactions unchanged when the model is restrictable and reactions
     * are allowed under the active mode. The separate mode checks isReactionDisabled, and the
     * combined mode checks isCommentsAndReactionDisabled. In every other case, a positive
     * numReactions is still kept and anything else becomes 0.
     */
    fun <T : ReactableModel> reactions(model: T, isSeparateCommentsAndReaction: Boolean): Reactions {
        val reactionsCount = if (
            model is RestrictableModel &&
            (isSeparateCommentsAndReaction && !model.restrictionState.isReactionDisabled ||
                !isSeparateCommentsAndReaction && !model.restrictionState.isCommentsAndReactionDisabled)
        ) {
            model.numReactions
        } else if (model.numReactions > 0) {
            model.numReactions
        } else {
            0
        }

        // The count text is the abbreviated total when positive and null otherwise. Each per-type
        // count is the total of the first stat of that type, or 0 when none exists, so a
        // duplicated type contributes only its first entry.
        return Reactions(
            count = if (reactionsCount > 0) reactionsCount.abbreviate() else null,
            isReacted = model.isReacted,
            reactionType = model.reactionType,
            likeCount = model.reactionStats.firstOrNull { it.type == ReactableModel.ReactionType.LIKE }?.total
                ?: 0,
            loveCount = model.reactionStats.firstOrNull { it.type == ReactableModel.ReactionType.LOVE }?.total
                ?: 0,
            celebrateCount = model.reactionStats.firstOrNull { it.type == ReactableModel.ReactionType.CELEBRATE }?.total
                ?: 0,
            laughCount = model.reactionStats.firstOrNull { it.type == ReactableModel.ReactionType.LAUGH }?.total
                ?: 0,
            surprisedCount = model.reactionStats.firstOrNull { it.type == ReactableModel.ReactionType.SURPRISED }?.total
                ?: 0,
            sadCount = model.reactionStats.firstOrNull { it.type == ReactableModel.ReactionType.SAD }?.total
                ?: 0,
            typeAndCountList = getTypeAndCountList(
                reactionsCount = reactionsCount,
                likeCount = model.reactionStats.firstOrNull { it.type == ReactableModel.ReactionType.LIKE }?.total
                    ?: 0,
                loveCount = model.reactionStats.firstOrNull { it.type == ReactableModel.ReactionType.LOVE }?.total
                    ?: 0,
                celebrateCount = model.reactionStats.firstOrNull { it.type == ReactableModel.ReactionType.CELEBRATE }?.total
                    ?: 0,
                laughCount = model.reactionStats.firstOrNull { it.type == ReactableModel.ReactionType.LAUGH }?.total
                    ?: 0,
                surprisedCount = model.reactionStats.firstOrNull { it.type == ReactableModel.ReactionType.SURPRISED }?.total
                    ?: 0,
                sadCount = model.reactionStats.firstOrNull { it.type == ReactableModel.ReactionType.SAD }?.total
                    ?: 0
            )
        )
    }

    /**
     * Mirrors translatedBody, but measures the model's own text and mentions. For example, a
     * 600-character update that is not expanded falls into the default branch: the limit is 500,
     * isTooLong is true and maxTextLength is 500.
     */
    fun body(
        model: HasBodyModel,
        translation: TranslationModel? = null,
        isExpanded: Boolean = false,
        maximumLength: Int? = null
    ): Body {
        // A translation short-circuits everything below, so the original body and mentions are
        // ignored.
        if (translation != null) return translatedBody(model.type, translation, isExpanded, maximumLength)

        val bodyLength: Int = when {
            maximumLength != null -> maximumLength
            isExpanded -> Int.MAX_VALUE
            else -> getMessageLengthByType(model.type)
        }
        val isTruncated = !isExpanded && model.body.length > bodyLength
        return Body(
            fullText = model.body,
            isTooLong = isTruncated,
            mentions = model.mentions,
            maxTextLength = bodyLength
        )
    }

    /**
     * Applies the same limit rule as body, but may use the markdown text instead of the plain
     * body. Truncation is measured on whichever text is chosen. A translation bypasses markdown
     * entirely, and its result is built without setting isMarkdown.
     */
    fun <T> markdownBody(
        model: T,
        translation: TranslationModel? = null,
        isExpanded: Boolean = false,
        maximumLength: Int? = null,
        isFormatterEnabled: Boolean = false
    ): Body where T : HasBodyModel, T : HasMarkDownBodyModel {
        if (translation != null) return translatedBody(model.type, translation, isExpanded, maximumLength)

        val bodyLength: Int = when {
            maximumLength != null -> maximumLength
            isExpanded -> Int.MAX_VALUE
            else -> getMessageLengthByType(model.type)
        }
        // Markdown is used only when the formatter flag is on and markdownBody is non-empty;
        // otherwise the plain body is used.
        val isMarkDownBody = isMarkDownBody(isFormatterEnabled, model)
        val body =
            if (isMarkDownBody) {
                model.markdownBody
            } else {
                model.body
            }
        val isTruncated = !isExpanded && body.length > bodyLength
        return Body(
            fullText = body,
            isTooLong = isTruncated,
            mentions = model.mentions,
            maxTextLength = bodyLength,
            isMarkdown = isMarkDownBody
        )
    }

    /**
     * Returns an empty list whenever reactionsCount is 0 or less, even if some per-type stats are
     * positive. Otherwise only types with a positive count are kept.
     */
    private fun getTypeAndCountList(
        reactionsCount: Int,
        likeCount: Int,
        loveCount: Int,
        celebrateCount: Int,
        laughCount: Int,
        surprisedCount: Int,
        sadCount: Int
    ): List<Pair<ReactionType, Int>> {
        return if (reactionsCount > 0) {
            val typeAndCountList = mutableListOf<Pair<ReactionType, Int>>()
            if (likeCount > 0) typeAndCountList.add(Pair(ReactionType.LIKE, likeCount))
            if (loveCount > 0) typeAndCountList.add(Pair(ReactionType.LOVE, loveCount))
            if (celebrateCount > 0) typeAndCountList.add(Pair(ReactionType.CELEBRATE, celebrateCount))
            if (laughCount > 0) typeAndCountList.add(Pair(ReactionType.LAUGH, laughCount))
            if (surprisedCount > 0) typeAndCountList.add(Pair(ReactionType.SURPRISED, surprisedCount))
            if (sadCount > 0) typeAndCountList.add(Pair(ReactionType.SAD, sadCount))
            // sortedByDescending is stable, so tied counts keep the LIKE, LOVE, CELEBRATE, LAUGH,
            // SURPRISED, SAD order. For example, like 2, love 2 and sad 5 give [SAD 5, LIKE 2,
            // LOVE 2].
            typeAndCountList.sortedByDescending { it.second }
        } else {
            emptyList()
        }
    }

    /**
     * Returns the default collapsed length in characters: 245 for POLL, 150 for NEWS and EVENT,
     * and 500 for every other type.
     */
    internal fun getMessageLengthByType(messageModelType: MessageModel.Type): Int {
        return when (messageModelType) {
            MessageModel.Type.POLL ->
                245
            MessageModel.Type.NEWS ->
                REDESIGN_NEWS_MIN_LENGTH
            MessageModel.Type.EVENT ->
                EVENT_MIN_LENGTH
            else ->
                UPDATE_MAX_LENGTH
        }
    }

    /**
     * True only when the formatter is on and there is markdown text; an empty markdownBody falls
     * back to plain text.
     */
    internal fun isMarkDownBody(isFormatterEnabled: Boolean, hasMarkDownBodyModel: HasMarkDownBodyModel) =
        isFormatterEnabled && hasMarkDownBodyModel.markdownBody.isNotEmpty()

    /**
     * Prefers the HTML text and falls back to the plain body only when htmlBody is null. The
     * result is never truncated and carries no mentions.
     */
    fun <T> htmlBody(
        model: T,
        translation: TranslationModel? = null
    ): Body where T : HasBodyModel, T : HasHtmlBodyModel {
        val htmlBody =
            if (translation != null) {
                translation.htmlBody ?: translation.body
            } else {
                model.htmlBody ?: model.body
            }
        // isHtml needs a non-null, non-empty htmlBody. So an empty htmlBody string becomes
        // fullText, since the elvis only covers null, but is flagged as not HTML.
        val isHtmlTextAvailable = if (translation != null) {
            translation.htmlBody.isNullOrEmpty().not()
        } else {
            model.htmlBody.isNullOrEmpty().not()
        }
        // HTML attachments are built only for HTML text on models that carry attachments. They
        // always use redesign grouping, so images arrive as one Images item.
        val attachments = if (isHtmlTextAvailable && model is HasAttachmentsModel) {
            // NewsModel marks contained videos as NEWS. Any other type logs an error and uses
            // OTHER, but its attachments are still mapped.
            val containingMessageType = if (model is NewsModel) {
                AttachmentUiModel.Video.ContainingMessageType.NEWS
            } else {
                Log.e("CommonMappers", "Unhandled type for html attachments: ${model.type}")
                AttachmentUiModel.Video.ContainingMessageType.OTHER
            }
            attachments(model, true, containingMessageType)
        } else {
            listOf()
        }

        return Body(
            fullText = htmlBody,
            isTooLong = false,
            mentions = emptyList(),
            maxTextLength = Int.MAX_VALUE,
            isHtml = isHtmlTextAvailable,
            htmlAttachments = attachments
        )
    }

    /**
     * Comments count as enabled when isCommentDisabled is false in separate mode, or when
     * isCommentsAndReactionDisabled is false in combined mode.
     */
    fun <T> interactions(model: T, isSeparateCommentsAndReaction: Boolean): TimelineInteractions
            where
            T : CommentableModel,
            T : ReactableModel,
            T : RestrictableModel {
        val isCommentEnabled = if (isSeparateCommentsAndReaction) {
            !model.restrictionState.isCommentDisabled
        } else {
            !model.restrictionState.isCommentsAndReactionDisabled
        }
        // Comments and replies are added together. For example, 3 comments and 2 replies show 5.
        // The result is null when comments are disabled or the sum is 0 or less.
        val commentCount = if (isCommentEnabled) model.numComments + model.numReplies else null
        return TimelineInteractions(
            comments = if (null == commentCount || commentCount <= 0) null else commentCount,
            extraInfo = null,
            reactions = reactions(model, isSeparateCommentsAndReaction)
        )
    }

    /**
     * Returns null for comments that are not deleted. Otherwise it tells the string provider
     * whether a parent comment eid is present, so replies can get different deleted text.
     */
    fun <T> deletedText(model: T): String? where T : DeletableModel, T : HasParentCommentModel {
        if (!model.isDeleted) return null
        return stringProvider.getCommentDeletedBody(model.parentCommentEid.isNullOrEmpty().not())
    }

    /**
     * Looks only at the first recipient. UNKNOWN and NETWORK types give no title. A null
     * first-recipient name returns null from the whole method, through the elvis return inside the
     * constructor call.
     */
    fun recipientTitle(model: HasRecipientsModel): RecipientTitle? {
        if (model.recipients.isNullOrEmpty()) return null
        val recipientModel = model.recipients.first()
        return when (recipientModel.type) {
            RecipientModel.Type.UNKNOWN -> null
            RecipientModel.Type.NETWORK -> null
            else -> {
                RecipientTitle(
                    recipient = recipientModel.name ?: return null,
                    recipientParent = recipientModel.parentName
                )
            }
        }
    }

    /**
     * Also uses only the first recipient and skips UNKNOWN and NETWORK types. When a parent name
     * exists, it is joined to the name with a single space.
     */
    fun recipientName(model: HasRecipientsModel): String? {
        if (model.recipients.isEmpty()) return null
        val recipientModel = model.recipients.first()
        return when (recipientModel.type) {
            RecipientModel.Type.UNKNOWN -> null
            RecipientModel.Type.NETWORK -> null
            else -> {
                if (recipientModel.parentName != null) {
                    recipientModel.parentName + " " + recipientModel.name
                } else {
                    recipientModel.name
                }
            }
        }
    }

    /**
     * Counts recipients beyond the first. For example, 4 recipients return 3; zero or one
     * recipient returns null.
     */
    fun moreRecipientsCount(model: HasRecipientsModel): Int? {
        if (model.recipients.isEmpty()) return null
        if (model.recipients.size == 1) return null
        return model.recipients.size - 1
    }

    /**
     * Builds badge text from the first recipient's name. A name longer than 20 characters is cut
     * to 20 and passed to the string provider to add an ellipsis. When there are more recipients,
     * " + n" is appended.
     */
    fun recipientsBadge(model: HasRecipientsModel): RecipientsBadge? {
        if (model.recipients.isNullOrEmpty()) return null

        val firstRecipient = model.recipients.firstOrNull()
        if (!shouldDisplayRecipientsBadge(recipientModel = firstRecipient)) return null

        // A null name becomes an empty string, so the badge can start with " + n".
        val recipientName = firstRecipient?.name.orEmpty().let {
            if (it.length > RECIPIENT_NAME_LIMIT) {
                stringProvider.getEllipsis(it.substring(0, RECIPIENT_NAME_LIMIT))
            } else {
                it
            }
        }
        val recipientCount = model.recipients.size

        val badge = StringBuilder(recipientName)
        if (recipientCount > 1) {
            badge.append(" + ")
            badge.append((recipientCount - 1).toString())
        }

        // fadeStartIndex is the length of the possibly shortened name. For example, a 25-character
        // name and 3 recipients give the first 20 characters with an ellipsis, then " + 2", with
        // the fade starting where " + 2" begins.
        return RecipientsBadge(
            recipients = badge.toString(),
            fadeStartIndex = recipientName.length
        )
    }

    /**
     * The badge is hidden for UNKNOWN, NETWORK and USER recipients. It is shown for a null
     * recipient and for every other type.
     */
    private fun shouldDisplayRecipientsBadge(recipientModel: RecipientModel?): Boolean {
        return when (recipientModel?.type) {
            null -> true
            RecipientModel.Type.UNKNOWN -> false
            RecipientModel.Type.NETWORK -> false
            RecipientModel.Type.USER -> false
            else -> true
        }
    }

    /**
     * The options embedded in a card: translate, when the use case allows it (the card's translate
     * button).
     */
    fun <T : MessageModel>embeddedOptions(model: T, network: NetworkResponse?, featureToggleModel: FeatureToggleModel?): List<OptionType> {
        // Only TRANSLATE is requested. The returned list is whatever the use case yields for that
        // one-element set, using this message, network and toggle state.
        return getMessageOptionTypeAvailabilityUseCase.execute(
            messageModel = model,
            networkResponse = network,
            optionTypes = setOf(OptionType.TRANSLATE),
            featureToggleModel = featureToggleModel
        )
    }

    /**
     * NETWORK recipients always show the localized network name instead of their own name. Other
     * types show a hyphenated parent and name when the parent name is non-empty, and the bare name
     * otherwise.
     */
    fun mapToRecipientUiModel(recipient: RecipientModel): RecipientUiModel {
        val title = when (recipient.type) {
            RecipientModel.Type.NETWORK -> stringProvider.getNetworkRecipientName()
            else -> {
                if (!recipient.parentName.isNullOrEmpty()) {
                    stringProvider.getHyphenatedTitle(recipient.parentName, recipient.name)
                } else {
                    recipient.name
                }
            }
        }
        // A null title becomes an empty name. The icon text comes from the string provider based
        // only on the recipient type.
        return RecipientUiModel(
            eid = recipient.eid,
            name = title ?: "",
            iconUri = recipient.thumbnailUrl,
            iconText = stringProvider.getRecipientIconText(recipient.type),
            type = recipient.type,
            groupType = recipient.groupType
        )
    }

    /**
     * Nullable flags become false when null. The pronoun follows the same network and
     * custom-versus-list rules as pronoun.
     */
    fun mapToUserUiModel(user: UserModel, networkResponse: NetworkResponse?, pronounsList: List<PronounsResponse.Options>?) =
        UserUiModel(
            eid = user.eid,
            name = user.name.fullName,
            avatarUri = user.avatarUrlSmall,
            jobTitle = user.jobTitle,
            isExternal = user.isExternal == true,
            userState = user.userState,
            pronoun = pronoun(user.pronouns, pronounsList, networkResponse),
            isAdmin = user.membership?.isAdmin == true
        )

    /**
     * A translation is shown only when one exists and the state is exactly TRANSLATED.
     */
    fun isShowTranslation(translation: TranslationModel?, translationState: TranslationState?) =
        translation != null && translationState == TranslationState.TRANSLATED

    /**
     * All limits are character counts used by the body length rule and by the recipient badge.
     */
    companion object {
        private const val UPDATE_MAX_LENGTH = 500
        private const val NEWS_MIN_LENGTH = 250
        private const val REDESIGN_NEWS_MIN_LENGTH = 150
        private const val EVENT_MIN_LENGTH = 150
        private const val RECIPIENT_NAME_LIMIT = 20
    }
}
