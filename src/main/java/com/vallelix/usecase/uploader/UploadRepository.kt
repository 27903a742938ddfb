/*
 * Keeps an in-memory map of uploads keyed by generated ids and publishes every change to both
 * RxJava and coroutine Flow subscribers. Each write method takes the lock, changes or rebuilds the
 * map held by the BehaviorSubject, then emits it to the shared flow and then to the subject.
 * Readers pick one upload by id, or the uploads of one message, and drop repeated results.
 */
package com.vallelix.usecase.uploader

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.vallelix.dagger.IoScheduler
import com.vallelix.module.data.model.domain.UploadModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class UploadRepository(
    @IoScheduler private val scheduler: Scheduler
) {

    /**
     * Serializes each read, change and emit sequence, so the two streams receive writes in the
     * same order.
     */
    private val uploadsLock = ReentrantLock(false)
    private val uploads = BehaviorSubject.createDefault<ConcurrentHashMap<Long, UploadModel>>(ConcurrentHashMap())
    /**
     * Replay of 1 hands new collectors the latest map, and the extra buffer lets tryEmit succeed
     * without suspending. Seeding it from the subject makes both streams start from the same empty
     * map.
     */
    private val uploadsFlow = MutableSharedFlow<ConcurrentHashMap<Long, UploadModel>>(replay = 1, extraBufferCapacity = 64).apply {
        uploads.value?.let { tryEmit(it) }
    }

    /**
     * Starts at -1 so the first addAndGet(1) returns 0, then 1, 2 and so on.
     */
    private val nextUploadId = AtomicLong(-1L)

    fun getNextUploadId(): Long = nextUploadId.addAndGet(1)

    /**
     * A missing id maps to an empty Optional, so a deleted upload is reported once as empty.
     */
    fun observeUploadById(id: Long): Observable<Optional<UploadModel>> = uploads
        .observeOn(scheduler)
        .map { it[id].toOptional() }
        .distinctUntilChanged()

    fun getUploadByIdFlow(id: Long): Flow<Optional<UploadModel>> = uploadsFlow
        .asSharedFlow()
        .map { it[id].toOptional() }
        .distinctUntilChanged()

    /**
     * Sorting by id gives a stable order, so distinctUntilChanged, which compares lists by
     * content, suppresses unchanged results.
     */
    fun observeUploadByMessageId(messageId: String): Observable<List<UploadModel>> = uploads
        .observeOn(scheduler)
        .map { values ->
            values.values.filter { it.messageId == messageId }.sortedBy { it.id }
        }
        .distinctUntilChanged()

    fun getUploadByMessageIdFlow(messageId: String): Flow<List<UploadModel>> = uploadsFlow
        .asSharedFlow()
        .map { values ->
            values.values.filter { it.messageId == messageId }.sortedBy { it.id }
        }.distinctUntilChanged()

    /**
     * Builds a fresh map of the entries to keep. With existing false, every entry of messageEid is
     * dropped. With existing true, only entries of messageEid whose existing flag is set are
     * dropped. For example, if message "a" has one entry with the flag set and one without, only
     * the flagged entry goes.
     */
    fun clearUploads(messageEid: String, existing: Boolean = false) {
        uploadsLock.withLock {
            val uploadMap = uploads.value!!
            val newMap = ConcurrentHashMap<Long, UploadModel>()
            uploadMap.forEach { entry ->
                if (if (existing) entry.value.messageId != messageEid || !entry.value.existing else {
                    entry.value.messageId != messageEid
                }
                ) newMap[entry.key] = entry.value
            }
            uploadsFlow.tryEmit(newMap)
            uploads.onNext(newMap)
        }
    }

    /**
     * Each model is stored under its own id, replacing any entry with that id. A later duplicate
     * in the list wins, and an empty list still emits.
     */
    fun saveNewUploads(uploadModels: List<UploadModel>) {
        uploadsLock.withLock {
            val uploadMap = uploads.value!!
            uploadModels.forEach { uploadModel ->
                uploadMap[uploadModel.id] = uploadModel
            }
            uploadsFlow.tryEmit(uploadMap)
            uploads.onNext(uploadMap)
        }
    }

    internal fun saveNewUpload(
        fileUri: String,
        messageId: String,
        name: String,
        size: Long,
        mimeType: String,
        uploadType: String?,
        width: Int? = null,
        height: Int? = null
    ): Long {
        uploadsLock.withLock {
            val uploadMap = uploads.value!!
            // The id is taken inside the lock, so ids go into the map in increasing order.
            val uploadId = getNextUploadId()
            // New uploads always start in the Scheduled state.
            uploadMap[uploadId] = UploadModel(
                id = uploadId,
                messageId = messageId,
                name = name,
                size = size,
                mimeType = mimeType,
                fileUri = fileUri,
                state = UploadModel.State.Scheduled,
                uploadType = uploadType,
                width = width,
                height = height
            )
            uploadsFlow.tryEmit(uploadMap)
            uploads.onNext(uploadMap)
            return uploadId
        }
    }

    internal fun onFailed(uploadId: Long) {
        uploadsLock.withLock {
            val uploadMap = uploads.value!!
            // An unknown id is ignored, and nothing is emitted.
            uploadMap[uploadId]?.let { model ->
                uploadMap[uploadId] = model.copy(state = UploadModel.State.Failed)
                uploadsFlow.tryEmit(uploadMap)
                uploads.onNext(uploadMap)
            }
        }
    }

    internal fun onFinished(uploadId: Long, uploadEid: String) {
        uploadsLock.withLock {
            val uploadMap = uploads.value!!
            uploadMap[uploadId]?.let { model ->
                uploadMap[uploadId] = model.copy(state = UploadModel.State.Finished(uploadEid))
                uploadsFlow.tryEmit(uploadMap)
                uploads.onNext(uploadMap)
            }
        }
    }

    internal fun onStarted(uploadId: Long) {
        uploadsLock.withLock {
            val uploadMap = uploads.value!!
            uploadMap[uploadId]?.let { model ->
                uploadMap[uploadId] = model.copy(state = UploadModel.State.InProgress(0))
                uploadsFlow.tryEmit(uploadMap)
                uploads.onNext(uploadMap)
            }
        }
    }

    internal fun deleteUpload(uploadId: Long) {
        uploadsLock.withLock {
            val uploadMap = uploads.value!!
            // Unlike the state updates, this emits even when the id was absent.
            uploadMap -= uploadId
            uploadsFlow.tryEmit(uploadMap)
            uploads.onNext(uploadMap)
        }
    }
}
