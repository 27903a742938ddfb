/*
 * Wraps a value so that only one UI state receives it. The first get binds the wrapper to the
 * reading state's id. Later reads return the value only for that same id and null for any other
 * id. Equality and hashing include this binding.
 */
package com.vallelix.viewmodel.rx

import com.vallelix.ui.state.UiStateWithId

/**
 * Wrapper class used to mark one-shot events.
 */
class OneShot<O>(val value: O) {

    companion object {
        /**
         * An empty instance starts bound to -1, so get returns null for any UI state whose id is
         * not -1. Its value is null cast to T.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> empty() = OneShot(null as T).apply { readInViewStateId = EMPTY_ONESHOT }

        private const val EMPTY_ONESHOT: Long = -1
    }

    /**
     * Null while unread; after that, the id of the first UI state that read it.
     */
    private var readInViewStateId: Long? = null

    /**
     * Returns value if this oneShot has not been read yet or was read by the ViewState with the same id.
     */
    operator fun get(uiStateWithId: UiStateWithId): O? {
        return if (readInViewStateId == null || readInViewStateId == uiStateWithId.uiStateId) {
            // On the first read, bind to this state's id. For example, after a read by id 5, a
            // read by id 6 returns null, while id 5 still gets the value.
            if (readInViewStateId == null) {
                readInViewStateId = uiStateWithId.uiStateId
                value
            } else {
                value
            }
        } else {
            null
        }
    }

    override fun toString(): String {
        return "OneShot(value=$value, readInViewStateId=$readInViewStateId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OneShot<*>

        if (value != other.value) return false
        // Because the read id is compared, the same value read and unread are not equal.
        if (readInViewStateId != other.readInViewStateId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + (readInViewStateId?.hashCode() ?: 0)
        return result
    }
}
