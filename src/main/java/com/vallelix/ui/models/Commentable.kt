package com.vallelix.ui.models

/**
 * A message that takes comments; numComments is null when the count is unknown.
 */
interface Commentable : Message {
    val numComments: Int?
}
