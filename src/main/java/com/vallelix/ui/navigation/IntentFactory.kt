/*
 * Builds Android Intents that open the app's screens, with one stateless method per destination.
 * Each method delegates to a start-intent helper of the target activity, so extras and flags are
 * defined there; what varies is which activity gets picked. Message detail and composer screens,
 * and the redesigned tasks list, go through ComposeWrapperActivity with a ComposeWrapperType
 * naming the screen. List screens such as files, events, groups, people and tasks go through
 * MoreMenuNavigationActivity with a Navigation item or a dedicated helper. No shared state or call
 * order is involved, and most methods are annotated as callable from any thread.
 */
package com.vallelix.ui.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Browser

import androidx.annotation.AnyThread

import com.vallelix.feature.compose.event.ComposeEventState
import com.vallelix.feature.conversations.thread.ConversationThreadActivity
import com.vallelix.feature.filepreview.FilePreviewActivity
import com.vallelix.feature.journeys.center.JourneyCenterActivity
import com.vallelix.feature.moremenu.navigation.MoreMenuNavigationActivity
import com.vallelix.feature.moremenu.navigation.Navigation
import com.vallelix.feature.user.profile.UserActivity
import com.vallelix.legacy.ComposeWrapperActivity
import com.vallelix.legacy.ComposeWrapperType
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.ui.activities.GroupActivity

object IntentFactory {
    /**
     * Two inputs pick among four helpers: isStreamChat chooses the Compose wrapper or
     * ConversationThreadActivity, and within each, a usable conversationEid opens that thread
     * while otherwise the thread is resolved from userEids. For example, isStreamChat false with
     * conversationEid null yields getConversationWithUsersIntent(context, userEids).
     */
    @AnyThread
    fun conversation(context: Context, conversationEid: String?, userEids: List<String>, isStreamChat: Boolean): Intent {
        return if (isStreamChat) {
            // isNullOrEmpty treats null and "" alike, so an empty id also falls back to the user
            // list.
            if (!conversationEid.isNullOrEmpty()) {
                ComposeWrapperActivity.getStartIntent(
                    context,
                    ComposeWrapperType.StreamChatThread(conversationEid),
                )
            } else {
                ComposeWrapperActivity.getStartIntent(
                    context,
                    ComposeWrapperType.StreamChatThreadByUsers(userEids),
                )
            }
        } else {
            if (!conversationEid.isNullOrEmpty()) {
                ConversationThreadActivity.getExistingConversationIntent(context, conversationEid)
            } else {
                ConversationThreadActivity.getConversationWithUsersIntent(context, userEids)
            }
        }
    }

    /**
     * Opens the files screen of the more-menu host, rooted at rootFolderEid.
     */
    @AnyThread
    fun fileList(context: Context, rootFolderEid: String): Intent =
        MoreMenuNavigationActivity.getIntentForItem(context, Navigation.Files(rootFolderEid))

    @AnyThread
    fun event(context: Context, messageEid: String, inComposeCommentMode: Boolean = false): Intent =
        ComposeWrapperActivity.getStartIntent(
            context,
            ComposeWrapperType.EventDetail(messageEid),
        )

    @AnyThread
    fun eventList(context: Context): Intent =
        MoreMenuNavigationActivity.getIntentForItem(context, Navigation.Events)

    @AnyThread
    fun group(context: Context, groupEid: String, isProfileRedesignEnabled: Boolean): Intent =
        GroupActivity.getStartIntent(context, null, groupEid, isProfileRedesignEnabled)

    @AnyThread
    fun groupList(context: Context): Intent =
        MoreMenuNavigationActivity.getIntentForItem(context, Navigation.BasicGroups)

    @AnyThread
    fun news(context: Context, messageEid: String, inComposeCommentMode: Boolean = false): Intent =
        ComposeWrapperActivity.getStartIntent(context, ComposeWrapperType.NewsDetail(messageEid))

    @AnyThread
    fun poll(context: Context, messageEid: String, inComposeCommentMode: Boolean = false): Intent =
        ComposeWrapperActivity.getStartIntent(context, ComposeWrapperType.PollDetail(messageEid))

    @AnyThread
    fun organization(context: Context): Intent =
        MoreMenuNavigationActivity.getIntentForItem(context, Navigation.Organization)

    @AnyThread
    fun people(context: Context): Intent =
        MoreMenuNavigationActivity.getIntentForItem(context, Navigation.People)

    @AnyThread
    fun update(context: Context, messageEid: String, inComposeCommentMode: Boolean = false, shouldTranslate: Boolean = false): Intent =
        ComposeWrapperActivity.getStartIntent(
            context,
            ComposeWrapperType.UpdateDetail(messageEid),
        )

    @AnyThread
    fun user(context: Context, userEid: String, isProfileRedesignEnabled: Boolean): Intent =
        UserActivity.getStartIntent(context, userEid, isProfileRedesignEnabled = isProfileRedesignEnabled)

    /**
     * isTaskRedesign selects the Compose tasks screen; otherwise the more-menu host's tasks screen
     * is used.
     */
    @AnyThread
    fun tasks(context: Context, isTaskRedesign: Boolean): Intent {
        return if (isTaskRedesign) {
            ComposeWrapperActivity.getStartIntent(context, ComposeWrapperType.Tasks)
        } else {
            MoreMenuNavigationActivity.getIntentForTasks(context)
        }
    }

    @AnyThread
    fun task(context: Context, taskEid: String): Intent =
        MoreMenuNavigationActivity.getIntentForTask(context, taskEid)

    @AnyThread
    fun page(context: Context, pageEid: String): Intent =
        MoreMenuNavigationActivity.getIntentForPage(context, pageEid)

    @AnyThread
    fun knowledgeBasePage(context: Context, pageEid: String): Intent =
        MoreMenuNavigationActivity.getIntentForKnowledgebasePage(context, pageEid)

    /**
     * Builds an implicit ACTION_VIEW intent, so whichever app handles the URL's scheme opens it;
     * Uri.parse does not validate the string.
     */
    @AnyThread
    fun browser(context: Context, url: String): Intent =
        Uri.parse(url).let {
            Intent(Intent.ACTION_VIEW, it).apply {
                // Passing the app's package name as EXTRA_APPLICATION_ID lets a browser reuse one
                // window for links from this app instead of opening a new one each time.
                putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
            }
        }

    @AnyThread
    fun filePreview(context: Context, fileUrl: String, fileName: String, mimeType: String, networkEid: String): Intent =
        FilePreviewActivity.getStartIntent(context, fileUrl, fileName, mimeType, networkEid)

    /**
     * Maps a message type to its composer for editing; only POLL, UPDATE and EVENT have one, and
     * any other type returns null, which callers must handle.
     */
    fun editMessage(context: Context, messageType: MessageModel.Type, messageEid: String): Intent? {
        return when (messageType) {
            MessageModel.Type.POLL -> ComposeWrapperActivity.getStartIntent(
                context,
                ComposeWrapperType.PollComposer(messageEid),
            )
            MessageModel.Type.UPDATE -> ComposeWrapperActivity.getStartIntent(
                context,
                ComposeWrapperType.UpdateComposer(messageEid),
            )
            // EDIT_EVENT is passed as the composer event type so the event composer runs in its
            // edit mode for messageEid.
            MessageModel.Type.EVENT -> ComposeWrapperActivity.getStartIntent(
                context,
                ComposeWrapperType.EventComposer(
                    messageEid,
                    composerEventType = ComposeEventState.ComposerEventType.EDIT_EVENT,
                ),
            )
            else -> {
                null
            }
        }
    }

    /**
     * Plain explicit intent with no extras, unlike the other methods, which go through activity
     * helpers.
     */
    fun journeyCenter(context: Context): Intent = Intent(context, JourneyCenterActivity::class.java)
}
