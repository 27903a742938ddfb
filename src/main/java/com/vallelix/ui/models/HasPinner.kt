package com.vallelix.ui.models

import androidx.compose.ui.text.AnnotatedString

/**
 * A pinned message: who pinned it, as plain and as styled text; both null when not pinned.
 */
interface HasPinner : Message {
    val pinInfo: CharSequence?
    val pinInfoAnnotatedString: AnnotatedString?
}
