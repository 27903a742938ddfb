/*
 * Wraps a downstream collector and forwards each channel-tagged JSON pair only when its channel
 * string equals the consumer's channel; all other pairs are dropped silently.
 */
package com.vallelix.service

import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONObject

/**
 * Forwards only the values whose channel matches the consumer's channel.
 */
class ChannelFilteredCollector(
    private val collector: FlowCollector<Pair<String, JSONObject>>,
    private val consumer: NotificationBusCo.ChannelConsumer
) : FlowCollector<Pair<String, JSONObject>> {

    override suspend fun emit(value: Pair<String, JSONObject>) {
        val channel = value.first
        if (channel == consumer.channel) {
            collector.emit(value)
        }
    }
}
