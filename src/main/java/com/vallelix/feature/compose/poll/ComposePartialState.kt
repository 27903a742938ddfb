package com.vallelix.feature.compose.poll

/**
 * What the poll interactor's action flows emit, as the ActionProcessor helpers collect it: the
 * same values as ComposeResult.
 */
typealias ComposePartialState = ComposeResult
