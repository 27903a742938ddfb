package com.vallelix.storage.repository.poll

import com.vallelix.module.data.model.domain.AnswerModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.UserModel

/**
 * A poll draft in the composer. [commentable] and [reactable] are what the author allows; the
 * answers are kept apart in [AnswersRepository] and only attached when the draft is shown.
 */
data class ComposePollModel(
    val eid: String,
    val author: UserModel? = null,
    val title: String = "",
    val body: String? = null,
    val recipient: RecipientModel? = null,
    val commentable: Boolean = true,
    val reactable: Boolean = true,
    val answers: List<AnswerModel> = emptyList(),
) {
    val allowComments: Boolean get() = commentable

    val allowReactions: Boolean get() = reactable
}
