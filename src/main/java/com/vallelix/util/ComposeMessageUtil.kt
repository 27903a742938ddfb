/*
 * Extension functions on any model that has both attachments and uploads, turning them into
 * attachment requests for a message. Images, files and videos each have three variants: an
 * existing variant that picks attachments by model type, a new variant that picks finished uploads
 * by upload type, and a combined variant that lists existing items before new ones. Uploads that
 * are not yet finished are dropped.
 */
package com.vallelix.util

import com.vallelix.module.data.model.api.request.MessageAttachmentRequest
import com.vallelix.module.data.model.domain.FileModel
import com.vallelix.module.data.model.domain.HasAttachmentsModel
import com.vallelix.module.data.model.domain.HasUploadsModel
import com.vallelix.module.data.model.domain.ImageModel
import com.vallelix.module.data.model.domain.UploadModel
import com.vallelix.module.data.model.domain.VideoModel

fun <T> T.collectImages(): List<MessageAttachmentRequest> where T : HasAttachmentsModel, T : HasUploadsModel =
    collectExistingImages() + collectNewImages()

fun <T> T.collectExistingImages(): List<MessageAttachmentRequest> where T : HasAttachmentsModel, T : HasUploadsModel =
    attachments.filterIsInstance<ImageModel>().map { MessageAttachmentRequest(it.eid) }

/**
 * Only uploads whose state is Finished contribute, and the request uses the uploadEid held by that
 * state.
 */
fun <T> T.collectNewImages(): List<MessageAttachmentRequest> where T : HasAttachmentsModel, T : HasUploadsModel =
    uploads.filter { it.uploadType == "image" }
        .map { it.state }
        .filterIsInstance<UploadModel.State.Finished>()
        .map { MessageAttachmentRequest(it.uploadEid) }

fun <T> T.collectFiles(): List<MessageAttachmentRequest> where T : HasAttachmentsModel, T : HasUploadsModel =
    collectExistingFiles() + collectNewFiles()

fun <T> T.collectExistingFiles(): List<MessageAttachmentRequest> where T : HasAttachmentsModel, T : HasUploadsModel =
    attachments.filterIsInstance<FileModel>().map { MessageAttachmentRequest(it.eid) }

fun <T> T.collectNewFiles(): List<MessageAttachmentRequest> where T : HasAttachmentsModel, T : HasUploadsModel =
    uploads.filter { it.uploadType == "file" || it.uploadType == null }
        .map { it.state }
        .filterIsInstance<UploadModel.State.Finished>()
        .map { MessageAttachmentRequest(it.uploadEid) }

fun <T> T.collectExistingVideos(): List<MessageAttachmentRequest> where T : HasAttachmentsModel, T : HasUploadsModel =
    attachments.filterIsInstance<VideoModel>().map { MessageAttachmentRequest(it.eid) }

/**
 * Uses the same pipeline as images and files, with the upload type "video".
 */
fun <T> T.collectNewVideos(): List<MessageAttachmentRequest> where T : HasAttachmentsModel, T : HasUploadsModel =
    uploads.filter { it.uploadType == "video" }
        .map { it.state }
        .filterIsInstance<UploadModel.State.Finished>()
        .map { MessageAttachmentRequest(it.uploadEid) }

/**
 * Collects [MessageAttachmentRequest] from both existing and new videos.
 */
fun <T> T.collectVideos(): List<MessageAttachmentRequest> where T : HasAttachmentsModel, T : HasUploadsModel =
    collectExistingVideos() + collectNewVideos()
