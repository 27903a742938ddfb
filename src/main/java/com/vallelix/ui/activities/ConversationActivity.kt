/*
 * Redirect-only activity: on creation it logs the attempt, reads the conversation id extra, and
 * either closes at once or opens ConversationThreadActivity for that id.
 */
package com.vallelix.ui.activities

import android.os.Bundle
import com.vallelix.feature.conversations.thread.ConversationThreadActivity
import com.vallelix.util.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@Deprecated(message = "ReactNative code should not be longer used!", level = DeprecationLevel.ERROR)
@AndroidEntryPoint
class ConversationActivity : Hilt_ConversationActivity() {

    @Inject
    lateinit var logger: Logger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger.setTag("ConversationActivity")
        logger.report("Attempted to start the old ReactNative chat. Redirecting to ConversationThreadActivity...")

        val conversationId = intent.getStringExtra("CONVERSATION_ID")
        // Without the CONVERSATION_ID string extra there is nothing to open, so the activity just
        // closes.
        if (conversationId == null) {
            finish()
            return
        }

        startActivity(ConversationThreadActivity.getExistingConversationIntent(this, conversationId))
        // Finishing after starting the thread removes this screen from the back stack, so Back
        // skips it.
        finish()
    }
}
