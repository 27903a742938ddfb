/*
 * Names the two header actions: capturing or selecting a cover image.
 */
package com.vallelix.feature.header

enum class Events {
    CAPTURE_COVER_IMAGE, SELECT_COVER_IMAGE
}
