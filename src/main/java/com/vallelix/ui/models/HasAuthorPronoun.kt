package com.vallelix.ui.models

/**
 * The author's pronoun, null when the author set none.
 */
interface HasAuthorPronoun {
    val pronoun: String?
}
