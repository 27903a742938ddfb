package com.vallelix.storage.repository.poll

import java.util.concurrent.ConcurrentHashMap

/**
 * The poll drafts being composed, per poll eid, in memory.
 */
class ComposePollRepository {

    private val polls = ConcurrentHashMap<String, ComposePollModel>()

    /**
     * A fresh, unsaved draft under the eid when none was saved yet.
     */
    fun get(pollEid: String): ComposePollModel = polls[pollEid] ?: ComposePollModel(eid = pollEid)

    fun save(pollEid: String, poll: ComposePollModel) {
        polls[pollEid] = poll
    }

    fun remove(pollEid: String) {
        polls.remove(pollEid)
    }
}
