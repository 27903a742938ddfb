/*
 * Turns a stream of tag-selection actions into results for a screen that picks tags within the
 * network whose eid is stored in shared preferences. Each action type is routed to its own
 * handler, and the handlers share the selection and search state held in the state flows below.
 * Loading tags and loading the next page fetch a page through the use case and report progress and
 * whether more pages exist. Selecting, unselecting, clearing and searching only change that state
 * and emit nothing. Selection changes therefore reach the caller only while the stream started by
 * SubscribeToData is being collected.
 */
package com.vallelix.feature.tasks.tags

import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.storage.repository.tags.TagsRepository
import com.vallelix.usecase.tags.FetchAndStoreTagsUseCase
import com.vallelix.util.combineLatestWithTriple
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

class SelectTagsInteractor(
    internal val fetchAndStoreTagsUseCase: FetchAndStoreTagsUseCase,
    internal val tagsRepository: TagsRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
) : CoInteractor<SelectTagsAction, SelectTagsResult> {

    /**
     * A getter, so every access builds a new flow; nulls are dropped, so readers wait until the
     * preference holds a network eid.
     */
    private val networkEidFlow get() = sharedPreferenceRepository.getStringFlow("network_eid").filterNotNull()

    // We only need to care about the initial pre-set tag list and the new ones.
    internal val preSelectedTagEidList = MutableStateFlow(emptySet<String>())
    /**
     * The working selection, which holds both the pre-selected eids and the user's choices; being
     * a set, selecting the same eid twice changes nothing.
     */
    private val newSelectedTagEidList = MutableStateFlow(emptySet<String>())
    internal val searchTerm = MutableStateFlow("")

    /**
     * Each action type has its own flatMapLatest, so a new action cancels a still-running handler
     * of the same type only.
     */
    override fun actionProcessor(action: Flow<SelectTagsAction>) = merge(
        action.filterIsInstance<SelectTagsAction.LoadTags>().flatMapLatest { loadTags(it) },
        action.filterIsInstance<SelectTagsAction.SearchTags>().flatMapLatest { searchTags(it) },
        action.filterIsInstance<SelectTagsAction.SelectTag>().flatMapLatest { selectTag(it) },
        action.filterIsInstance<SelectTagsAction.UnSelectTag>().flatMapLatest { unSelectTag(it) },
        action.filterIsInstance<SelectTagsAction.LoadNextPage>().flatMapLatest { loadNextPage(it) },
        action.filterIsInstance<SelectTagsAction.ClearSelection>().flatMapLatest { clearSelection() },
        action.filterIsInstance<SelectTagsAction.SubscribeToData>().flatMapLatest { subscribeToData() }
    )

    @Suppress("ComplexMethod")
    internal fun subscribeToData(): Flow<SelectTagsResult> {
        val unfilteredTagList = networkEidFlow
            .flatMapLatest { networkEid ->
                tagsRepository.getTags(networkEid)
            }
            .onEach { tags ->
                // Drop selected eids that are no longer present in the local tag list.
                val updatedSelectedTags = hashSetOf<String>()
                // Keeps only selected eids that still match a stored tag, for example selection
                // {a, c} with tags a and b becomes {a}.
                for (selectedTag in newSelectedTagEidList.value) {
                    for (tag in tags) {
                        if (tag.eid == selectedTag) {
                            updatedSelectedTags.add(selectedTag)
                            break
                        }
                    }
                }
                // Writing the pruned set makes the combined stream below emit again with the
                // trimmed selection.
                newSelectedTagEidList.value = updatedSelectedTags
            }
        // Each result carries every stored tag, the selection as a list, and the selected tags'
        // objects in the stored-tag order.
        return combineLatestWithTriple(
            unfilteredTagList
                .flatMapLatest { tagsRepository.getCountTags(it, null) },
            newSelectedTagEidList.asStateFlow(),
            unfilteredTagList
        )
            .map { (totalCountTags, selectedTagEids, unfilteredTags) ->
                SelectTagsResult.LoadingSucceeded(
                    unfilteredTags,
                    selectedTagEids.toList(),
                    unfilteredTags.filter { it.eid in selectedTagEids }
                ) as SelectTagsResult
            }
            .catch {
                // After this Error the stream completes, so a later failure stops further updates
                // until it is collected again.
                this.emit(SelectTagsResult.Error(it))
            }
    }

    @Suppress("ReturnCount")
    internal fun loadTags(action: SelectTagsAction.LoadTags): Flow<SelectTagsResult> {
        return flow {
            emit(SelectTagsResult.LoadingStarted)
            // Suspends until a network eid exists, so the selection is set only after that.
            val networkEid = networkEidFlow.first()
            preSelectedTagEidList.value = action.preSelectedTagEidList.toSet()
            // The selection is unioned rather than replaced, so with selection {x} and
            // pre-selected [y] it becomes {x, y}, keeping earlier choices across reloads.
            newSelectedTagEidList.value = newSelectedTagEidList.value + action.preSelectedTagEidList.toSet()
            val hasMore = fetchAndStoreTagsUseCase.execute(networkEid, action.limit, action.offset)
            emit(SelectTagsResult.HasMoreChanged(hasMore))
            emit(SelectTagsResult.LoadingFinished)
        }.catch { cause ->
            emit(SelectTagsResult.Error(cause))
            // LoadingFinished also follows an error, so a LoadingStarted is never left without its
            // end.
            emit(SelectTagsResult.LoadingFinished)
        }
    }

    internal fun selectTag(action: SelectTagsAction.SelectTag): Flow<SelectTagsResult> {
        return flow {
            // Emits no result; the change shows up through subscribeToData's combined stream.
            newSelectedTagEidList.value = newSelectedTagEidList.value + action.tagEid
        }
    }

    internal fun unSelectTag(action: SelectTagsAction.UnSelectTag): Flow<SelectTagsResult> {
        return flow {
            newSelectedTagEidList.value = newSelectedTagEidList.value - action.tagEid
        }
    }

    internal fun searchTags(action: SelectTagsAction.SearchTags): Flow<SelectTagsResult> {
        return flow {
            // A null search text resets the term to an empty string.
            searchTerm.value = action.text ?: ""
        }
    }

    internal fun loadNextPage(action: SelectTagsAction.LoadNextPage): Flow<SelectTagsResult> {
        // take(1) reads only the current network eid, so the page load runs once and completes
        // instead of repeating on later eid changes.
        return networkEidFlow
            .take(1)
            .flatMapLatest { networkEid ->
                flow {
                    emit(SelectTagsResult.LoadingStarted)
                    val hasMore = fetchAndStoreTagsUseCase.execute(networkEid, action.limit, action.offset)
                    emit(SelectTagsResult.HasMoreChanged(hasMore))
                    emit(SelectTagsResult.LoadingFinished)
                }.catch {
                    emit(SelectTagsResult.Error(it))
                    emit(SelectTagsResult.LoadingFinished)
                }
            }
    }

    internal fun clearSelection(): Flow<SelectTagsResult> {
        return flow {
            // Removes pre-selected eids from the selection as well, though preSelectedTagEidList
            // keeps its value.
            newSelectedTagEidList.value = emptySet()
        }
    }
}
