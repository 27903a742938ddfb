package com.vallelix.feature.compose.poll

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.domain.AnswerModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RecipientModel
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

    override fun actionProcessor(action: Flow<ComposeAction>): Flow<ComposeResult> = merge(
        action.filterIsInstance<ComposeAction.ChangePollExpirationDate>().flatMapLatest {
            flowOf(ComposeResult.PollChanged)
        },
        action.filterIsInstance<ComposeAction.UpdatePollQuestion>().flatMapLatest { act ->
            flowOf(ComposeResult.QuestionUpdated(act.changeFunction.question))
        },
        action.filterIsInstance<ComposeAction.ValidatePoll>().flatMapLatest { act ->
            flow { validatePoll(act.pollEid)?.let { emit(it) } }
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
    )

    internal fun loadUserProfile(): Flow<ComposePollModel?> = userRepository.activeUserFlow.filterSome().map { user ->
        ComposePollModel(
            author = user,
            eid = UUID.randomUUID().toString(),
        )
    }

    /**
     * LoadPoll is also routed to loadPoll in actionProcessor, so one LoadPoll action can emit
     * LoadPollSucceed twice. This path's result has no answers attached.
     */
    internal fun loadAnswer(act: ComposeAction.LoadPoll): Flow<ComposeResult> = flowOf(act).flatMapLatest {
        flow<ComposeResult> {
            // A stored draft wins. Without one, a fresh draft is built from the active user and
            // saved under the requested eid. That draft keeps its own random eid inside the model,
            // so the two keys can differ.
            composePollRepository.get(act.pollEid)?.let { pollModel ->
                emit(ComposeResult.LoadPollSucceed(pollModel))
            } ?: loadUserProfile().firstOrNull()?.let { model ->
                composePollRepository.save(act.pollEid, model)
                emit(ComposeResult.LoadPollSucceed(model))
            } ?: emit(ComposeResult.LoadPollFailed)
        }
    }.flowOn(dispatcher)

    internal fun postPoll(act: ComposeAction.PostPoll): Flow<ComposeResult> = flowOf(act)
        .flatMapLatest {
            flow<ComposeResult> {
                val answers = pollAnswersRepository.get(it.pollEid)
                val pollModel = composePollRepository.get(it.pollEid)?.copy(answers = answers)

                // When the draft is missing, the lambda emits the failure and returns from the
                // flow before checkNotNull can throw. Because of that, the catch below never sees
                // this case.
                checkNotNull(pollModel) {
                    emit(ComposeResult.PostPollFailed(null, pollModel))
                    return@flow
                }

                when {
                    // An invalid poll reports failure with the model attached, so the screen can
                    // show what is wrong. Only a valid poll reaches the create use case.
                    !pollModel.validate().isValid -> emit(ComposeResult.PostPollFailed(null, pollModel))
                    else -> {
                        createPollUseCase.execute(pollModel)
                        emit(ComposeResult.PostPollSucceed)
                    }
                }
            }
        }.onStart {
            // Emitted before any repository read, so the screen can show progress first. An
            // exception thrown while creating the poll ends as PostPollFailed with the cause.
            emit(ComposeResult.PostPollStart)
        }.catch {
            emit(ComposeResult.PostPollFailed(it))
        }.flowOn(dispatcher)

    /**
     * Only adds the trailing blank row while the list holds fewer than 25 entries. At 25 or more
     * the list is returned unchanged.
     */
    internal fun getAnswersWithLastEmptyLine(answers: List<AnswerModel>? = null): List<AnswerModel> = mutableListOf<AnswerModel>().apply {
        answers?.let { addAll(it) }

        if (getIsAllowAddNewLine(size)) {
            addLastEmptyAnswer(this)
        }
    }.toList()

    private fun addLastEmptyAnswer(answersMutableList: MutableList<AnswerModel>) {
        // Keeps adding blank answers until there are at least 3 rows and the last row is blank.
        // Example: ["A", "B"] becomes ["A", "B", ""]. Already-filled lists of 3 or more get
        // exactly one trailing blank. An empty list gets three blanks.
        while (answersMutableList.isEmpty() || answersMutableList.last().title.isNotEmpty() || answersMutableList.size < 3) {
            answersMutableList.add(AnswerModel(eid = PREFIX_NEW_ANSWER_EID + UUID.randomUUID(), title = ""))
        }
    }

    internal fun loadDefaultRecipient(act: ComposeAction.LoadDefaultRecipient): Flow<ComposeResult> = flow {
        val pollModel = composePollRepository.get(act.pollEid)
        emit(ComposeResult.LoadingRecipient)

        loadDefaultRecipientUseCase.executeCo(getNetworkEid(), MessageModel.Type.POLL).map<_, ComposeResult> { defaultRecipient ->
            val recipient = RecipientModel(type = MessageModel.Type.POLL, defaultRecipient.group)
            val newModel = pollModel.copy(recipient = recipient)
            // The draft is saved under the eid stored in the model, not under act.pollEid.
            composePollRepository.save(newModel.eid, newModel)
            ComposeResult.DefaultRecipientLoadSucceed(getNetworkEid(), MessageModel.Type.POLL, recipient)
        }.catch {
            emit(ComposeResult.DefaultRecipientLoadFailed)
        }.also { emitAll(it) }
    }

    internal fun loadRecipient(act: ComposeAction.LoadRecipient): Flow<ComposeResult> = flow<ComposeResult> {
        val pollModel = composePollRepository.get(act.pollEid)

        emit(ComposeResult.LoadingRecipient)

        loadRecipientUseCase.executeCo(getNetworkEid(), act.recipientEid, MessageModel.Type.POLL).filterNotNull().map<_, ComposeResult> { recipient ->
            val newModel = pollModel.copy(recipient = recipient)
            // Same keying as the default recipient: the model's own eid, not act.pollEid. Null
            // recipients are filtered out above, so they leave the draft untouched.
            composePollRepository.save(newModel.eid, newModel)
            ComposeResult.RecipientLoadSucceed(getNetworkEid(), MessageModel.Type.POLL, recipient)
        }.catch {
            // Reported through the outer collector
            this@flow.emit(ComposeResult.RecipientLoadFailed(Error(it)))
        }.also { emitAll(it) }
    }.flowOn(dispatcher)

    internal fun removeRecipient(act: ComposeAction.RemoveRecipient): Flow<ComposeResult> = flow<ComposeResult> {
        // Nothing is emitted. The only effect is clearing the recipient on the stored draft.
        val pollModel = composePollRepository.get(act.pollEid)!!.copy(recipient = null)
        composePollRepository.save(act.pollEid, pollModel)
    }.flowOn(dispatcher)

    internal fun addAnswer(act: ComposeAction.AddAnswer): Flow<ComposeResult> = flow {
        val answers = pollAnswersRepository.get(act.pollEid)
        // 25 is the answer cap. It matches the limit in getIsAllowAddNewLine.
        if (answers.size >= 25) {
            emit(ComposeResult.AddAnswerFailed)
        } else {
            // The flag tells the screen whether one more answer can be added after this one. With
            // 24 stored answers this succeeds but reports false, because 25 would be reached.
            emit(ComposeResult.AddAnswerSucceed(answers.size + 1 < 25))
        }
    }

    internal fun removeAnswer(act: ComposeAction.RemoveAnswer): Flow<ComposeResult> = flow<ComposeResult> {
        val currList = pollAnswersRepository.get(act.pollEid)
        val shortenedList = mutableListOf<AnswerModel>()
        // Drops only the row at the given position. An out-of-range position removes nothing, but
        // the list is still re-padded and saved.
        currList.forEachIndexed() { index, answerModel ->
            if (index != act.position) {
                shortenedList.add(answerModel)
            }
        }
        // Re-padding after removal keeps the trailing blank row and the minimum of three rows.
        val answers = getAnswersWithLastEmptyLine(shortenedList)
        pollAnswersRepository.save(act.pollEid, answers)

        emit(ComposeResult.RemoveAnswersSucceed(answers = answers))
    }.flowOn(dispatcher)

    internal fun savePollChanges(act: ComposeAction.SavePollChanges): Flow<ComposeResult> = flowOf(act).map { action ->
        val pollModel = composePollRepository.get(action.pollEid)?.apply { composePollRepository.save(action.pollEid, action.changeFunction) }
        checkNotNull(pollModel)
        ComposeResult.SavePollChangesSucceed(pollMainModel = pollModel)
    }.flowOn(dispatcher)

    internal fun saveAnswerChanges(act: ComposeAction.SaveAnswerChanges): Flow<ComposeResult> = flowOf(act).map { action ->
        val answersList = pollAnswersRepository.get(action.pollEid).toMutableList().apply {
            // Answers with no matching change function are kept as they are. When several
            // functions share an eid, only the first one found is applied.
            replaceAll { answer ->
                action.changeFunctions.find { changeFunction ->
                    changeFunction.eid == answer.eid
                }?.changeFunction?.invoke(answer) ?: answer
            }
        }
        pollAnswersRepository.save(action.pollEid, answersList)

        ComposeResult.ChangeAnswersSucceed(answersList)
    }.flowOn(dispatcher)

    internal fun loadPoll(act: ComposeAction.LoadPoll): Flow<ComposeResult> = flowOf(act)
        .flatMapLatest {
            flow<ComposeResult> {
                val pollModel = composePollRepository.get(act.pollEid)

                checkNotNull(pollModel) {
                    emit(ComposeResult.LoadPollFailed)
                    return@flow
                }

                val answers = pollAnswersRepository.get(act.pollEid)
                emit(ComposeResult.LoadPollSucceed(pollModel.copy(answers = answers)))
            }
        }.flowOn(dispatcher)

    internal fun initPollAnswer(act: ComposeAction.InitPollAnswers): Flow<ComposeResult> =
        networkRepositoryCo.getActiveNetworkFlow().take(1).filterNotNull().map { network ->
            if (act.isEdit) {
                // In edit mode the trailing blank rows are trimmed, and nothing is saved.
                return@map ComposeResult.PollAnswersLoadSucceed(pollAnswersRepository.get(act.pollEid).dropLastWhile { it.title.isEmpty() })
            }

            // The draft is saved again with its eid forced to the composer's poll eid, so later
            // lookups by pollEid match the model's own eid.
            val pollModel = composePollRepository.get(act.pollEid)!!.copy(eid = act.pollEid).apply {
                composePollRepository.save(act.pollEid, this)
            }

            // A new poll starts with three blank answers.
            val answers = getAnswersWithLastEmptyLine()
            pollAnswersRepository.save(act.pollEid, answers)

            ComposeResult.PollInitSucceed(
                poll = pollModel,
                answers = answers,
                network = network,
                isAllowAddNewLine = getIsAllowAddNewLine(answers.size),
                isPollEnabled = sharedStorageUtils.isPollEnabled,
                maxQuestionLength = null,
                maxAnswerLength = null,
                isMultivoteEnabled = null,
            )
        }

    internal fun closeComposer(act: ComposeAction.CloseComposer): Flow<ComposeResult> = flowOf(act).map { action ->
        composePollRepository.remove(action.pollEid)
        pollAnswersRepository.remove(action.pollEid)
        ComposeResult.ComposerClosed
    }

    internal fun toggleCommentable(act: ComposeAction.ToggleCommentable): Flow<ComposeResult> = flow {
        val pollModel = composePollRepository.get(act.pollEid)!!.copy(commentable = act.isCommentable)
        composePollRepository.save(act.pollEid, pollModel)
        emit(ComposeResult.AllowCommentChanged(act.isCommentable))
    }

    internal fun toggleReactable(act: ComposeAction.ToggleReactable): Flow<ComposeResult> = flow {
        val pollModel = composePollRepository.get(act.pollEid)!!.copy(reactable = act.isReactable)
        composePollRepository.save(act.pollEid, pollModel)
        emit(ComposeResult.AllowReactionChanged(act.isReactable))
    }

    /**
     * Throws when no network eid is stored.
     */
    private fun getNetworkEid() = sharedStorageUtils.getNetworkEid()!!

    internal fun getIsAllowAddNewLine(size: Int) = size < 25

    /**
     * Always returns null, so ValidatePoll never emits anything.
     */
    internal fun validatePoll(pollEid: String): ComposeResult.PollValidationFailed? = null

    companion object {
        /**
         * Marks answers created locally, which have no server eid yet.
         */
        const val PREFIX_NEW_ANSWER_EID = "NEW_"
    }
}
