/*
 * Wraps an untyped flow so collectors receive only MainAction.SetUserStatus; collecting it starts
 * one upstream collection through the matching filter collector.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MainInteractorActionProcessorSetUserStatusFlow(
  upstream: Flow<Any?>,
) : Flow<MainAction.SetUserStatus> {
  private val upstream: Flow<Any?>

  init {
    this.upstream = upstream
  }

  override suspend fun collect(collector: FlowCollector<MainAction.SetUserStatus>) {
    upstream.collect(MainInteractorActionProcessorSetUserStatusCollector(collector))
  }
}
