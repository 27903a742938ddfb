package com.vallelix.feature.conversations.thread

/**
 * Key lookup that ignores its argument and always returns null.
 */
val MessagesContentNoKey = { _: Any? -> null }
