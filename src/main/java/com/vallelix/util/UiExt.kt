package com.vallelix.util

class UiExt {
    /**
     * Names which edges a position applies to; callers decide the meaning.
     */
    enum class Position {
        TOP,
        TOP_ONLY,
        BOTTOM,
        BOTTOM_ONLY,
        HORIZONTAL,
        ALL
    }
}
