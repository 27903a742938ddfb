/*
 * Turns a clicked search result's SearchNavigation into an Android activity launch.
 * handleNavigation dispatches on the subtype, and each private helper builds the target screen's
 * start intent and passes it to context.startActivity. Of the intents built here, only the group
 * intent uses the networkEid argument; file previews use the network id carried inside the
 * navigation itself. The group and user routes read a feature toggle at the moment of navigation,
 * the all-results route logs an analytics event first, and a null navigation only logs a warning.
 */
package com.vallelix.feature.search.global

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.vallelix.feature.conversations.thread.ConversationThreadActivity
import com.vallelix.feature.file.detail.FullscreenImageActivity
import com.vallelix.feature.filepreview.FilePreviewActivity
import com.vallelix.feature.moremenu.navigation.MoreMenuNavigationActivity
import com.vallelix.feature.user.profile.UserActivity
import com.vallelix.legacy.ComposeWrapperActivity
import com.vallelix.legacy.ComposeWrapperType
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.ui.activities.GroupActivity
import com.vallelix.ui.activities.VideoActivity
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.Logger

/**
 * Keeps no state of its own between calls, only the analytics wrapper and the toggle repository
 * passed in.
 */
class SearchNavigationHandler(private val analyticsWrapper: AnalyticsWrapper, private val featureToggleRepository: FeatureToggleRepositoryCo) {
    /**
     * Each branch starts at most one activity, and the null branch starts none, so a caller can
     * pass a missing navigation without special handling.
     */
    fun handleNavigation(navigation: SearchNavigation?, networkEid: String, context: Context) {
        when (navigation) {
            is SearchNavigation.User -> {
                navigateToUserDetailActivity(navigation, context)
            }
            is SearchNavigation.Update -> {
                navigateToUpdateDetailActivity(navigation, networkEid, context)
            }
            is SearchNavigation.News -> {
                navigateToNewsDetailActivity(navigation, networkEid, context)
            }
            is SearchNavigation.Poll -> {
                navigateToPollDetailActivity(navigation, networkEid, context)
            }
            is SearchNavigation.Event -> {
                navigateToEventDetailActivity(navigation, networkEid, context)
            }
            is SearchNavigation.Conversation -> {
                navigateToConversationActivity(navigation, context)
            }
            is SearchNavigation.Feedback -> {
                openFeedbackUrl(navigation, context)
            }
            is SearchNavigation.AllResults -> {
                navigateToAllResults(navigation, context)
            }
            is SearchNavigation.Image -> {
                navigateToFullScreenImageActivity(navigation, context)
            }
            is SearchNavigation.Video -> {
                navigateToVideoActivity(navigation, context)
            }
            is SearchNavigation.Group -> {
                navigateToGroupActivity(navigation, networkEid, context)
            }
            is SearchNavigation.FilePreview -> {
                navigateToFilePreviewActivity(context, navigation)
            }
            is SearchNavigation.Page -> {
                navigateToPageActivity(navigation, context)
            }
            // A null navigation is not surfaced to the caller: it is reported as a warning tagged
            // with this class's simple name and no screen opens.
            null -> {
                Logger.reportWarning(SearchNavigationHandler::class.java.simpleName, "navigation is null")
            }
        }
    }

    private fun navigateToGroupActivity(navigation: SearchNavigation.Group, networkEid: String, context: Context) {
        // The groupProfileRedesign flag is read from combinedTogglesBlocking on every call rather
        // than kept in this handler, and its value picks the profile variant through the start
        // intent.
        context.startActivity(GroupActivity.getStartIntent(context, networkEid, navigation.eid, featureToggleRepository.combinedTogglesBlocking.groupProfileRedesign))
    }

    private fun navigateToVideoActivity(navigation: SearchNavigation.Video, context: Context) {
        // An HLS stream is required: when hls is null no activity starts and nothing is logged,
        // while url and name only travel along as extra arguments.
        navigation.hls?.let {
            context.startActivity(
                VideoActivity.getStartIntentForHls(
                    context,
                    it,
                    navigation.url,
                    navigation.name
                )
            )
        }
    }

    private fun navigateToFullScreenImageActivity(navigation: SearchNavigation.Image, context: Context) {
        context.startActivity(FullscreenImageActivity.getStartIntent(context, navigation.url, navigation.name, null))
    }

    private fun navigateToAllResults(navigation: SearchNavigation.AllResults, context: Context) {
        // The event is logged before the detail screen opens, with the category given through
        // toOriginalName, so one tap on show all for a category yields one "View all results"
        // event carrying that category's name.
        analyticsWrapper.logEvent(Event.SimpleEvent("View all results", mapOf("Category type" to navigation.type.toOriginalName())))
        context.startActivity(GlobalSearchDetailActivity.getIntent(context, navigation.type, navigation.query))
    }

    private fun openFeedbackUrl(navigation: SearchNavigation.Feedback, context: Context) {
        // url goes through toString before parsing, and the ACTION_VIEW intent lets the system
        // pick an app for it; startActivity throws ActivityNotFoundException when no installed app
        // can handle it.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(navigation.url.toString()))
        context.startActivity(browserIntent)
    }

    private fun navigateToConversationActivity(navigation: SearchNavigation.Conversation, context: Context) {
        context.startActivity(
            ConversationThreadActivity.getExistingConversationIntent(
                context,
                navigation.conversationEid
            )
        )
    }

    private fun navigateToEventDetailActivity(navigation: SearchNavigation.Event, networkEid: String, context: Context) {
        // Event, poll, news and update results all open ComposeWrapperActivity, differing only in
        // which ComposeWrapperType wraps the message eid.
        context.startActivity(ComposeWrapperActivity.getStartIntent(context, ComposeWrapperType.EventDetail(navigation.messageEid)))
    }

    private fun navigateToPollDetailActivity(navigation: SearchNavigation.Poll, networkEid: String, context: Context) {
        context.startActivity(ComposeWrapperActivity.getStartIntent(context, ComposeWrapperType.PollDetail(navigation.messageEid)))
    }

    private fun navigateToNewsDetailActivity(navigation: SearchNavigation.News, networkEid: String, context: Context) {
        context.startActivity(ComposeWrapperActivity.getStartIntent(context, ComposeWrapperType.NewsDetail(navigation.messageEid)))
    }

    private fun navigateToUserDetailActivity(navigation: SearchNavigation.User, context: Context) {
        // Like the group route, reads the userProfileRedesign toggle at click time and hands it to
        // the user screen's start intent.
        context.startActivity(UserActivity.getStartIntent(context, navigation.userEid, featureToggleRepository.combinedTogglesBlocking.userProfileRedesign))
    }

    private fun navigateToUpdateDetailActivity(navigation: SearchNavigation.Update, networkEid: String, context: Context) {
        context.startActivity(
            ComposeWrapperActivity.getStartIntent(
                context,
                ComposeWrapperType.UpdateDetail(navigation.messageEid)
            )
        )
    }

    private fun navigateToFilePreviewActivity(
        context: Context,
        navigation: SearchNavigation.FilePreview,
    ) {
        // The network id here comes from the FilePreview navigation, not from the networkEid given
        // to handleNavigation.
        context.startActivity(
            FilePreviewActivity.getStartIntent(
                context,
                navigation.fileUrl,
                navigation.fileName,
                navigation.mimeType,
                navigation.networkEid
            )
        )
    }

    private fun navigateToPageActivity(navigation: SearchNavigation.Page, context: Context) {
        // Pages open through the more-menu navigation activity, keyed only by the page eid.
        context.startActivity(MoreMenuNavigationActivity.getIntentForPage(context, navigation.eid))
    }
}
