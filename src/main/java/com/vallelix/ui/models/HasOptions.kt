package com.vallelix.ui.models

/**
 * A message that shows an options menu when hasOptions is true.
 */
interface HasOptions : Message {
    val hasOptions: Boolean
}
