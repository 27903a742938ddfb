/*
 * Channel type names, plus the "type:" prefixes built from them.
 */
package com.vallelix.feature.stream.chat.utils

object StreamChannelType {
    const val MESSAGING = "messaging"
    const val BOT = "bot"
    const val MESSAGING_PREFIX = "$MESSAGING:"
    const val BOT_PREFIX = "$BOT:"
}
