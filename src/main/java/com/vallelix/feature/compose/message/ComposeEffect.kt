package com.vallelix.feature.compose.message

/**
 * What the compose interactor's flows emit, as the Emit* helpers collect it: the same values as
 * ComposeResult.
 */
typealias ComposeEffect = ComposeResult
