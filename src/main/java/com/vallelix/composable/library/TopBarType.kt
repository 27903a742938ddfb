/*
 * Lists six top-bar kinds as a closed set of enum constants.
 */
package com.vallelix.composable.library

internal enum class TopBarType {
    MainTopBar,
    DetailsTopBar,
    CenterAlignedTopBar,
    EventDetailsTopBar,
    ComposerTopBar,
    ProfileTopBar,
}
