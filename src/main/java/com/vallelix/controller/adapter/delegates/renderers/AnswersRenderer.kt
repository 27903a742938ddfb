package com.vallelix.controller.adapter.delegates.renderers

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.extensions.setVisible
import com.vallelix.feature.feed.components.poll.PollAnswers
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.HasPoll
import com.vallelix.ui.models.PollAnswerUiModel
import com.vallelix.usecase.StringProvider

/**
 * Shows the answers of a poll, one row each, with the same answer UI as the feed. A tap on an
 * answer reports the poll eid, the answer eid and whether the user already voted for it (so that
 * the caller can offer to retract the vote instead). Without [canVote] the answers only show.
 */
class AnswersRenderer(
    private val openPollDetailsButton: Button,
    private val answersRecyclerView: RecyclerView,
    private val stringProvider: StringProvider,
    private val onVoteClick: (pollEid: String, answerEid: String, canRetract: Boolean) -> Unit,
    private val canVote: Boolean,
) : Renderer<HasPoll> {

    private val answersAdapter = AnswersAdapter()

    init {
        answersRecyclerView.layoutManager = LinearLayoutManager(answersRecyclerView.context)
        answersRecyclerView.isNestedScrollingEnabled = false
        answersRecyclerView.adapter = answersAdapter
    }

    override fun render(item: HasPoll) {
        // The answers themselves are the way to vote, so the details button stays hidden.
        openPollDetailsButton.setVisible(false)
        answersAdapter.submit(item)
    }

    private inner class AnswersAdapter : RecyclerView.Adapter<AnswerViewHolder>() {
        private var poll: HasPoll? = null
        private var answers: List<PollAnswerUiModel> = emptyList()

        @SuppressLint("NotifyDataSetChanged")
        fun submit(poll: HasPoll) {
            this.poll = poll
            answers = poll.answers
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = answers.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AnswerViewHolder(
            ComposeView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            },
        )

        override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
            val poll = poll ?: return
            val answer = answers[position]
            // Votes show once the user voted, when the poll ended, or when the poll shows them.
            val showVotes = poll.hasUserVoted || poll.isEnded || poll.shouldShowVotes
            holder.composeView.setContent {
                VallelixTheme {
                    PollAnswers(
                        modifier = Modifier,
                        answers = listOf(answer),
                        voted = showVotes,
                        onAnswerClick = { clicked ->
                            if (canVote && poll.isVoteAllowed && !poll.isEnded && clicked.isEnabled) {
                                onVoteClick(poll.eid, clicked.eid, clicked.hasUserVoted)
                            }
                        },
                    )
                }
            }
        }
    }

    private class AnswerViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
}
