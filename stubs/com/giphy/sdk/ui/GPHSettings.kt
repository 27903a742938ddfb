// Stand-in for the Giphy SDK (com.giphy.sdk), which the registry here does not serve.
package com.giphy.sdk.ui

import com.giphy.sdk.ui.themes.GPHTheme

/** Settings of the Giphy dialog. */
class GPHSettings {
    var theme: GPHTheme = GPHTheme.Light
    var stickerColumnCount: Int = 3
    var mediaTypeConfig: Array<GPHContentType> = arrayOf(GPHContentType.gif)

    /** The content types that the dialog can show. */
    val supportedContentTypes: Array<GPHContentType>
        get() = GPHContentType.entries.toTypedArray()
}
