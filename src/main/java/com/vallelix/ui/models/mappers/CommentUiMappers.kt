/*
 * Turns domain comments into CommentUiModel objects for a comment list. The list overload maps
 * each comment through the per-comment overload. That overload looks up the comment's translation
 * and translation state by eid, checks whether it is expanded, and builds the base model with the
 * third overload. It then attaches one matching reply, mapped recursively with the current comment
 * as its parent. The base overload gets body, reactions, attachments, pronoun and options from
 * CommonMappers and the relative time from DateUtil.
 */
package com.vallelix.ui.models.mappers

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.CommentModel
import com.vallelix.module.data.model.domain.DeletableModel
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.ui.models.CommentUiModel
import com.vallelix.ui.models.TranslationState
import com.vallelix.util.DateUtil
import com.vallelix.util.PermissionUtil

class CommentUiMappers(
    private val commonMappers: CommonMappers,
    private val dateUtil: DateUtil
) {

    fun mapToUiModel(
        comments: List<CommentModel>,
        parent: DeletableModel?,
        network: NetworkResponse,
        expandedComments: Set<String>,
        replies: List<CommentModel>,
        translations: Map<String, TranslationModel>,
        translationStates: Map<String, TranslationState>,
        restrictionState: RestrictableModel.State?,
        featureToggleModel: FeatureToggleModel,
        pronounsList: List<PronounsResponse.Options>?,
        isRedesign: Boolean,
    ): List<CommentUiModel> {
        // Each comment is mapped on its own, so the result keeps the input order and size, and an
        // empty list gives an empty list.
        return comments.map {
            mapToUiModel(
                it, parent, network, expandedComments, replies,
                translations, translationStates, restrictionState, featureToggleModel, pronounsList, isRedesign
            )
        }
    }

    fun mapToUiModel(
        model: CommentModel,
        parent: DeletableModel?,
        network: NetworkResponse,
        expandedComments: Set<String>,
        replies: List<CommentModel>,
        translations: Map<String, TranslationModel>,
        translationStates: Map<String, TranslationState>,
        restrictionState: RestrictableModel.State?,
        featureToggleModel: FeatureToggleModel,
        pronounsList: List<PronounsResponse.Options>?,
        isRedesign: Boolean
    ): CommentUiModel {
        // Both lookups use the comment's eid; a comment with no entry gets null, which is then
        // handed to isShowTranslation.
        val translation = translations[model.eid]
        val translationState = translationStates[model.eid]
        val showTranslation = commonMappers.isShowTranslation(translation, translationState)
        // Expansion is just membership of the eid in the set, so the same set drives expansion for
        // top-level comments and replies alike.
        val expanded = model.eid in expandedComments
        // The translation is passed only when isShowTranslation approves it; otherwise null goes
        // in, so the body stays untranslated and isTranslationActive comes out false.
        val commentUiModel = mapToUiModel(
            model = model,
            parent = parent,
            network = network,
            expanded = expanded,
            translationModel = if (showTranslation) translation else null,
            restrictionState = restrictionState,
            featureToggleModel = featureToggleModel,
            pronounsList = pronounsList,
            isRedesign = isRedesign
        )
        // Only the first reply whose parentCommentEid equals this eid is used; if replies holds
        // two replies to the same comment, the second is never shown.
        val reply = replies.find { it.parentCommentEid == model.eid }
        return if (reply != null) {
            // The reply goes through this same overload with the current comment as parent, so its
            // isParentCommentDeleted follows this comment's isDeleted, and its own reply is looked
            // up in the same list.
            commentUiModel.copy(
                reply = mapToUiModel(
                    reply,
                    model,
                    network,
                    expandedComments,
                    replies,
                    translations,
                    translationStates,
                    restrictionState,
                    featureToggleModel,
                    pronounsList,
                    isRedesign
                )
            )
        } else {
            // With no matching reply, the base model's reply stays null.
            commentUiModel
        }
    }

    /**
     * Builds one comment without any nested reply; reply is always null here, and only the
     * per-comment overload fills it in.
     */
    fun mapToUiModel(
        model: CommentModel,
        parent: DeletableModel?,
        network: NetworkResponse,
        expanded: Boolean,
        translationModel: TranslationModel? = null,
        restrictionState: RestrictableModel.State?,
        featureToggleModel: FeatureToggleModel,
        pronounsList: List<PronounsResponse.Options>?,
        isRedesign: Boolean
    ): CommentUiModel {
        // The timestamp is taken once, so the raw timeStamp and the timeSince display text come
        // from the same value.
        val timestamp = commonMappers.timestamp(model)
        // Null inputs get fixed fallbacks: a missing author name becomes an empty string, no
        // parent means isParentCommentDeleted is false, and a null restrictionState becomes OPEN
        // with isLocked false.
        return CommentUiModel(
            eid = model.eid,
            reactions = commonMappers.reactions(model, featureToggleModel.separateCommentsAndReaction),
            hasOptions = hasOptions(model, network),
            isPostingFailed = model.isPostingFailed,
            body = commonMappers.body(model, translationModel, expanded),
            authorEid = model.authorEid,
            authorAvatar = model.authorAvatar,
            authorName = model.authorName?.fullName.orEmpty(),
            pronoun = commonMappers.pronoun(model.authorPronouns, pronounsList, network),
            authorState = model.authorState.toUiModel(),
            authorUserState = model.authorState,
            isExternalAuthor = model.isExternalAuthor,
            timeStamp = timestamp,
            timeStampDisplay = dateUtil.timeSince(timestamp),
            isEdited = model.isEdited,
            attachments = commonMappers.attachments(model, isRedesign),
            permissions = model.permissions,
            deletedText = commonMappers.deletedText(model),
            translation = translationModel?.let { commonMappers.translation(it) },
            isTranslationActive = translationModel != null,
            numReplies = model.numReplies,
            isParentCommentDeleted = parent?.isDeleted ?: false,
            restrictionState = restrictionState ?: RestrictableModel.State.OPEN,
            isLocked = restrictionState?.isLocked ?: false,
            options = commonMappers.embeddedOptions(model, network, featureToggleModel),
            reply = null,
        )
    }

    /**
     * The options menu is offered when the comment carries any of the cancel, edit or delete
     * permissions, or was edited, or network translations are on and the comment is not deleted.
     * Example: no permissions, not edited, translations on, deleted gives false.
     */
    private fun hasOptions(model: CommentModel, network: NetworkResponse): Boolean {
        // A null translation flag from the network counts as disabled.
        val networkTranslations = network.isTranslationsEnabled ?: false

        return with(model) {
            PermissionUtil.hasAnyPermissions(permissions, "cancel", "edit", "delete") || isEdited ||
                    (networkTranslations && isDeleted.not())
        }
    }
}
