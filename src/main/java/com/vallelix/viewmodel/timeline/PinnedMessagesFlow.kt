package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.flowOf

// Pinned messages are only loaded when the timeline may be viewed.
private fun TimelineInteractor.pinnedMessagesFlow(
    hasPermission: Boolean,
    containerEid: String
) = if (hasPermission) {
    pinnedMessagesRepository.getAllMessagesFlow(containerEid)
} else {
    // Without permission a single empty list is emitted, so combining flows still receive a value
    // instead of waiting forever.
    flowOf(emptyList())
}
