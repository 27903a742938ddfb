package com.vallelix.ui.event

/**
 * Wraps content sent once through LiveData, such as a navigation or a message: the content can be
 * taken only once.
 */
open class Event<out T>(private val content: T) {

    private var isConsumed = false

    /**
     * Returns the content, or null when it was taken already.
     */
    fun consume(): T? {
        return if (isConsumed) {
            null
        } else {
            isConsumed = true
            content
        }
    }
}
