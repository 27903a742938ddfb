package com.vallelix.ui.models

/**
 * A message with an estimated reading time, shown as text.
 */
interface HasReadTime : Message {
    val readTime: String?
}
