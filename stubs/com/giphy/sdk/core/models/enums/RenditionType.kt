// Stand-in for the Giphy SDK (com.giphy.sdk), which the registry here does not serve.
package com.giphy.sdk.core.models.enums

/** Which rendition of a GIF to show. */
enum class RenditionType {
    original,
}
