package com.vallelix.ui.models

/**
 * A message whose posting may have failed.
 */
interface HasPostingFailed : Message {
    val isPostingFailed: Boolean
}
