/*
 * Narrows an action flow to play-video clicks and turns one click into at most one navigation
 * result, chosen by whether the item is a new local upload or a sent video attachment.
 */
package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.vallelix.feature.uploads.UploadsAction.PlayVideoClick
import com.vallelix.module.data.model.domain.VideoModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class PlayVideoClickFlow(
    private val upstream: Flow<UploadsAction>,
) : Flow<UploadsAction> {
    override suspend fun collect(collector: FlowCollector<UploadsAction>) {
        upstream.collect(PlayVideoClickCollector(collector))
    }
}

fun UploadsInteractorDelegate.playVideoClick(
    action: PlayVideoClick
): Flow<UploadsResult> = flow<UploadsResult> {
    // Both branches yield a value for the trailing also, and a null result emits nothing, so the
    // flow then completes empty.
    if (action.item.isNewUpload) {
        UploadsResult.NavigateToLocalVideoPlayer(action.item.previewUri, action.item.name)
    } else {
        val message = composeRepository
            .getMessageByEidFlow(action.messageEid)
            .first()
        // Throws NoSuchElementException when no video attachment matches the item id.
        val video =
            message.attachments.filterIsInstance<VideoModel>().first { it.eid == action.item.id }

        val hls = video.hls
        if (!hls.isNullOrEmpty()) {
            UploadsResult.NavigateToVideoPlayer(hls, video.url.orEmpty(), video.name)
        } else {
            // Nothing to play without an HLS stream
            null
        }
    }?.also { emit(it) }
}
