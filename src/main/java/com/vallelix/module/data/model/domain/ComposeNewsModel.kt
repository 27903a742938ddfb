package com.vallelix.module.data.model.domain

/**
 * A news draft, built from the parts ComposeNewsRepository keeps per news eid (in the order of its
 * combined flow) plus the draft's uploads and flags. Same delegation pattern as
 * ComposeMessageModel.
 */
class ComposeNewsModel(
    messageModel: MessageModel,
    hasTitleModel: HasTitleModel,
    hasBodyModel: HasBodyModel,
    hasHtmlBodyModel: HasHtmlBodyModel,
    hasRecipientsModel: HasRecipientsModel,
    hasAttachmentsModel: HasAttachmentsModel,
    acknowledgeableModel: AcknowledgeableModel,
    hasPublishDateModel: HasPublishDateModel,
    hasHeaderImageModel: HasHeaderImageModel,
    restrictableModel: RestrictableModel,
    override val uploads: List<UploadModel>,
    val loseFormattingAcknowledged: Boolean,
    val isDuplicate: Boolean,
) : MessageModel by messageModel,
    HasTitleModel by hasTitleModel,
    HasBodyModel by hasBodyModel,
    HasHtmlBodyModel by hasHtmlBodyModel,
    HasRecipientsModel by hasRecipientsModel,
    HasAttachmentsModel by hasAttachmentsModel,
    AcknowledgeableModel by acknowledgeableModel,
    HasPublishDateModel by hasPublishDateModel,
    HasHeaderImageModel by hasHeaderImageModel,
    RestrictableModel by restrictableModel,
    HasUploadsModel {

    // Captured once from the message part, which every other part repeats
    override val eid: String = messageModel.eid
    override val type: MessageModel.Type = messageModel.type
    override val permissions: String = messageModel.permissions
}
