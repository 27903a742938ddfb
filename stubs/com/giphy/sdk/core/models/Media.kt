// Stand-in for the Giphy SDK (com.giphy.sdk), which the registry here does not serve.
package com.giphy.sdk.core.models

/** One GIF: its id, its page URL and its renditions. */
data class Media(
    val id: String,
    val url: String? = null,
    val images: Images = Images(),
)

/** The renditions of a GIF. */
data class Images(val original: Image? = null)

/** One rendition of a GIF. */
data class Image(
    val gifUrl: String? = null,
    val width: Int = 0,
    val height: Int = 0,
)
