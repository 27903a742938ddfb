// Stand-in for the Giphy SDK (com.giphy.sdk), which the registry here does not serve.
package com.giphy.sdk.ui

/** The kinds of content that the Giphy dialog offers. */
enum class GPHContentType {
    gif,
    sticker,
    text,
    emoji,
}
