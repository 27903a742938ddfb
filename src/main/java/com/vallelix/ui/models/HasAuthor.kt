package com.vallelix.ui.models

/**
 * Author of content; not tied to a message, so file rows implement it too.
 */
interface HasAuthor {
    val authorEid: String?
    val authorName: String
}
