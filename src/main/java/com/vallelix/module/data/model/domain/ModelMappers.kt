/*
 * Converts API response objects into domain models for groups, users, recipients, menu items,
 * conversations, messages, translations, tags and knowledge base entries, using Kotlin extension
 * functions. Each mapper reads one response and builds its model. Missing optional values become
 * empty strings, empty lists, false or an UNKNOWN enum case, and nested parts such as parent
 * groups, participants and parent categories are handed to other mappers here. Menu item mapping
 * rewrites URIs into a navigate scheme through the private URI helpers near the end. No mapper
 * keeps state, but the conversation mapper needs the active user to pick the other participant.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.ConversationResponse
import com.vallelix.module.data.model.api.response.CustomPageResponse
import com.vallelix.module.data.model.api.response.GroupResponse
import com.vallelix.module.data.model.api.response.HasUserStateProps
import com.vallelix.module.data.model.api.response.KnowledgeBaseCategoriesResponse
import com.vallelix.module.data.model.api.response.KnowledgeBaseHomeResponse
import com.vallelix.module.data.model.api.response.MenuResponse
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.RecipientGroupResponse
import com.vallelix.module.data.model.api.response.TagResponse
import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.domain.knowledgebase.KnowledgeBaseCategoryModel
import com.vallelix.module.data.model.domain.knowledgebase.KnowledgeBaseHomeModel
import com.vallelix.module.data.model.domain.knowledgebase.KnowledgeBaseSearchModel

import java.net.URI
import java.net.URLEncoder
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * The groupType string is matched against each GroupType's type, falling back to UNKNOWN when
 * nothing matches. The small, big and full emblem URLs come from three different sources, and the
 * last two are null if any link in the embedded emblem chain is null. The parent is mapped with
 * this same call, so a chain of parents is converted all the way up.
 */
fun GroupResponse.toModel(): GroupModel = GroupModel(
    eid = eid,
    type = type,
    description = description ?: "",
    emblemUrlSmall = emblemThumbnailUrl,
    emblemUrlBig = embedded?.emblem?.file?.displayUrls?.profileImage,
    emblemUrl = embedded?.emblem?.file?.fileUrl,
    defaultEmblemThumbnailUrl = defaultEmblemThumbnailUrl.orEmpty(),
    groupType = GroupType.entries.find { it.type == groupType } ?: GroupType.UNKNOWN,
    hasExternalMembers = hasExternalMembers,
    headerBackgroundUrl = headerBackgroundUrl.orEmpty(),
    isHidden = isHidden,
    name = name,
    parent = parent?.toModel(),
    numMembers = numMembers,
    endUserMetadata = endUserMetadata?.let {
        // Null metadata stays null rather than becoming a default object; the notifications flag
        // is read from isNotificationsEnabled.
        GroupModel.EndUserMetadata(
            permissions = it.permissions,
            role = it.role,
            notificationsEnabled = it.isNotificationsEnabled,
            isMember = it.isMember,
        )
    },
    created = created,
    filesRootFolderEid = rootFolder?.eid,
)

/**
 * A slimmer group mapping with no parent, metadata or header; the groupType lookup and its UNKNOWN
 * fallback match GroupResponse.toModel.
 */
fun GroupResponse.toUserProfileGroupModel(): UserProfileGroupModel = UserProfileGroupModel(
    eid = eid,
    type = type,
    emblemThumbnailUrl = emblemThumbnailUrl,
    defaultEmblemThumbnailUrl = defaultEmblemThumbnailUrl.orEmpty(),
    name = name,
    numMembers = numMembers,
    groupType = GroupType.entries.find { it.type == groupType } ?: GroupType.UNKNOWN,
)

/**
 * Uses values() instead of entries for the same type lookup, so an unmatched groupType still gives
 * UNKNOWN; a null default emblem URL becomes an empty string.
 */
fun RecipientGroupResponse.toModel(): RecipientGroupModel = RecipientGroupModel(
    eid = eid,
    type = type,
    emblemThumbnailUrl = emblemThumbnailUrl,
    defaultEmblemThumbnailUrl = defaultEmblemThumbnailUrl ?: "",
    groupType = GroupType.values().find { it.type == groupType } ?: GroupType.UNKNOWN,
    name = name,
    parent = parent?.toModel(),
    endUserMetadata = endUserMetadata?.let {
        // Unlike the group metadata, this one carries no notifications flag.
        RecipientGroupModel.EndUserMetadata(
            permissions = it.permissions,
            role = it.role,
            isMember = it.isMember,
        )
    },
)

/**
 * An empty jobTitle is turned into null, so an empty string and an absent title look the same to
 * the model.
 */
fun UserResponse.toModel(): UserModel = UserModel(
    eid = eid,
    userState = mapUserState(),
    avatarUrlSmall = avatarThumbnailUrl,
    avatarUrlBig = embedded?.avatar?.file?.displayUrls?.profileImage,
    avatarUrl = embedded?.avatar?.file?.fileUrl,
    jobTitle = jobTitle?.takeIf { it.isNotEmpty() },
    isExternal = isExternal,
    meta = UserModel.Meta(response = meta?.rsvp.fromLegacy()),
    trackingConsent = when (this.trackingBehaviour) {
        // A null trackingBehaviour means the field was not sent and maps to NOT_APPLICABLE, which
        // stays distinct from UNKNOWN reported by the server.
        null -> UserModel.TrackingConsent.NOT_APPLICABLE
        UserResponse.TrackingBehaviour.UNKNOWN -> UserModel.TrackingConsent.UNKNOWN
        UserResponse.TrackingBehaviour.ACCEPTED -> UserModel.TrackingConsent.ACCEPTED
        UserResponse.TrackingBehaviour.DECLINED -> UserModel.TrackingConsent.DECLINED
    },
    headerBackgroundUrl = headerBackgroundUrl,
    pronouns = PronounsModel(
        code = pronouns?.predefined,
        custom = pronouns?.custom,
    ),
    telephoneNumbers = telephoneNumbers?.mapNotNull {
        // Telephone numbers without a label are dropped by mapNotNull, while email addresses keep
        // a null label. For example, a work number and an unlabelled number give a single
        // TelephoneNumberModel. A null list becomes empty in both cases.
        it.label?.toModel()?.let { ctaLabel ->
            TelephoneNumberModel(
                label = ctaLabel,
                iddCode = it.iddCode,
                value = it.value,
            )
        }
    } ?: emptyList(),
    emailAddresses = emailAddresses?.map { emailItem ->
        EmailAddressModel(
            label = emailItem.label?.toModel(),
            value = emailItem.value,
            isConfirmed = emailItem.isConfirmed ?: false,
            isPrimary = emailItem.isPrimary,
            isHidden = emailItem.isHidden ?: false,
        )
    } ?: emptyList(),
    birthday = birthday,
    dayOfBirth = dayOfBirth,
    address = address?.let { addressResponse ->
        AddressModel(
            city = addressResponse.city,
            country = addressResponse.country,
            lines = addressResponse.lines,
            postalCode = addressResponse.postalCode,
        )
    },
    languages = languages ?: emptyList(),
    isDndEnabled = dnd?.dndEnabled == true,
    lastModified = lastModified,
    employmentStartDate = employmentStartDate,
    bio = bio,
    name = UserModel.Name(fullName ?: "", name?.firstName, name?.familyName),
    membership = membership?.let {
        // Null membership stays null. The autoTranslation, isBot and dnd values are compared with
        // true, so null counts as false.
        UserModel.Membership(
            isAdmin = it.isAdmin,
        )
    },
    autoTranslation = autoTranslation == true,
    isBot = isBot == true,
)

/**
 * The when over the enum is an expression and must be exhaustive, so a new ContactLabel case will
 * not compile until it is mapped here.
 */
private fun UserResponse.ContactLabel.toModel(): ContactLabelModel = when (this) {
    UserResponse.ContactLabel.WORK -> ContactLabelModel.WORK
    UserResponse.ContactLabel.HOME -> ContactLabelModel.HOME
    UserResponse.ContactLabel.PRIVATE -> ContactLabelModel.PRIVATE
    UserResponse.ContactLabel.INTERNAL -> ContactLabelModel.INTERNAL
}

/**
 * A userState string that fromString recognises wins. Only when it yields null does isDeleted
 * decide: true gives DELETED, while false or null gives ACTIVE. For example, userState null with
 * isDeleted true maps to DELETED.
 */
fun HasUserStateProps.mapUserState(): UserModel.UserState = UserModel.UserState.fromString(userState) ?: if (isDeleted == true) {
    UserModel.UserState.DELETED
} else {
    UserModel.UserState.ACTIVE
}

/**
 * The name comes from safeName, not the raw name.
 */
fun MessageResponse.Recipient.toModel(): RecipientModel = RecipientModel(
    eid = eid,
    type = RecipientModel.Type.values().find { it.type == type } ?: RecipientModel.Type.UNKNOWN,
    name = safeName,
    parentName = parent?.name,
    thumbnailUrl = avatar,
    userState = mapUserState(),
    groupType = GroupType.parse(groupType),
    parent = parent?.let {
        // The parent is built inline with only eid, type, name and groupType, so its own parent
        // and metadata are not mapped.
        RecipientModel(
            eid = it.eid,
            type = RecipientModel.Type.values().find { pElement -> pElement.type == it.type } ?: RecipientModel.Type.UNKNOWN,
            name = it.name,
            groupType = GroupType.parse(it.groupType),
        )
    },
    endUserMetadata = endUserMetaData?.let {
        // Null permissions become an empty string, the role is parsed by GroupRole.fromString, and
        // a null isMember counts as false.
        RecipientModel.EndUserMetadata(
            permissions = it.permissions ?: "",
            role = it.role?.let { GroupRole.fromString(it) },
            isMember = (it.isMember == true),
        )
    },
)

/**
 * Only the first recipient is used, with completedBy and completedAt copied in. Null embedded data
 * or recipients throws IllegalStateException, and an empty recipients list makes first() throw
 * NoSuchElementException.
 */
fun MessageResponse.toTaskGroupRecipientModel() =
    embedded?.recipients?.let { it.first().toModel() }
        ?.copy(completedBy = embedded?.completedBy?.toModel(), completedAt = completedAt)
        ?: throw IllegalStateException("toTaskGroupRecipientModel() was called but recipients is null!")

/**
 * Each list mapper keeps size and order and delegates each element to the model's
 * fromLegacyMessage.
 */
fun List<MessageResponse>.toNewsModelList(): List<NewsModel> = map { NewsModel.fromLegacyMessage(it) }
fun List<MessageResponse>.toEventModelList(): List<EventModel> = map { EventModel.fromLegacyMessage(it) }
fun List<MessageResponse>.toTasksModelList(): List<TaskModel> = map { TaskModel.fromLegacyMessage(it) }

/**
 * Returns null for items that cannot be shown: APP or PAGE entries without an eid, and UNKNOWN
 * types. supportDynamicPages only affects the PAGE URI.
 */
fun MenuResponse.MenuItem.toDomainModel(supportDynamicPages: Boolean): MenuItemModel? {
    return when (this.type) {
        MenuResponse.MenuItem.MenuType.FEATURE -> {
            MenuItemModel.Feature(
                uri = this.context.uri.toNavigateSchemeURI(),
                title = this.context.title,
                icon = this.context.icon.toIconModel(),
                menuEntryType = this.context.itemName?.getMenuItemTypeFromName() ?: MenuItemEntryType.UNKNOWN,
            )
        }
        MenuResponse.MenuItem.MenuType.APP -> {
            // An app without an eid is dropped by returning null.
            if (this.context.eid == null) {
                null
            } else {
                MenuItemModel.App(
                    eid = this.context.eid,
                    isDynamic = this.context.isDynamic,
                    uri = this.context.uri.toNavigateSchemeURI(),
                    title = this.context.title,
                    icon = this.context.icon.toIconModel(),
                    menuEntryType = this.context.itemName?.getMenuItemTypeFromName() ?: MenuItemEntryType.UNKNOWN,
                )
            }
        }
        MenuResponse.MenuItem.MenuType.PAGE -> {
            if (this.context.eid == null) {
                null
            } else {
                MenuItemModel.Page(
                    uri = if (supportDynamicPages) {
                        this.context.uri.toPageNavigationSchemeURI(this.context.eid)
                    } else {
                        this.context.uri
                    },
                    title = this.context.title,
                    icon = this.context.icon.toIconModel(),
                    menuEntryType = this.context.itemName?.getMenuItemTypeFromName() ?: MenuItemEntryType.UNKNOWN,
                )
            }
        }
        MenuResponse.MenuItem.MenuType.LINK -> {
            val context = this.context
            // Links without a scheme are treated as https
            val updatedUri = if (context.uri.scheme.isNullOrEmpty()) {
                URI("https://" + context.uri)
            } else {
                context.uri
            }
            if (context.isInternalLink) {
                MenuItemModel.InternalLink(
                    uri = URI(
                        "navigate://vallelix.com/links/?redirect=${URLEncoder.encode(updatedUri.toString(), "UTF-8")}&title=${
                        URLEncoder.encode(context.title, "UTF-8")
                        }",
                    ),
                    title = context.title,
                    icon = context.icon.toIconModel(),
                    menuEntryType = context.itemName?.getMenuItemTypeFromName() ?: MenuItemEntryType.UNKNOWN,
                )
            } else {
                // External links keep the scheme-corrected URI without wrapping.
                MenuItemModel.ExternalLink(
                    uri = updatedUri,
                    title = context.title,
                    icon = context.icon.toIconModel(),
                    menuEntryType = context.itemName?.getMenuItemTypeFromName() ?: MenuItemEntryType.UNKNOWN,
                )
            }
        }
        // Unknown menu types are dropped.
        MenuResponse.MenuItem.MenuType.UNKNOWN -> null
    }
}

/**
 * Both timestamps are converted into the device's default zone, so the same conversation can show
 * different wall-clock times on devices in different zones. The participants list is copied into a
 * new ArrayList, and the last message is mapped with MessageResponse.toModel.
 */
fun ConversationResponse.toModel(activeUser: UserModel): ConversationModel {
    return ConversationModel(
        eid = eid,
        started = ZonedDateTime.ofInstant(started.toInstant(), ZoneId.systemDefault()),
        lastUpdated = ZonedDateTime.ofInstant(lastUpdated.toInstant(), ZoneId.systemDefault()),
        numUnreadMessages = numUnreadMessages,
        details = when (conversationType) {
            ConversationResponse.ConversationType.ONE_ON_ONE -> {
                // Picks the first participant whose eid differs from the active user. If every
                // participant is the active user, first throws NoSuchElementException.
                val participant = embedded.participants.first { it.eid != activeUser.eid }
                ConversationModel.ConversationDetail.Single(
                    otherUserEid = participant.eid,
                    otherUserDisplayName = participant.fullName,
                    otherUserStateModel = participant.mapUserState(),
                )
            }
            ConversationResponse.ConversationType.GROUP -> {
                ConversationModel.ConversationDetail.Group(
                    title = title,
                    iconThumbnailUrl = iconThumbnailUrl,
                    numParticipants = numParticipants,
                )
            }
        },
        participants = ArrayList(embedded.participants.map { it.toModel() }),
        lastMessage = embedded.lastMessage?.toModel(),
    )
}

/**
 * Each capability is a legacy adapter built from the whole response. Null conversationData gives
 * null data, and null titles inside it become empty strings.
 */
fun MessageResponse.toModel(): ConversationMessageModel = ConversationMessageModel(
    hasIdentifier = LegacyMessageModel(this),
    hasAuthor = LegacyHasAuthorModel(this),
    hasBody = LegacyHasBodyModel(this),
    hasAttachments = LegacyHasAttachmentsModel(this),
    hasDate = LegacyHasDateModel(this),
    eventType = LegacyHasAnnouncementTypeModel(this),
    hasOriginator = LegacyHasOriginatorModel(this),
    hasParticipants = LegacyHasParticipantsModel(this),
    data = conversationData?.let { data ->
        ConversationMessageModel.Data(
            newTitle = data.newTitle ?: "",
            previousTitle = data.previousTitle ?: "",
            iconThumbnailUrl = data.iconThumbnailUrl,
        )
    },
)

/**
 * Only TASKS, JOURNEYS and KNOWLEDGE_BASE have a counterpart; every other name maps to UNKNOWN.
 */
private fun MenuResponse.MenuItemName.getMenuItemTypeFromName(): MenuItemEntryType {
    return when (this) {
        MenuResponse.MenuItemName.TASKS -> MenuItemEntryType.TASKS
        MenuResponse.MenuItemName.JOURNEYS -> MenuItemEntryType.JOURNEYS
        MenuResponse.MenuItemName.KNOWLEDGE_BASE -> MenuItemEntryType.KNOWLEDGE_BASE
        else -> MenuItemEntryType.UNKNOWN
    }
}

fun MenuResponse.MenuIcon.toIconModel(): IconModel {
    return IconModel(
        name = name,
        unicode = unicode,
        url = url,
    )
}

/**
 * Returns null unless status is exactly "success" and a translation is present. The third argument
 * is passed by position and is this response's languageCode, used as the translation language.
 */
fun MessageResponse.AutoTranslationResponse.toModel(
    messageEid: String,
    originalLanguage: String?,
    contentHash: String,
): TranslationModel? {
    if (status != "success") return null
    val translationValue = translation ?: return null
    return translationValue.toModel(
        messageEid = messageEid,
        originalLanguage = originalLanguage,
        languageCode,
        contentHash = contentHash,
    )
}

fun MessageResponse.TranslationResponse.toModel(
    messageEid: String,
    originalLanguage: String?,
    languageCode: String?,
    contentHash: String,
): TranslationModel = TranslationModel(
    messageEid = messageEid,
    body = this.body ?: "",
    title = this.title,
    originalLanguageCode = originalLanguage,
    translationLanguageCode = languageCode,
    htmlBody = this.htmlBody,
    isHtml = !this.htmlBody.isNullOrEmpty(),
    mentions = MessageResponse.Mention.toDomain(this.mentions),
    contentHash = contentHash,
)

/**
 * Only the path and the fragment are kept. The original scheme, host and query are replaced by
 * "navigate" and "vallelix.com", so any query parameters on a feature or app URI are dropped.
 */
private fun URI.toNavigateSchemeURI(): URI = URI(
    "navigate",
    "vallelix.com",
    this.path,
    this.fragment,
)

private fun URI.toPageNavigationSchemeURI(pageEid: String): URI = URI(
    "navigate",
    "vallelix.com/page/$pageEid",
    null,
    null,
)

fun List<TagResponse>.toTagModelList(): List<TagModel> {
    return map {
        TagResponse.toDomain(it)
    }
}

fun KnowledgeBaseHomeResponse.toModel(): KnowledgeBaseHomeModel {
    return KnowledgeBaseHomeModel(
        title = title,
        description = description,
        coverImageUrl = coverImageUrl,
    )
}

/**
 * The type is always UNKNOWN and permissions always empty. numRecipients counts the embedded
 * groups and is 0 when they are absent. Only the first parent in the embedded list is used, and it
 * is mapped with this same function, so a parent's own parent is converted too.
 */
fun KnowledgeBaseCategoriesResponse.Embedded.KnowledgeBaseCategoryResponse.toModel():
    KnowledgeBaseCategoryModel = KnowledgeBaseCategoryModel(
    eid = eid,
    type = MessageModel.Type.UNKNOWN,
    parentCategoryEID = parentCategoryEID,
    title = title,
    description = description,
    iconColor = iconColor,
    iconName = iconName,
    headerBackgroundUrl = headerBackgroundUrl,
    numArticles = numArticles,
    numSubCategories = numSubcategories,
    numSubArticles = numSubArticles,
    highlightedAt = highlightedAt,
    permissions = "",
    recipients = embedded?.groups?.map { it.toModel() } ?: emptyList(),
    numRecipients = embedded?.groups?.size ?: 0,
    parentCategory = embedded?.knowledgeBaseCategoryParent?.firstOrNull()?.toModel(),
)

/**
 * The parent category is read from the category's own embedded parent list, first entry only. Any
 * null link in that chain gives a null parent without affecting the category.
 */
fun CustomPageResponse.toSearchModel(): KnowledgeBaseSearchModel = KnowledgeBaseSearchModel(
    eid = eid,
    title = title,
    category = embedded?.knowledgeBaseCategory?.toModel(),
    parentCategory = embedded
        ?.knowledgeBaseCategory
        ?.embedded
        ?.knowledgeBaseCategoryParent
        ?.firstOrNull()
        ?.toModel(),
)
