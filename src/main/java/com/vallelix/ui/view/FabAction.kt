/*
 * Lists the actions the expandable button can offer, each tying an icon, an optional label and a
 * view id.
 */
package com.vallelix.ui.view

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import nl.vallelix.libema.R

/**
 * ExpandableFab matches a tapped item back to its action by this id, taking the first entry that
 * has it. A null label shows as empty text.
 */
enum class FabAction(@DrawableRes val icon: Int, @StringRes val label: Int?, @IdRes val id: Int) {
    DEFAULT(R.drawable.ic_pen, null, R.id.fab_default),
    CONVERSATION(R.drawable.ic_pen, R.string.CONVERSATIONS_CREATE_TITLE, R.id.fab_conversation),
    START_CHAT(R.drawable.ic_messages_fab, R.string.PROFILE_START_CHAT, R.id.fab_start_chat),
    NEWS(R.drawable.ic_news, R.string.NEWS_COMPOSE_TITLE, R.id.fab_news),
    UPDATE(R.drawable.ic_pen, R.string.COMPOSE_TITLE, R.id.fab_update),
    POLL(R.drawable.ic_poll, R.string.POLL_COMPOSE_TITLE, R.id.fab_poll),
    PRIVATE_EVENT(R.drawable.ic_user_transparent, R.string.COMPOSE_EVENT_CREATE_PRIVATE_EVENT, R.id.fab_event_private),
    PUBLIC_EVENT(R.drawable.ic_globe_redesign, R.string.COMPOSE_EVENT_CREATE_PUBLIC_EVENT, R.id.fab_event_public),
    ADD(R.drawable.plus_icon, null, R.id.fab_add)
}
