package com.vallelix.ui.state

import java.util.concurrent.atomic.AtomicLong

/**
 * A state with an id, so one-shot values read in it (OneShot.get) are handed to that state only.
 * resetId gives the state a fresh id, so a state published again is handled again.
 */
interface UiStateWithId : UiState {
    val uiStateId: Long
    fun resetId()
}

/**
 * Implements UiStateWithId for states by delegation; every instance and every reset takes the next
 * id of one process-wide counter.
 */
class UiStateWithIdDelegate : UiStateWithId {

    override var uiStateId: Long = nextId()
        private set

    override fun resetId() {
        uiStateId = nextId()
    }

    /**
     * All delegates compare equal, so the id never takes part in a state's equality.
     */
    override fun equals(other: Any?): Boolean = other is UiStateWithIdDelegate

    override fun hashCode(): Int = 0

    override fun toString(): String = "UiStateWithIdDelegate(uiStateId=$uiStateId)"

    private companion object {
        private val counter = AtomicLong()
        fun nextId(): Long = counter.incrementAndGet()
    }
}
