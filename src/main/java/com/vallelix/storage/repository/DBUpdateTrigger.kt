package com.vallelix.storage.repository

import com.vallelix.dagger.TimerScheduler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onStart

/**
 * Tells observers of stored data that it changed. The database handler calls [trigger] after each
 * write with the index of the data it wrote; observers of that index (or of
 * [DBUpdateTriggerIndex.Global], which sees every write) then read the data again. Every observer
 * gets one emission right away, so it reads the current data without waiting for a write.
 */
@Singleton
class DBUpdateTrigger @Inject constructor(
    @TimerScheduler private val scheduler: Scheduler
) {
    private val subject = PublishSubject.create<DBUpdateTriggerIndex>().toSerialized()

    private val updates = MutableSharedFlow<DBUpdateTriggerIndex>(extraBufferCapacity = BUFFER_CAPACITY)

    fun trigger(index: DBUpdateTriggerIndex) {
        subject.onNext(index)
        updates.tryEmit(index)
    }

    /**
     * Rx form of [getUpdateTriggerFlow]. Bursts of writes within [DEBOUNCE_MILLIS] are collapsed
     * into one emission, timed on the injected scheduler.
     */
    fun observe(index: DBUpdateTriggerIndex): Observable<DBUpdateTriggerIndex> =
        subject
            .filter { index is DBUpdateTriggerIndex.Global || it == index }
            .debounce(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS, scheduler)
            .startWithItem(index)

    fun getUpdateTriggerFlow(index: DBUpdateTriggerIndex): Flow<Unit> =
        UnitMappedFlow(
            FilteredUpdateTriggerFlow(
                updates.onStart { UpdateTriggerEmitter(index).emit(this) },
                index
            )
        )

    private companion object {
        const val DEBOUNCE_MILLIS = 50L
        const val BUFFER_CAPACITY = 64
    }
}
