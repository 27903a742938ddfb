/*
 * Turns a stream of announcement actions into announcement results. Subscribe actions stream the
 * stored platform announcement and report either the announcement or its absence.
 * DismissAnnouncement actions ask the repository to dismiss the announcement. actionProcessor
 * splits the incoming actions by type and merges both result streams into one. Only the dismiss
 * work is moved onto the injected IO dispatcher.
 */
package com.vallelix.viewmodel.platformannouncement

import com.gojuno.koptional.Some
import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.toTypedFlow
import com.vallelix.storage.repository.PlatformAnnouncementRepository
import com.vallelix.viewmodel.platformannouncement.PlatformAnnouncementsAction.DismissAnnouncement
import com.vallelix.viewmodel.platformannouncement.PlatformAnnouncementsAction.Subscribe
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class PlatformAnnouncementInteractor(
    internal val platformAnnouncementRepository: PlatformAnnouncementRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : CoInteractor<PlatformAnnouncementsAction, PlatformAnnouncementsResult> {
    /**
     * Each Subscribe starts a fresh collection of the repository flow, so every later repository
     * emission produces one result.
     */
    private fun subscribeToData(action: Subscribe): Flow<PlatformAnnouncementsResult> = flowOf(action)
        .distinctUntilChanged()
        .flatMapLatest {
            // For example, Some with isDismissed true gives NoAnnouncement, and so does an empty
            // optional.
            platformAnnouncementRepository.getPlatformAnnouncementFlow()
                .map { platformAnnouncementOptional ->
                    when (platformAnnouncementOptional) {
                        // An unknown dismissed state counts as no announcement
                        is Some -> if (platformAnnouncementOptional.value.isDismissed == false) {
                            PlatformAnnouncementsResult.DataLoaded(platformAnnouncementOptional.value)
                        } else {
                            PlatformAnnouncementsResult.NoAnnouncement
                        }
                        else -> PlatformAnnouncementsResult.NoAnnouncement
                    }
                }
        }

    /**
     * The flow body emits nothing; it only runs the suspending dismiss call, and flowOn moves that
     * call onto the injected dispatcher.
     */
    private fun dismissAnnouncement(action: DismissAnnouncement): Flow<PlatformAnnouncementsResult> = flow<Unit> {
        platformAnnouncementRepository.dismiss()
    }.toTypedFlow<PlatformAnnouncementsResult>()
        .flowOn(context = dispatcher)

    /**
     * Because of flatMapLatest, a new action of the same type cancels the previous one's work, for
     * example an unfinished dismiss or an older subscription.
     */
    override fun actionProcessor(action: Flow<PlatformAnnouncementsAction>): Flow<PlatformAnnouncementsResult> = merge(
        action.filterIsInstance<Subscribe>().flatMapLatest(::subscribeToData),
        action.filterIsInstance<DismissAnnouncement>().flatMapLatest(::dismissAnnouncement)
    )
}
