/*
 * Turns announcement actions into results. MarkAsRead and Subscribe actions are split by type and
 * handled in separate branches whose results are merged into one flow. Both branches read
 * announcements from the repository, and a newer action of the same type cancels the previous
 * one's work. Failures are emitted as Error results.
 */
package com.vallelix.feature.featureannouncements

import com.vallelix.extensions.toTypedFlow
import com.vallelix.storage.repository.FeatureAnnouncementRepository
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest

internal class FeatureAnnouncementsInteractor(
    private val featureAnnouncementRepository: FeatureAnnouncementRepository,
    private val markFeatureAnnouncementAsReadUseCase: MarkFeatureAnnouncementAsReadUseCase,
) : CoInteractor<FeatureAnnouncementsAction, FeatureAnnouncementsResult> {

    /**
     * Because merge runs both branches concurrently, a new Subscribe does not cancel a pending
     * MarkAsRead, and a new MarkAsRead does not cancel a pending Subscribe.
     */
    override fun actionProcessor(action: Flow<FeatureAnnouncementsAction>): Flow<FeatureAnnouncementsResult> {
        return merge(
            action
                .filterIsInstance<FeatureAnnouncementsAction.MarkAsRead>()
                .transformLatest { markAsRead -> emitAll(markAsReadFlow(markAsRead)) },

            action
                .filterIsInstance<FeatureAnnouncementsAction.Subscribe>()
                .transformLatest { subscribe -> emitAll(subscribeFlow(subscribe)) },
        )
    }

    /**
     * Nothing is emitted while the repository returns an empty list. Each new list restarts the
     * use case with the eid of its first announcement, cancelling the run for the previous list.
     */
    private fun markAsReadFlow(action: FeatureAnnouncementsAction.MarkAsRead): Flow<FeatureAnnouncementsResult> {
        return featureAnnouncementRepository.getMostRecentAnnouncementFlow()
            .filter { it.isNotEmpty() }
            .map { it.first() }
            .transformLatest { response ->
               emitAll(markFeatureAnnouncementAsReadUseCase.execute(action.networkEid, response.eid))
            }
            .toTypedFlow<FeatureAnnouncementsResult>()
            .catch { e ->
                emit(FeatureAnnouncementsResult.Error(e))
            }.toTypedFlow()
    }

    private fun subscribeFlow(action: FeatureAnnouncementsAction.Subscribe): Flow<FeatureAnnouncementsResult> {
        // If isNewAnnouncement is set, slides come from the first announcement in the most recent
        // list. Otherwise featureEid must be non-null, and null repository emissions are skipped.
        return if (action.isNewAnnouncement)  {
            featureAnnouncementRepository.getMostRecentAnnouncementFlow()
                .filter { it.isNotEmpty() }
                .map { it.first().slides }
        } else {
            featureAnnouncementRepository.getAnnouncementsByEidFlow(
                networkEid = action.networkEid,
                announcementEid = action.featureEid!!
            )
                .filterNotNull()
                .map { it.slides }
        }.map {
            // The cast widens the element type so that catch can emit an Error into the same flow.
            FeatureAnnouncementsResult.DataLoaded(it) as FeatureAnnouncementsResult
        }.catch { e ->
            emit(FeatureAnnouncementsResult.Error(e))
        }
    }
}
