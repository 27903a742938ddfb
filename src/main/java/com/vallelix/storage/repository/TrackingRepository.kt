/*
 * Holds the latest tracking entry and publishes it as both an RxJava stream and a coroutine flow.
 * Each save pushes the entry into both holders. A null entry becomes None, which both readers
 * filter out, so saving null emits nothing to observers.
 */
package com.vallelix.storage.repository

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava3.filterSome
import com.gojuno.koptional.toOptional
import com.vallelix.dagger.IoScheduler
import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.api.response.EndUserMetaDataResponse.TrackingInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow

class TrackingRepository(
    @IoScheduler private val ioScheduler: Scheduler
) {
    /**
     * Starts empty and replays only the last saved value to new subscribers.
     */
    private val trackingSubject = BehaviorSubject.create<Optional<TrackingInfo.TrackingEntry>>()
    /**
     * Starts as None, so collectors get nothing until a non-null entry is saved; equal consecutive
     * values are conflated.
     */
    private val trackingFlow = MutableStateFlow<Optional<TrackingInfo.TrackingEntry>>(None)

    fun observeTrackingEntry(): Observable<TrackingInfo.TrackingEntry> {
        // Delivery happens on the IO scheduler, and saving an equal entry again is suppressed.
        return trackingSubject
            .observeOn(ioScheduler)
            .filterSome()
            .distinctUntilChanged()
    }

    fun getTrackingEntryFlow(): Flow<TrackingInfo.TrackingEntry> {
        return trackingFlow.asSharedFlow().filterSome()
    }

    fun saveTrackingEntry(trackingEntry: TrackingInfo.TrackingEntry?) {
        trackingSubject.onNext(trackingEntry.toOptional())
        // tryEmit on a MutableStateFlow never fails; it replaces the current value.
        trackingFlow.tryEmit(trackingEntry.toOptional())
    }
}
