package com.vallelix.ui.models

/**
 * A message that asks its readers to acknowledge it.
 */
interface Acknowledgeable : Message {
    val isAcknowledgedByUser: Boolean
    val isAcknowledgeable: Boolean
    val numAcknowledged: Int
}
