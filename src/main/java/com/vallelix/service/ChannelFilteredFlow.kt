/*
 * A Flow decorator: each collect call wraps the caller's collector in ChannelFilteredCollector, so
 * upstream pairs reach it only for the consumer's channel.
 */
package com.vallelix.service

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONObject

class ChannelFilteredFlow(
    private val flow: Flow<Pair<String, JSONObject>>,
    private val consumer: NotificationBusCo.ChannelConsumer
) : Flow<Pair<String, JSONObject>> {

    override suspend fun collect(collector: FlowCollector<Pair<String, JSONObject>>) {
        flow.collect(ChannelFilteredCollector(collector, consumer))
    }
}
