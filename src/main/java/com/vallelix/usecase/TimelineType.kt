package com.vallelix.usecase

/** Which timeline a TimelineWatcher follows: the whole network, one group, or one user. */
enum class TimelineType {
    NETWORK,
    GROUP,
    USER,
}
