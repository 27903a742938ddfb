/*
 * Swallows any throwable without emitting, so the collector sees nothing for the error.
 */
package com.vallelix.feature.tasks.home

import kotlinx.coroutines.flow.FlowCollector

private suspend fun <T> FlowCollector<T>.ignoreError(e: Throwable) {}
