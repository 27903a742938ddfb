/*
 * Holds the server's set of feature switches as plain flags, decoded from one JSON object by Gson.
 * Each @SerializedName ties a snake_case key to a camelCase property, and the key, not the
 * property name, must match the server. Several names differ from their keys (journeys_100 becomes
 * employeeJourney, no_birth_info becomes hideBirthdayCompletely, polls_new becomes
 * pollsCharLimits, news_resharing_mobile becomes duplicateNews), so renaming a property is safe
 * but editing a key breaks decoding. The class holds no logic; callers read the flags directly.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields reflectively rather than through this constructor, so Kotlin's null
 * checks are skipped. A key missing from the JSON leaves a non-null Boolean property false, the
 * JVM default, instead of failing. Only userOnlineStatus is Boolean?, so it alone can come back
 * null when its key is absent or null, and readers must handle that third state. Because this is a
 * data class, equals, hashCode and copy cover every flag.
 */
data class FeaturesResponse(
    @SerializedName("task_management")
    val taskManagement: Boolean,
    @SerializedName("task_management_feedback")
    val taskManagementFeedback: Boolean,
    @SerializedName("journeys_100")
    val employeeJourney: Boolean,
    @SerializedName("private_messages")
    val privateMessagesEnabled: Boolean,
    @SerializedName("tracking_users")
    val trackingUsersEnabled: Boolean,
    @SerializedName("user_online_status")
    val userOnlineStatus: Boolean?,
    @SerializedName("dynamic_pages")
    val dynamicPages: Boolean,
    @SerializedName("terms_at_login")
    val termsAtLogin: Boolean,
    @SerializedName("personal_timeline")
    val personalTimeline: Boolean,
    @SerializedName("knowledge_base_mobile")
    val knowledgeBaseMobile: Boolean,
    @SerializedName("knowledge_base_search")
    val knowledgeBaseSearchEnabled: Boolean,
    @SerializedName("knowledge_base")
    val knowledgeBase: Boolean,
    @SerializedName("hide_birthdate")
    val hideBirthYear: Boolean,
    @SerializedName("no_birth_info")
    val hideBirthdayCompletely: Boolean,
    @SerializedName("comments_on_comments")
    val commentsOnComments: Boolean,
    @SerializedName("personalisation_benchmark_experience")
    val feedbackFormExperience: Boolean,
    @SerializedName("personalisation_benchmark_time")
    val feedbackFormTime: Boolean,
    @SerializedName("stream_chat")
    val isStreamChatEnabled: Boolean,
    @SerializedName("archived_chat")
    val isArchivedChatVisible: Boolean,
    @SerializedName("stream_chat_channel_pin")
    val streamChatChannelPin: Boolean,
    @SerializedName("stream_chat_hide_user_presence")
    val streamChatHideUserPresence: Boolean,
    @SerializedName("allow_comments_and_or_reactions")
    val separateCommentsAndReaction: Boolean,
    @SerializedName("feature_announcements")
    val featureAnnouncementsEnabled: Boolean,
    @SerializedName("activity_control")
    val activityControlEnabled: Boolean,
    @SerializedName("search_feedback")
    val searchFeedback: Boolean,
    @SerializedName("custom_menu")
    val customMenu: Boolean,
    @SerializedName("timeline_formatting")
    val timelineFormatting: Boolean,
    @SerializedName("timeline_formatting_mobile")
    val timelineFormattingMobileEditor: Boolean,
    @SerializedName("improved_flow_for_primary_email_activation_for_android")
    val primaryEmailActivation: Boolean,
    @SerializedName("activation_in_app")
    val inAppAccountActivation: Boolean,
    @SerializedName("news_resharing_mobile")
    val duplicateNews: Boolean,
    @SerializedName("page_translations")
    val pageTranslations: Boolean,
    @SerializedName("task_formatting")
    val taskFormatting: Boolean,
    @SerializedName("polls_new")
    val pollsCharLimits: Boolean,
    @SerializedName("allow_giphy_integration")
    val isGiphyIntegrationEnabled: Boolean,
    @SerializedName("user_profile_redesign")
    val userProfileRedesign: Boolean,
    @SerializedName("group_profile_redesign")
    val groupProfileRedesign: Boolean,
    @SerializedName("auto_translation")
    val autoTranslation: Boolean,
    @SerializedName("mention_suggestions_sorted_by_relevance")
    val mentionSuggestionsSortedByRelevance: Boolean,
    @SerializedName("knowledge_base_improvements")
    val knowledgeBaseImprovements: Boolean,
    @SerializedName("scheduled_updates")
    val scheduledPostsEnabled: Boolean
)
