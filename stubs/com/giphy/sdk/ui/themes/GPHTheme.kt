// Stand-in for the Giphy SDK (com.giphy.sdk), which the registry here does not serve.
package com.giphy.sdk.ui.themes

/** Look of the Giphy dialog. */
enum class GPHTheme {
    Light,
    Dark,
}
