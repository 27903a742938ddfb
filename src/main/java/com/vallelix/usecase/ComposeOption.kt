package com.vallelix.usecase

/**
 * Closed set of content kinds a user can compose; each is a singleton, so a when over them can be
 * exhaustive.
 */
sealed class ComposeOption {
    data object ComposePoll : ComposeOption()
    data object ComposeNews : ComposeOption()
    data object ComposeUpdate : ComposeOption()
    data object ComposePrivateMessage : ComposeOption()
    data object ComposePublicEvent : ComposeOption()
}
