/*
 * Turns a stream of featured-screen actions into a stream of results. actionProcessor splits the
 * incoming actions by type into four pipelines and merges their outputs, so the pipelines run
 * concurrently. Within each type, flatMapLatest cancels the work of the previous action when a
 * newer one arrives. Loading reports only progress states, while the data itself reaches the
 * output through the repository subscription.
 */
package com.vallelix.viewmodel.featured

import com.vallelix.extensions.isValidUri
import com.vallelix.storage.repository.featured.FeaturedRepository
import com.vallelix.usecase.LoadFeaturedUseCase
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class FeaturedInteractorCo(
    private val featuredRepository: FeaturedRepository,
    private val loadFeaturedUseCase: LoadFeaturedUseCase
) : CoInteractor<FeaturedAction, FeaturedResult> {

    override fun actionProcessor(action: Flow<FeaturedAction>): Flow<FeaturedResult> = merge(
        action.filterIsInstance<FeaturedAction.LoadData>()
            .flatMapLatest { loadData(it) },
        action.filterIsInstance<FeaturedAction.PreviewFile>()
            .flatMapLatest { previewFile(it) },
        action.filterIsInstance<FeaturedAction.OpenLink>()
            .flatMapLatest { openLink(it) },
        action.filterIsInstance<FeaturedAction.SubscribeToData>()
            .flatMapLatest { subscribeToData(it) }
    )

    /**
     * A null url throws inside the flow, and the catch turns that into FileDownloadFailed so the
     * merged stream keeps running.
     */
    private fun previewFile(action: FeaturedAction.PreviewFile): Flow<FeaturedResult> = flow<FeaturedResult> {
        (action.url ?: throw RuntimeException("File url is null"))
            .run {
                emit(FeaturedResult.OpenFilePreview(this, action.fileName, action.mimeType, action.networkEid))
            }
    }.catch { emit(FeaturedResult.FileDownloadFailed(it)) }

    private fun openLink(action: FeaturedAction.OpenLink): Flow<FeaturedResult> = flow {
        if (action.url.isValidUri()) {
            emit(FeaturedResult.OpenUrl(action.url))
        } else {
            emit(FeaturedResult.NotValidUrl(action.url))
        }
    }

    /**
     * Each value the repository emits becomes a LoadingSucceed, and this stream stays open until a
     * newer SubscribeToData cancels it.
     */
    private fun subscribeToData(action: FeaturedAction.SubscribeToData): Flow<FeaturedResult> {
        return featuredRepository
            .getFlow(action.network, action.group)
            .map { FeaturedResult.LoadingSucceed(it) }
    }

    /**
     * If execute fails, onCompletion still emits LoadingFinished after the delay, and then the
     * rethrown error reaches catch. The results are then LoadingStarted, LoadingFinished and
     * LoadingFailed, in that order.
     */
    private fun loadData(action: FeaturedAction.LoadData): Flow<FeaturedResult> {
        return loadFeaturedUseCase
            .execute(action.network, action.group)
            // Only the loading state is reported here; the data arrives through subscribeToData
            .mapNotNull<Unit, FeaturedResult> { null }
            .onStart { emit(FeaturedResult.LoadingStarted) }
            .onCompletion {
                delay(100)
                emit(FeaturedResult.LoadingFinished)
            }
            .catch { emit(FeaturedResult.LoadingFailed(it)) }
    }
}
