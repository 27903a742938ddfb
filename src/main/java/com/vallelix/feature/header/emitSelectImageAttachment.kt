/*
 * Answers a select-image-screen action by emitting a single OpenSelectImageAttachment result,
 * built as a one-element flow.
 */
package com.vallelix.feature.header

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

private suspend inline fun FlowCollector<UploadCoverImageResults>.emitSelectImageAttachment(screen: UploadCoverImageAction.SelectImageScreen) =
    emitAll(flowOf(UploadCoverImageResults.OpenSelectImageAttachment))
