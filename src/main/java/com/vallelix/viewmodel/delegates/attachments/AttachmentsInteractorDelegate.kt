/*
 * Turns attachment actions into results. Each StartFileDownload runs in its own flow, which reads
 * the network eid, calls the download use case and then emits DownloadStarted. Any exception in
 * that flow becomes an Error result. Other action types are dropped.
 */
package com.vallelix.viewmodel.delegates.attachments

import com.vallelix.usecase.DownloadFileUseCaseCo
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

class AttachmentsInteractorDelegate(
    private val sharedStorageUtils: SharedStorageUtils,
    private val downloadFileUseCase: DownloadFileUseCaseCo
) : CoInteractor<AttachmentsAction, AttachmentsResult> {

    override fun actionProcessor(action: Flow<AttachmentsAction>): Flow<AttachmentsResult> =
        merge(
            action
                .filterIsInstance<AttachmentsAction.StartFileDownload>()
                .flatMapMerge { download ->
                    downloadFile(download)
                }
        )

    private fun downloadFile(download: AttachmentsAction.StartFileDownload): Flow<AttachmentsResult> =
        flow<AttachmentsResult> {
            // If no eid is stored, this throws, and the catch below emits Error instead of
            // DownloadStarted.
            val networkEid = sharedStorageUtils.getNetworkEid()!!
            downloadFileUseCase.execute(download.url, download.fileName, download.mimeType, networkEid)
            emit(AttachmentsResult.DownloadStarted)
        }.catch { e ->
            emit(AttachmentsResult.Error(e))
        }
}
