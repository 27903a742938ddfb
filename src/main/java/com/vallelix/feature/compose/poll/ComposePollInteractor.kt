/*
 * Turns composer actions into results for a poll being drafted. The draft poll is kept in
 * composePollRepository and its answer list in pollAnswersRepository, both keyed by the poll eid.
 * actionProcessor splits the incoming actions by type and merges every handler's output into one
 * result stream. Most handlers read the draft, save a changed copy and then emit a result, usually
 * on the injected IO dispatcher. Some handlers pass this interactor to helper flows, which use its
 * internal repositories, use cases and helpers.
 */
package com.vallelix.feature.compose.poll

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.domain.AnswerModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.ui.models.InputAnswerUiModel
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.storage.repository.poll.AnswersRepository
import com.vallelix.storage.repository.poll.ComposePollModel
import com.vallelix.storage.repository.poll.ComposePollRepository
import com.vallelix.storage.repository.poll.PollRepository
import com.vallelix.usecase.CreatePollUseCase
import com.vallelix.usecase.EditPollUseCase
import com.vallelix.usecase.LoadDefaultRecipientUseCase
import com.vallelix.usecase.LoadRecipientUseCase
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.rx.CoInteractor
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take

class ComposePollInteractor(
    private val loadRecipientUseCase: LoadRecipientUseCase,
    private val loadDefaultRecipientUseCase: LoadDefaultRecipientUseCase,
    internal val pollAnswersRepository: AnswersRepository,
    internal val composePollRepository: ComposePollRepository,
    internal val pollRepository: PollRepository,
    internal val createPollUseCase: CreatePollUseCase,
    internal val editPollUseCase: EditPollUseCase,
    internal val networkRepositoryCo: NetworkRepositoryCo,
    private val sharedStorageUtils: SharedStorageUtils,
    private val userRepository: UserRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoInteractor<ComposeAction, ComposeResult> {

    /**
     * Each action type gets its own flatMapLatest, so a new action of one type cancels unfinished
     * work for that type only. A LoadPoll action feeds two branches, loadAnswer and loadPoll, and
     * yields the results of both.
     */
    override fun actionProcessor(action: Flow<ComposeAction>): Flow<ComposeResult> = merge(
        action.filterIsInstance<ComposeAction.LoadUserProfile>().flatMapLatest {
            // mapNotNull drops any model whose author is null, so only models with an author reach
            // UserProfileMapFlow.
            UserProfileMapFlow(loadUserProfile().mapNotNull { it?.author })
        },
        action.filterIsInstance<ComposeAction.ToggleCommentable>().flatMapLatest { toggleCommentable(it) },
        action.filterIsInstance<ComposeAction.ToggleReactable>().flatMapLatest { toggleReactable(it) },
        action.filterIsInstance<ComposeAction.LoadRecipient>().flatMapLatest { loadRecipient(it) },
        action.filterIsInstance<ComposeAction.LoadDefaultRecipient>().flatMapLatest { loadDefaultRecipient(it) },
        action.filterIsInstance<ComposeAction.RemoveRecipient>().flatMapLatest { removeRecipient(it) },
        action.filterIsInstance<ComposeAction.LoadPoll>().flatMapLatest { loadAnswer(it) },
        action.filterIsInstance<ComposeAction.PostPoll>().flatMapLatest { postPoll(it) },
        action.filterIsInstance<ComposeAction.InitPollAnswers>().flatMapLatest { initPollAnswer(it) },
        action.filterIsInstance<ComposeAction.AddAnswer>().flatMapLatest { addAnswer(it) },
        action.filterIsInstance<ComposeAction.RemoveAnswer>().flatMapLatest { removeAnswer(it) },
        action.filterIsInstance<ComposeAction.LoadPoll>().flatMapLatest { loadPoll(it) },
        action.filterIsInstance<ComposeAction.SavePollChanges>().flatMapLatest { savePollChanges(it) },
        action.filterIsInstance<ComposeAction.SaveAnswerChanges>().flatMapLatest { saveAnswerChanges(it) },
        action.filterIsInstance<ComposeAction.CloseComposer>().flatMapLatest { closeComposer(it) },
        action.filterIsInstance<ComposeAction.CancelUnsavedChangesDialog>().flatMapLatest {
            // Only hides the dialog; the draft in the repositories is left as it is.
            flowOf(ComposeResult.HideUnsavedChangesDialog)
        },
        action.filterIsInstance<ComposeAction.DiscardChanges>().flatMapLatest {
            // Emits CloseComposer at once, without going through closeComposer.
            flowOf(ComposeResult.CloseComposer)
        },
    )

    /**
     * Every user value that passes filterSome builds a new model with a new random eid. Nothing
     * here saves that model to the repository.
     */
    internal fun loadUserProfile(): Flow<ComposePollModel?> = userRepository.activeUserFlow.filterSome().map { user ->
        ComposePollModel(
            author = user,
            eid = UUID.randomUUID().toString(),
        )
    }

    /**
     * The answers of the poll: an edited poll's stored answers, or the draft's answers with the
     * active network's comment and reaction defaults.
     */
    internal fun loadAnswer(act: ComposeAction.LoadPoll): Flow<ComposeResult> =
        flow<ComposeResult> { LoadAnswerFlatMapLatest(act, this@ComposePollInteractor)(this, act) }
            .flowOn(dispatcher)

    /**
     * PostPollStarted goes out first so the screen can show progress; an invalid poll ends with
     * PollValidationFailed, an exception with PostPollFailed.
     */
    internal fun postPoll(act: ComposeAction.PostPoll): Flow<ComposeResult> =
        PostPollFlatMapLatest(this)(act)
            .onStart { emit(ComposeResult.PostPollStarted) }
            .catch { emit(ComposeResult.PostPollFailed(it)) }
            .flowOn(dispatcher)

    /**
     * A null list counts as empty. The copy is padded only while it holds fewer than 25 answers.
     * For example, ["A"] becomes ["A", "", ""], and a list of 25 answers is returned unpadded. The
     * result is a read-only copy.
     */
    internal fun getAnswersWithLastEmptyLine(answers: List<AnswerModel>? = null): List<AnswerModel> = mutableListOf<AnswerModel>().apply {
        answers?.let { addAll(it) }

        if (getIsAllowAddNewLine(size)) {
            addLastEmptyAnswer(this)
        }
    }.toList()

    /**
     * Adds empty answers until the list has at least three entries and its last title is empty.
     * For example, [] becomes three empty answers, ["A", ""] gains one more empty answer, and
     * ["A", "B", "C"] gains one to reach four. A list of 24 filled answers reaches 25.
     */
    private fun addLastEmptyAnswer(answersMutableList: MutableList<AnswerModel>) {
        while (answersMutableList.isEmpty() || answersMutableList.last().title.isNotEmpty() || answersMutableList.size < 3) {
            // Each new eid is the NEW_ prefix plus a random UUID, so answers added here can be
            // told apart from stored ones.
            answersMutableList.add(AnswerModel(eid = PREFIX_NEW_ANSWER_EID + UUID.randomUUID(), title = ""))
        }
    }

    internal fun loadDefaultRecipient(act: ComposeAction.LoadDefaultRecipient): Flow<ComposeResult> = flow {
        // The draft is read before LoadingRecipient goes out, so a failed read emits no
        // LoadingRecipient, only LoadRecipientFailed.
        val pollModel = composePollRepository.get(act.pollEid)
        emit(ComposeResult.LoadingRecipient)

        loadDefaultRecipientUseCase.executeCo(getNetworkEid(), MessageModel.Type.POLL)
            .collect(LoadDefaultRecipientCollector(this, this@ComposePollInteractor, pollModel))
    }.catch {
        // Also catches a null stored network eid, because getNetworkEid's !! throws inside this
        // flow.
        emit(ComposeResult.LoadRecipientFailed)
    }.flowOn(dispatcher)

    internal fun loadRecipient(act: ComposeAction.LoadRecipient): Flow<ComposeResult> = flow<ComposeResult> {
        // Same order as loadDefaultRecipient: read the draft, signal loading, then map each
        // non-null recipient from the use case.
        val pollModel = composePollRepository.get(act.pollEid)

        emit(ComposeResult.LoadingRecipient)

        // Null recipients are filtered out, so they leave the draft untouched.
        emitAll(
            RecipientMapFlow(
                this@ComposePollInteractor,
                pollModel,
                loadRecipientUseCase.executeCo(getNetworkEid(), act.recipientEid, MessageModel.Type.POLL).filterNotNull(),
            ),
        )
    }.catch {
        emit(ComposeResult.LoadRecipientFailed)
    }.flowOn(dispatcher)

    internal fun removeRecipient(act: ComposeAction.RemoveRecipient): Flow<ComposeResult> = flow<ComposeResult> {
        // Clears only the recipient and saves the draft. The flow emits no result.
        val pollModel = composePollRepository.get(act.pollEid).copy(recipient = null)
        composePollRepository.save(act.pollEid, pollModel)
    }.flowOn(dispatcher)

    /**
     * Only checks the count and saves nothing. The stored count includes the trailing empty line.
     * With no flowOn, the read runs in the collector's context.
     */
    internal fun addAnswer(act: ComposeAction.AddAnswer): Flow<ComposeResult> = flow {
        val answers = pollAnswersRepository.get(act.pollEid)
        if (answers.size >= 25) {
            emit(ComposeResult.AddAnswerFailed)
        } else {
            // The flag says whether one more answer fits after this one: 23 stored gives true (24
            // < 25), and 24 stored gives false (25 < 25).
            emit(ComposeResult.AddAnswerSucceed(answers.size + 1 < 25))
        }
    }

    internal fun removeAnswer(act: ComposeAction.RemoveAnswer): Flow<ComposeResult> = flow<ComposeResult> {
        val currList = pollAnswersRepository.get(act.pollEid)
        val shortenedList = mutableListOf<AnswerModel>()
        // A position outside the list removes nothing, yet the list is still padded and saved.
        currList.forEachIndexed() { index, answerModel ->
            if (index != act.position) {
                shortenedList.add(answerModel)
            }
        }
        // Padding again keeps an empty last line and at least three rows after a removal.
        val answers = getAnswersWithLastEmptyLine(shortenedList)
        pollAnswersRepository.save(act.pollEid, answers)

        emit(ComposeResult.RemoveAnswersSucceed(answers = answers))
    }.flowOn(dispatcher)

    /**
     * Wraps the single action in a flow so that SavePollChangesFlow works on it alone.
     */
    internal fun savePollChanges(act: ComposeAction.SavePollChanges): Flow<ComposeResult> =
        SavePollChangesFlow(flowOf(act), this).flowOn(dispatcher)

    internal fun saveAnswerChanges(act: ComposeAction.SaveAnswerChanges): Flow<ComposeResult> =
        SaveAnswerChangesFlow(flowOf(act), this).flowOn(dispatcher)

    /**
     * The draft is loaded, or a fresh one is made for the active user; an edited poll's stored
     * values fill an empty draft first.
     */
    internal fun loadPoll(act: ComposeAction.LoadPoll): Flow<ComposeResult> = flow<ComposeResult> {
        var pollModel = composePollRepository.get(act.pollEid)
        // Stored values are copied in only while the draft title is blank, so a draft that already
        // has a title keeps its local edits.
        if (act.isEditingPoll && pollModel.title.isBlank()) {
            pollRepository.getPollModelFromEid(act.pollEid)?.let { poll ->
                pollModel = pollModel.copy(
                    title = poll.title,
                    body = poll.body,
                    recipient = poll.recipients.firstOrNull(),
                    commentable = !poll.restrictionState.isCommentDisabled,
                    reactable = !poll.restrictionState.isReactionDisabled,
                )
            }
        }
        if (pollModel.author == null) {
            // Takes the first active user that passes filterSome. If the flow ends without one,
            // author stays null.
            pollModel = pollModel.copy(author = userRepository.activeUserFlow.filterSome().firstOrNull())
        }
        // Saved before the emit, so later actions read the filled draft.
        composePollRepository.save(act.pollEid, pollModel)
        emit(
            ComposeResult.LoadPollSucceed(
                title = pollModel.title,
                body = pollModel.body,
                recipientEid = pollModel.recipient?.eid,
                recipient = pollModel.recipient,
                isCommentable = pollModel.commentable,
                isReactable = pollModel.reactable,
            ),
        )
    }.flowOn(dispatcher)

    /**
     * take(1) uses only the active network present at collection time. Null results from
     * InitPollAnswerFlow are dropped.
     */
    internal fun initPollAnswer(act: ComposeAction.InitPollAnswers): Flow<ComposeResult> =
        InitPollAnswerFlow(networkRepositoryCo.getActiveNetworkFlow().take(1), this, act)
            .filterNotNull()
            .flowOn(dispatcher)

    /**
     * Has no flowOn, so CloseComposerFlow runs in the collector's context. Null results are
     * dropped.
     */
    internal fun closeComposer(act: ComposeAction.CloseComposer): Flow<ComposeResult> =
        CloseComposerFlow(flowOf(act), this).filterNotNull()

    /**
     * The draft is saved before the result is emitted. With no flowOn, the repository work runs in
     * the collector's context, as in toggleReactable.
     */
    internal fun toggleCommentable(act: ComposeAction.ToggleCommentable): Flow<ComposeResult> = flow {
        val pollModel = composePollRepository.get(act.pollEid).copy(commentable = act.isCommentable)
        composePollRepository.save(act.pollEid, pollModel)
        emit(ComposeResult.AllowCommentChanged(act.isCommentable))
    }

    internal fun toggleReactable(act: ComposeAction.ToggleReactable): Flow<ComposeResult> = flow {
        val pollModel = composePollRepository.get(act.pollEid).copy(reactable = act.isReactable)
        composePollRepository.save(act.pollEid, pollModel)
        emit(ComposeResult.AllowReactionChanged(act.isReactable))
    }

    /**
     * Throws NullPointerException when no network eid is stored. Callers inside a flow with catch,
     * such as the recipient loaders, turn that into a failure result.
     */
    private fun getNetworkEid() = sharedStorageUtils.getNetworkEid()!!

    internal val networkEid: String
        get() = getNetworkEid()

    /**
     * The 25-answer cap for padding, matching the literal limit in addAnswer.
     */
    internal fun getIsAllowAddNewLine(size: Int) = size < 25

    /**
     * Null for a poll that can be posted; otherwise the reason, with the fields to highlight: a
     * missing recipient, a blank question or fewer than two answers, or an answer over the limit.
     */
    internal fun validatePoll(pollEid: String): ComposeResult.PollValidationFailed? {
        val poll = composePollRepository.get(pollEid)
        val answers = pollAnswersRepository.get(pollEid)
        // Only non-blank titles count as filled, so the padded empty lines never count.
        val filledAnswers = answers.count { it.title.isNotBlank() }
        val answerUiModels = answers.mapIndexed { index, answer ->
            InputAnswerUiModel(
                isLastItem = index == answers.lastIndex,
                isMissing = index < 2 && answer.title.isBlank() && filledAnswers < 2,
                isExceeded = answer.title.length > currentPollAnswersCharLimit,
                text = answer.title,
            )
        }
        // Checks run in order and the first match wins: a missing recipient hides field errors,
        // and missing fields hide the length check.
        val motive = when {
            poll.recipient == null -> ValidationFailMotive.MissingRecipient
            poll.title.isBlank() || filledAnswers < 2 -> ValidationFailMotive.MissingFields(
                answers = answerUiModels,
                questionHasError = poll.title.isBlank(),
                descriptionHasError = false,
            )
            // Reached only when the recipient, question and two answers are present. The
            // description is never flagged here.
            answerUiModels.any { it.isExceeded } -> ValidationFailMotive.CharLimitExceeded(
                answers = answerUiModels,
                questionHasError = false,
                descriptionHasError = false,
            )
            else -> null
        }
        // A null motive means the poll passes, and the function returns null.
        return motive?.let { ComposeResult.PollValidationFailed(it) }
    }

    companion object {
        /**
         * Marks eids made by addLastEmptyAnswer.
         */
        const val PREFIX_NEW_ANSWER_EID = "NEW_"
    }
}
