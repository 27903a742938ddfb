package com.vallelix.feature.news.details.components

/**
 * Resting positions of the acknowledge slider thumb: at the start of the track, or at its end
 * once the news item is acknowledged.
 */
internal enum class SliderDraggableAnchor {
    START,
    END,
}
