package com.vallelix.ui.models

/**
 * A message that takes reactions.
 */
interface Reactable : Message {
    val reactions: Reactions
}
