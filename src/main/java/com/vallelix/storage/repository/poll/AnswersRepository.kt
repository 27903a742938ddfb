package com.vallelix.storage.repository.poll

import com.vallelix.module.data.model.domain.AnswerModel
import java.util.concurrent.ConcurrentHashMap

/**
 * The answer lines of the poll drafts being composed, per poll eid, in memory.
 */
class AnswersRepository {

    private val answers = ConcurrentHashMap<String, List<AnswerModel>>()

    /**
     * Empty when nothing was saved for the poll.
     */
    fun get(pollEid: String): List<AnswerModel> = answers[pollEid].orEmpty()

    fun save(pollEid: String, pollAnswers: List<AnswerModel>) {
        answers[pollEid] = pollAnswers.toList()
    }

    fun remove(pollEid: String) {
        answers.remove(pollEid)
    }
}
