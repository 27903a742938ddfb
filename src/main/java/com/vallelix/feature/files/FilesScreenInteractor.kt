/*
 * Turns a flow of screen actions into a flow of results for a files screen. Init starts a load
 * that runs again each time the active network emits. The parent type picks between network data,
 * a group with its group types, or a directory, and falls back to a not-found result. SelectFilter
 * is echoed back as one result, and both action kinds are handled side by side and merged.
 */
package com.vallelix.feature.files

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.feature.files.FilesScreenAction.Init
import com.vallelix.feature.files.FilesScreenAction.SelectFilter
import com.vallelix.feature.files.FilesScreenResult.Error
import com.vallelix.feature.files.FilesScreenResult.FilterSelected
import com.vallelix.feature.files.FilesScreenResult.LoadingStarted
import com.vallelix.feature.files.FilesScreenResult.NetworkDataLoaded
import com.vallelix.feature.files.FilesScreenResult.ParentFileLoaded
import com.vallelix.feature.files.FilesScreenResult.ParentGroupLoaded
import com.vallelix.feature.files.FilesScreenResult.ParentNotFound
import com.vallelix.module.data.model.api.response.NetworkResponse.Subscription.Type.ENTERPRISE
import com.vallelix.module.data.model.domain.isDirectory
import com.vallelix.storage.repository.FilesRepository
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.usecase.GetGroupTypesUseCase
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart

class FilesScreenInteractor(
    private val networkRepository: NetworkRepositoryCo,
    private val groupRepository: GroupRepository,
    private val fileRepository: FilesRepository,
    private val getGroupTypesUseCase: GetGroupTypesUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CoInteractor<Action, Result> {

    /**
     * Each branch uses flatMapLatest, so a new Init cancels any load still running, while filter
     * selections never cancel a load.
     */
    override fun actionProcessor(action: Flow<Action>): Flow<Result> = merge(
        action.filterIsInstance<Init>().flatMapLatest { loadInitialData(it) },
        action.filterIsInstance<SelectFilter>().flatMapLatest { selectFilter(it) }
    )

    /**
     * LoadingStarted is emitted before the first network value. catch turns any upstream exception
     * into a final Error. flowOn moves everything above it, repository calls included, onto
     * ioDispatcher.
     */
    private fun loadInitialData(action: Init): Flow<Result> {
        // mapLatest drops unfinished work for an older network value when a newer one arrives.
        return networkRepository.getActiveNetworkFlow().mapLatest { networkResponse ->
            when (action.parentType) {
                // No lookup is needed here: the parent eid passes straight through, and enterprise
                // status comes from the subscription type.
                FilesParentType.NETWORK -> NetworkDataLoaded(
                    parentFolderEid = action.parentEid,
                    isEnterpriseNetwork = networkResponse.subscriptionType == ENTERPRISE
                )

                FilesParentType.GROUP -> {
                    // Only the first value after filterSome is used; if none arrives, group is
                    // null and ParentNotFound follows.
                    val group = groupRepository.getGroupFlow(action.parentEid).filterSome().firstOrNull()
                    if (group != null) {
                        // When the use case returns null, !! throws, and the catch below emits
                        // Error, ending this load.
                        val groupTypes = getGroupTypesUseCase.getGroupTypes(networkEid = networkResponse.eid)!!
                        ParentGroupLoaded(group, groupTypes)
                    } else {
                        ParentNotFound(action.parentEid, action.parentType)
                    }
                }

                FilesParentType.FOLDER -> {
                    val parentFile = fileRepository.getFileByEidFlow(action.parentEid).firstOrNull()
                    // A file that exists but is not a directory gets the same result as a missing
                    // one.
                    if (parentFile != null && parentFile.isDirectory) {
                        ParentFileLoaded(parentFile)
                    } else {
                        ParentNotFound(action.parentEid, action.parentType)
                    }
                }
            }
        }
            .onStart { emit(LoadingStarted) }
            .catch { emit(Error(it)) }
            .flowOn(ioDispatcher)
    }

    /**
     * Emits a single FilterSelected and completes, with no loading.
     */
    private fun selectFilter(action: SelectFilter): Flow<Result> = flowOf(FilterSelected(action.filter))
}
