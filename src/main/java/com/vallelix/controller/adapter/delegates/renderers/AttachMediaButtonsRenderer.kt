/*
 * Connects the composer's five attach buttons to their click callbacks once, at construction, and
 * enables or disables them each time render receives a Param. Camera, gallery and video all follow
 * a single switch, while the file and gif buttons each have their own. The analytics wrapper,
 * message type and task type are stored but not read in the code shown.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.widget.ImageButton
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.usecase.kvi.AnalyticsWrapper

/**
 * Binds the composer's attach buttons (camera, gallery, video, file, gif) to their click callbacks
 * and enables or disables them from [Param].
 */
class AttachMediaButtonsRenderer(
    private val cameraImageButton: ImageButton,
    private val galleryImageButton: ImageButton,
    private val videoImageButton: ImageButton,
    private val attachmentImageButton: ImageButton,
    private val attachGifImageButton: ImageButton,
    private val messageModelType: MessageModel.Type,
    private val taskType: String? = null,
    private val analyticsWrapper: AnalyticsWrapper,
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onVideoClick: () -> Unit,
    onAttachmentClick: () -> Unit,
    onGifClick: () -> Unit,
) : Renderer<AttachMediaButtonsRenderer.Param> {

    /**
     * Which button groups accept clicks; images and videos share one switch.
     */
    data class Param(
        val isImageVideoEnabled: Boolean = true,
        val isAttachmentEnabled: Boolean = true,
        val isGifEnabled: Boolean = true,
    )

    /**
     * Listeners are set once here; render only changes isEnabled, and disabled buttons then stop
     * delivering clicks.
     */
    init {
        cameraImageButton.setOnClickListener { onCameraClick() }
        galleryImageButton.setOnClickListener { onGalleryClick() }
        videoImageButton.setOnClickListener { onVideoClick() }
        attachmentImageButton.setOnClickListener { onAttachmentClick() }
        attachGifImageButton.setOnClickListener { onGifClick() }
    }

    /**
     * The override renames the interface's parameter, and this annotation silences the warning
     * about it.
     */
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun render(buttonsState: Param) {
        // Camera, gallery and video all follow isImageVideoEnabled, so a single flag turns all
        // three on or off together.
        cameraImageButton.isEnabled = buttonsState.isImageVideoEnabled
        galleryImageButton.isEnabled = buttonsState.isImageVideoEnabled
        videoImageButton.isEnabled = buttonsState.isImageVideoEnabled
        attachmentImageButton.isEnabled = buttonsState.isAttachmentEnabled
        attachGifImageButton.isEnabled = buttonsState.isGifEnabled
    }
}
