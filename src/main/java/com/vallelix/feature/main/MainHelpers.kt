/*
 * Maps each ComposeOption to the string and drawable resource ids shown for it. Both functions use
 * exhaustive when expressions over the same five options in the same order.
 */
package com.vallelix.feature.main

import com.vallelix.usecase.ComposeOption

import nl.vallelix.libema.R

object MainHelpers {
    /**
     * With no else branch, adding a ComposeOption case stops compilation here until a string is
     * mapped for it.
     */
    fun getComposeOptionStringRes(composeOption: ComposeOption): Int =
        when (composeOption) {
            ComposeOption.ComposeUpdate -> R.string.COMPOSE_UPDATE
            ComposeOption.ComposeNews -> R.string.SHARE_NEWS
            ComposeOption.ComposePublicEvent -> R.string.CREATE_EVENT
            ComposeOption.ComposePoll -> R.string.START_POLL
            ComposeOption.ComposePrivateMessage -> R.string.SEND_MESSAGE
        }

    /**
     * Must stay in step with the string mapping above so each option gets both a label and an
     * icon.
     */
    fun getComposeOptionDrawableRes(composeOption: ComposeOption): Int =
        when (composeOption) {
            ComposeOption.ComposeUpdate -> R.drawable.ic_feed_filter_posts
            ComposeOption.ComposeNews -> R.drawable.ic_feed_filter_news
            ComposeOption.ComposePublicEvent -> R.drawable.ic_feed_filter_events
            ComposeOption.ComposePoll -> R.drawable.ic_feed_filter_polls
            ComposeOption.ComposePrivateMessage -> R.drawable.ic_message_circle
        }
}
