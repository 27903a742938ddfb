/*
 * Holds message translations in two separate stores. One is a StateFlow of map snapshots that are
 * copied on each write. The other is a pair of live ConcurrentHashMaps for models and states, each
 * paired with a trigger flow that is fired after every change. Flows over the second store re-read
 * the maps on each trigger. Writers must update a map before firing its trigger so collectors see
 * the change.
 */
package com.vallelix.storage.repository.message

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.ui.models.TranslationState
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * This class stores the translation hashmap
 */
class MessageTranslationRepository {
    /**
     * Keyed by message eid; save and remove swap in a new map instance rather than mutating the
     * current one.
     */
    private val _storageFlow = MutableStateFlow<Map<String, TranslationModel>>(ConcurrentHashMap())
    private val storageFlow = _storageFlow.asStateFlow()

    internal val translationsMap: ConcurrentHashMap<String, TranslationModel> = ConcurrentHashMap()
    /**
     * Emissions carry no data and only signal a change. Replay of one, seeded with Unit, makes a
     * new collector read the map at once. The extra buffer lets tryEmit return without suspending
     * while collectors lag.
     */
    private val translationsTriggerFlow = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 64)
        .apply { tryEmit(Unit) }

    internal val translationStateMap: ConcurrentHashMap<String, TranslationState> = ConcurrentHashMap()
    private val translationStateTriggerFlow = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 64)
        .apply { tryEmit(Unit) }

    val allTranslationsFlow: Flow<Map<String, TranslationModel>> = storageFlow

    /**
     * Matches either parent field. distinctUntilChanged suppresses output when a save for another
     * parent leaves the filtered result equal to the previous one.
     */
    fun getTranslationsByParentEidFlow(parentEid: String): Flow<Map<String, TranslationModel>> =
        storageFlow.map { translationsMap ->
            translationsMap.filterValues {
                it.parentEid == parentEid || it.parentCommentEid == parentEid
            }
        }.distinctUntilChanged()

    /**
     * Searches values by their own messageEid, not by the map key, and yields None when nothing
     * matches.
     */
    fun getTranslationsByEidFlow(messageEid: String): Flow<Optional<TranslationModel>> =
        storageFlow.map { translationsMap ->
            translationsMap.values.find {
                it.messageEid == messageEid
            }.toOptional()
        }.distinctUntilChanged()

    fun save(messageEid: String, translationModel: TranslationModel) {
        // update may rerun this lambda if another write lands concurrently, so the copy is taken
        // inside it from the latest snapshot.
        _storageFlow.update { storage ->
            val updated = ConcurrentHashMap(storage)
            updated[messageEid] = translationModel
            updated
        }
    }

    fun remove(messageEid: String) {
        _storageFlow.update { storage ->
            val updatedStorage = ConcurrentHashMap(storage)
            updatedStorage.remove(messageEid)
            updatedStorage
        }
    }

    /**
     * Empties both stores and fires both triggers so trigger-based collectors re-read the now
     * empty maps.
     */
    fun clearAll() {
        _storageFlow.tryEmit(ConcurrentHashMap())
        translationsMap.clear()
        translationStateMap.clear()
        translationsTriggerFlow.tryEmit(Unit)
        translationStateTriggerFlow.tryEmit(Unit)
    }

    /**
     * Both maps are written before either trigger fires, so a collector woken by one trigger
     * already sees both values.
     */
    fun save(messageEid: String, translationModel: TranslationModel, state: TranslationState) {
        translationsMap[messageEid] = translationModel
        translationStateMap[messageEid] = state
        translationsTriggerFlow.tryEmit(Unit)
        translationStateTriggerFlow.tryEmit(Unit)
    }

    fun updateState(messageEid: String, state: TranslationState) {
        translationStateMap[messageEid] = state
        translationStateTriggerFlow.tryEmit(Unit)
    }

    /**
     * combine emits only after both triggers have produced a value, which replay makes immediate.
     * The result is always Some, though either half may be null.
     */
    fun getPageTranslationsByEidFlow(messageEid: String): Flow<Optional<Pair<TranslationModel?, TranslationState?>>> {
        val translationFlow = translationsTriggerFlow.asSharedFlow().map {
            translationsMap[messageEid]
        }
        val stateFlow = translationStateTriggerFlow.asSharedFlow().map {
            translationStateMap[messageEid]
        }
        return combine(translationFlow, stateFlow) { translation, state ->
            Some(Pair(translation, state))
        }.distinctUntilChanged()
    }

    /**
     * Yields None until both a model and a state exist for the eid; for example, updateState
     * without a prior save gives None.
     */
    fun getTranslationsByEidFlowNew(messageEid: String): Flow<Optional<Pair<TranslationModel, TranslationState>>> {
        val translationFlow = translationsTriggerFlow.asSharedFlow().map {
            translationsMap[messageEid]
        }
        val stateFlow = translationStateTriggerFlow.asSharedFlow().map {
            translationStateMap[messageEid]
        }
        return combine(translationFlow, stateFlow) { translation, state ->
            if (translation != null && state != null) {
                Some(Pair(translation, state))
            } else {
                None
            }
        }.distinctUntilChanged()
    }

    /**
     * Each trigger emits the live map itself, not a copy.
     */
    val allTranslationStatesFlow: Flow<Map<String, TranslationState>>
        get() = translationStateTriggerFlow.asSharedFlow().map { translationStateMap }
    val allTranslationsFlowNew: Flow<Map<String, TranslationModel>>
        get() = translationsTriggerFlow.asSharedFlow().map {
            translationsMap
        }
}
