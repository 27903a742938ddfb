/*
 * Holds the app's resolved feature switches as one immutable set of Boolean flags, and builds that
 * set by merging a server response with locally held toggles. The companion's factory takes each
 * flag from one source or from an AND of several, so a feature gated in more than one place is on
 * only when each of those values allows it. Every flag defaults to false except userOnlineStatus,
 * which defaults to true.
 */
package com.vallelix.storage.repository.featuretoggle

import com.vallelix.module.data.model.api.response.FeaturesResponse

/**
 * Fields are filled by position in getCombinedToggles, so a new flag must be added there at the
 * same index. Because every parameter is Boolean, a misplaced argument still compiles and silently
 * shifts every later value.
 */
data class FeatureToggleModel(
    val isFeatureAnnouncementEnabled: Boolean = false,
    val trackingUsers: Boolean = false,
    val activityControl: Boolean = false,
    val searchFeedback: Boolean = false,
    val customMenu: Boolean = false,
    val taskManagement: Boolean = false,
    val taskManagementFeedback: Boolean = false,
    val dynamicPages: Boolean = false,
    val userOnlineStatus: Boolean = true,
    val personalTimeline: Boolean = false,
    val employeeJourney: Boolean = false,
    val timelineFormatting: Boolean = false,
    val taskAssigneesFilter: Boolean = false,
    val timelineFormattingMobileEditor: Boolean = false,
    val primaryEmailActivation: Boolean = false,
    val commentsOnComments: Boolean = false,
    val duplicateNews: Boolean = false,
    val feedbackFormExperience: Boolean = false,
    val feedbackFormTime: Boolean = false,
    val separateCommentsAndReaction: Boolean = false,
    val pageTranslations: Boolean = false,
    val taskFormatting: Boolean = false,
    val pollsCharLimits: Boolean = false,
    val isGiphyIntegrationEnabled: Boolean = false,
    val isKnowledgeBaseEnabled: Boolean = false,
    val isAudienceEnabledInKnowledgeBase: Boolean = false,
    val knowledgeBaseSearchEnabled: Boolean = false,
    val userProfileRedesign: Boolean = false,
    val isStreamChatEnabled: Boolean = false,
    val isArchivedChatVisible: Boolean = false,
    val isStreamChatChannelPinEnabled: Boolean = false,
    val isStreamChatUserPrivacyEnabled: Boolean = false,
    val hideBirthYear: Boolean = false,
    val hideBirthdayCompletely: Boolean = false,
    val groupProfileRedesign: Boolean = false,
    val updateCheck: Boolean = false,
    val filesRedesign: Boolean = false,
    val isAutoTranslationEnabled: Boolean = false,
    val mentionSuggestionsSortedByRelevance: Boolean = false,
    val tasksRedesign: Boolean = false,
    val knowledgeBaseNewNavigator: Boolean = false,
    val scheduledPostsEnabled: Boolean = false,
) {
    // Keeps the merge logic next to the model, so callers need only the two sources and no
    // existing instance.
    companion object {
        /**
         * Four flags come only from localToggles: taskAssigneesFilter,
         * isAudienceEnabledInKnowledgeBase, updateCheck and tasksRedesign. Combined flags use &&;
         * for example, timelineFormatting false with timelineFormattingMobileEditor true gives
         * false, and isKnowledgeBaseEnabled needs both knowledgeBaseMobile and knowledgeBase.
         * scheduledPostsEnabled needs both the local and the network value. Some names differ
         * between the sides: isStreamChatUserPrivacyEnabled takes streamChatHideUserPresence, and
         * knowledgeBaseNewNavigator takes knowledgeBaseImprovements.
         */
        fun getCombinedToggles(
            networkToggles: FeaturesResponse,
            localToggles: LocalFeatureToggleModel
        ) = FeatureToggleModel(
            networkToggles.featureAnnouncementsEnabled,
            networkToggles.trackingUsersEnabled,
            networkToggles.activityControlEnabled,
            networkToggles.searchFeedback,
            networkToggles.customMenu,
            networkToggles.taskManagement,
            networkToggles.taskManagementFeedback,
            networkToggles.dynamicPages,
            // A missing online status value counts as enabled
            networkToggles.userOnlineStatus != false,
            networkToggles.personalTimeline,
            networkToggles.employeeJourney,
            networkToggles.timelineFormatting,
            localToggles.taskAssigneesFilter,
            networkToggles.timelineFormatting && networkToggles.timelineFormattingMobileEditor,
            networkToggles.primaryEmailActivation,
            networkToggles.commentsOnComments,
            networkToggles.duplicateNews,
            networkToggles.feedbackFormExperience,
            networkToggles.feedbackFormTime,
            networkToggles.separateCommentsAndReaction,
            networkToggles.pageTranslations,
            networkToggles.taskFormatting,
            networkToggles.pollsCharLimits,
            networkToggles.isGiphyIntegrationEnabled,
            networkToggles.knowledgeBaseMobile && networkToggles.knowledgeBase,
            localToggles.knowledgeBaseAudience,
            networkToggles.knowledgeBaseSearchEnabled,
            networkToggles.userProfileRedesign,
            networkToggles.isStreamChatEnabled,
            networkToggles.isArchivedChatVisible,
            networkToggles.streamChatChannelPin,
            networkToggles.streamChatHideUserPresence,
            networkToggles.hideBirthYear,
            networkToggles.hideBirthdayCompletely,
            networkToggles.groupProfileRedesign,
            localToggles.updateCheck,
            // The files redesign follows the group profile redesign toggle
            networkToggles.groupProfileRedesign,
            networkToggles.autoTranslation,
            networkToggles.mentionSuggestionsSortedByRelevance,
            localToggles.tasksRedesign,
            networkToggles.knowledgeBaseImprovements,
            localToggles.scheduledPostsEnabled && networkToggles.scheduledPostsEnabled
        )
    }
}
