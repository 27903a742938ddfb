/*
 * Gives per-kind attachment counts of a message: all, files, images, videos.
 */
package com.vallelix.module.data.model.domain

interface HasNumAttachmentsModel : MessageModel {
    val numAttachments: Int
    val numFiles: Int
    val numImages: Int
    val numVideos: Int
}
