package com.vallelix.storage.repository.poll

import java.util.concurrent.ConcurrentHashMap

/**
 * The poll drafts being composed, per poll eid, in memory.
 */
class ComposePollRepository {

    private val polls = ConcurrentHashMap<String, ComposePollModel>()

    /**
     * Null when no draft was saved under the eid.
     */
    fun get(pollEid: String): ComposePollModel? = polls[pollEid]

    fun save(pollEid: String, poll: ComposePollModel) {
        polls[pollEid] = poll
    }

    fun remove(pollEid: String) {
        polls.remove(pollEid)
    }
}
