/*
 * Turns navigation targets into Android intents, and parsed link types into navigation targets. A
 * link usually goes through both: UrlType.toNavigation picks a NavigateTo from the link's kind and
 * flags, then NavigateTo.toIntent builds the Intent for the matching screen, mostly through
 * IntentFactory or a screen's own intent helper. Neither function keeps state; the only outside
 * input is the Context passed to toIntent. toIntent can return null, so callers must check before
 * starting an activity.
 */
package com.vallelix.ui.navigation

import android.content.Context
import android.content.Intent

import com.vallelix.controller.externalnavigation.AppLink
import com.vallelix.feature.emailconfirmation.EmailConfirmationActivity
import com.vallelix.feature.file.detail.FullscreenImageActivity
import com.vallelix.feature.files.FilesParentType
import com.vallelix.feature.journeys.detail.JourneyDetailActivity
import com.vallelix.feature.journeys.overview.JourneyOverviewFragment
import com.vallelix.feature.main.NewMainActivity
import com.vallelix.feature.moremenu.navigation.MoreMenuNavigationActivity
import com.vallelix.feature.reactions.ReactionsActivity
import com.vallelix.feature.search.global.GlobalSearchActivity
import com.vallelix.feature.settings.profile.ProfileSettingsActivity
import com.vallelix.legacy.ComposeWrapperActivity
import com.vallelix.legacy.ComposeWrapperType
import com.vallelix.module.data.model.domain.UrlType
import com.vallelix.ui.activities.EditHistoryActivity
import com.vallelix.ui.activities.RecipientListActivity
import com.vallelix.ui.activities.VideoActivity
import com.vallelix.usecase.kvi.AnalyticsMapper

/**
 * Returns the Intent for this target, or null when the target has no branch below or, for a video,
 * lacks an HLS address. Targets such as NavigateToFileDownload, JoinNetwork and
 * NavigateToFilesList, which toNavigation can build, have no branch of their own here.
 */
fun NavigateTo.toIntent(context: Context): Intent? {
    // Branches use is checks, so each one reads the matched type's properties directly; the first
    // matching branch wins, so order matters only if one target type extends another.
    return when (this) {
        is NavigateToConversation -> IntentFactory.conversation(context, conversationEid, userEids, isStreamChat)
        is NavigateToConversationsList -> NewMainActivity.getIntentForInbox(context)
        is NavigateToFileList -> IntentFactory.fileList(context, rootFolderEid)
        is NavigateToEvent -> IntentFactory.event(context, messageEid)
        is NavigateToEventList -> IntentFactory.eventList(context)
        is NavigateToNewsList -> NewMainActivity.getIntentForNews(context, filterType)
        is NavigateToGroup -> IntentFactory.group(context, groupEid, isProfileRedesignEnabled)
        is NavigateToGroupList -> IntentFactory.groupList(context)
        is NavigateToNewsItem -> IntentFactory.news(context, messageEid)
        is NavigateToOrganization -> IntentFactory.organization(context)
        is NavigateToPeople -> IntentFactory.people(context)
        is NavigateToUpdate -> IntentFactory.update(context, messageEid)
        is NavigateToUser -> IntentFactory.user(context, userEid, isProfileRedesignEnabled)
        is NavigateToBrowser -> IntentFactory.browser(context, url)
        is NavigateToTaskList -> IntentFactory.tasks(context, isTaskRedesign)
        is NavigateToPage -> IntentFactory.page(context, pageEid)
        is NavigateToKnowledgeBasePage -> IntentFactory.knowledgeBasePage(context, pageEid)
        is NavigateToTask -> IntentFactory.task(context, taskEid)
        is NavigateToPoll -> IntentFactory.poll(context, pollEid)
        is NavigateToFilePreview -> IntentFactory.filePreview(context, fileUrl, fileName, mimeType, networkEid)
        is NavigateToJourneyList -> MoreMenuNavigationActivity.getIntentForUri(
            context,
            JourneyOverviewFragment.getNavigationUri(status),
            false,
        )
        is NavigateToJourney -> JourneyDetailActivity.getIntent(context, eid)
        // There is no is here: the target is compared with NavigateToJourneyCenter by equality, so
        // this matches that single value rather than a type.
        NavigateToJourneyCenter -> IntentFactory.journeyCenter(context)
        is ConfirmEmail -> EmailConfirmationActivity.getStartIntentForAppLink(
            context,
            AppLink(url),
        )
        is NavigateToCommentThread -> ComposeWrapperActivity.getStartIntent(
            context,
            ComposeWrapperType.CommentsThread(commentEid, parentEid),
        )
        is NavigateToKnowledgebase -> MoreMenuNavigationActivity.getIntentForKnowledgebase(context)
        is KnowledgebaseCategory -> MoreMenuNavigationActivity.getIntentForKnowledgebase(context, eid)
        is NavigateToEdit -> IntentFactory.editMessage(context, messageType, messageEid)
        is NavigateToEditHistory -> EditHistoryActivity.getIntent(context, messageEid)
        is NavigateToImagesScreen -> FullscreenImageActivity.getStartIntent(
            context,
            position,
            imageUrls,
            imageNames,
            messageType,
        )
        is NavigateToLocalVideoPlayer -> VideoActivity.getStartIntentForLocalUri(context, localUri, "", name)
        is NavigateToVideoPlayer -> if (hls != null) {
            // hls is smart-cast to a non-null String inside this branch, which lets it be passed
            // on; url and name go along with it.
            VideoActivity.getStartIntentForHls(
                context,
                hls,
                url,
                name,
            )
        } else {
            // Without an HLS address no player intent is built and null is returned, even though
            // url is set.
            null
        }

        is NavigateToReactionsList -> ReactionsActivity.getReactionsIntent(
            context,
            messageEid,
            ReactionsActivity.ReactionsCount(
                likeCount,
                loveCount,
                celebrateCount,
                laughCount,
                surprisedCount,
                sadCount,
            ),
            AnalyticsMapper.getAnalyticsContentType(messageType),
        )

        is NavigateToRecipients -> RecipientListActivity.getStartIntent(context, messageEid)

        is NavigateToGlobalSearch -> GlobalSearchActivity.getIntent(context)
        // Like the journey-center branch, this is matched by equality with a single value, not by
        // type.
        NavigateToEditProfile -> ProfileSettingsActivity.getStartIntent(context)
        else -> null
    }
}

/**
 * Builds the navigation target for a parsed link. rootFolderEid defaults to null and is read only
 * by the Drive branch; every other branch ignores it.
 */
fun UrlType.toNavigation(rootFolderEid: String? = null): NavigateTo {
    // There is no else branch: as an expression returning NavigateTo, this when must cover every
    // UrlType subtype, so a new subtype will not compile until it gets a branch here.
    return when (val urlType = this) {
        is UrlType.Conversation -> NavigateToConversation(conversationEid = urlType.eid, isStreamChat = urlType.isStreamChat)
        is UrlType.ConversationsList -> NavigateToConversationsList
        is UrlType.Drive -> {
            // A missing or empty root folder leaves no folder to open, so the Drive link opens in
            // a browser instead; for example rootFolderEid = "" gives
            // NavigateToBrowser(urlType.url).
            if (rootFolderEid == null || rootFolderEid.isEmpty()) {
                NavigateToBrowser(urlType.url)
            } else {
                // With a folder known, the link's own redesign flag picks the screen: true gives
                // the newer file list rooted at the network, false the older NavigateToFileList.
                val isFileRedesignEnabled = urlType.isFilesRedesignEnabled
                if (isFileRedesignEnabled) {
                    NavigateToFilesList(rootFolderEid, FilesParentType.NETWORK)
                } else {
                    NavigateToFileList(rootFolderEid)
                }
            }
        }
        is UrlType.Event -> NavigateToEvent(urlType.eid)
        is UrlType.EventsList -> NavigateToEventList
        is UrlType.Group -> NavigateToGroup(urlType.eid, isProfileRedesignEnabled = urlType.isProfileRedesignEnabled)
        is UrlType.GroupsList -> NavigateToGroupList
        is UrlType.News -> NavigateToNewsItem(urlType.eid)
        is UrlType.NewsList -> NavigateToNewsList("PUBLISHED")
        is UrlType.Organization -> NavigateToOrganization
        is UrlType.People -> NavigateToPeople
        is UrlType.TasksList -> NavigateToTaskList(isTaskRedesign = urlType.isTaskRedesignEnabled)
        is UrlType.Update -> NavigateToUpdate(urlType.eid)
        is UrlType.User -> NavigateToUser(urlType.eid, urlType.isProfileRedesignEnabled)
        is UrlType.Web -> NavigateToBrowser(urlType.url)
        is UrlType.File -> NavigateToFileDownload(urlType.eid)
        is UrlType.Page -> NavigateToPage(urlType.eid)
        is UrlType.KnowledgebasePage -> NavigateToKnowledgeBasePage(urlType.eid)
        is UrlType.Knowledgebase -> NavigateToKnowledgebase
        is UrlType.KnowledgebaseCategory -> KnowledgebaseCategory(urlType.eid)
        is UrlType.Task -> NavigateToTask(urlType.eid)
        is UrlType.Poll -> NavigateToPoll(urlType.eid)
        is UrlType.Journeys -> NavigateToJourneyList(urlType.status)
        is UrlType.Journey -> NavigateToJourney(urlType.eid)
        is UrlType.Join -> JoinNetwork(
            url = urlType.url,
            email = urlType.email,
            password = urlType.password,
        )
        is UrlType.ConfirmEmail -> ConfirmEmail(
            url = urlType.url,
            email = urlType.email,
            token = urlType.token,
            networkEid = urlType.networkEid,
        )
    }
}
