/*
 * Wraps another IDBHandler with in-memory caches for the active user, networks and messages. The
 * cached writes update memory first and then forward to innerHandler; cached reads check memory
 * and fill it from innerHandler on a miss. Messages are held once in a map by eid, and two index
 * maps (container to eids, direct parent to eids) store only eids, so reads resolve them through
 * that map and drop any that are gone. cachedContainers marks which containers, parents or message
 * types have been loaded from innerHandler, so later reads skip it. Index changes run under
 * synchronized(this), and every method from addGroup onward forwards unchanged.
 */
package com.vallelix.storage

import com.vallelix.feature.journeys.JourneysRepository
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository
import com.vallelix.module.data.model.api.response.ApplicationResponse
import com.vallelix.module.data.model.api.response.GroupResponse
import com.vallelix.module.data.model.api.response.GroupTypeResponse
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.api.response.TagResponse
import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.domain.HasStatusModel
import com.vallelix.module.data.model.domain.JourneyStatus
import com.vallelix.module.data.model.domain.JourneysModel
import com.vallelix.module.data.model.domain.MenuItemModel
import com.vallelix.module.data.model.domain.PlatformAnnouncementModel
import com.vallelix.module.data.model.domain.QuestionModel
import java.time.LocalDateTime
import java.util.Collections
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * Nothing is evicted by size or age; entries stay until clearCache, clearAllMessages,
 * clearAllEvents or removeMessage drop them.
 */
class CachedDbHandler(private val innerHandler: IDBHandler) : IDBHandler {

    /**
     * A null here counts as a miss, so if innerHandler also has no active user, every call goes
     * back to it.
     */
    private val activeUser = AtomicReference<UserResponse?>()

    private val networks = ConcurrentHashMap<String, NetworkResponse>()

    private val messages = ConcurrentHashMap<String, MessageResponse>()
    /**
     * The LinkedHashSet values are not thread-safe themselves, which is why every change to them
     * happens inside synchronized(this); duplicate eids collapse into one entry.
     */
    private val messagesByContainer = ConcurrentHashMap<String, LinkedHashSet<String>>()
    /**
     * Keyed by a message's direct parent: parentCommentEid, then parentComment's eid, then
     * parentEid, as chosen in addMessagesToCache.
     */
    private val messagesByParent = ConcurrentHashMap<String, LinkedHashSet<String>>()
    /**
     * Container eids, parent eids and message type strings share this one set, so a key marks that
     * name as loaded for every reader that checks it.
     */
    private val cachedContainers: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

    /**
     * Returns innerHandler's result; the cache entry is written even if that call fails.
     */
    override fun addNetwork(network: NetworkResponse): Long {
        networks[network.eid] = network
        return innerHandler.addNetwork(network)
    }

    /**
     * Only non-null results are cached, so an eid innerHandler doesn't know is looked up again on
     * every call.
     */
    override fun getNetwork(eid: String): NetworkResponse? {
        return networks[eid] ?: run {
            innerHandler.getNetwork(eid)?.also {
                networks[eid] = it
            }
        }
    }

    /**
     * clearCache drops the user and all messages too, not just networks.
     */
    override fun clearNetworkData() {
        clearCache()
        innerHandler.clearNetworkData()
    }

    /**
     * The nullable containerId becomes zero or one vararg argument; with null, messages are
     * indexed only by parent. The Unit from the cache step is discarded and innerHandler's Boolean
     * is returned.
     */
    override fun addMessages(messages: List<MessageResponse>, containerId: String?): Boolean =
        addMessagesToCache(messages, *containerId?.let { arrayOf(it) }.orEmpty())
            .let { innerHandler.addMessages(messages, containerId) }

    /**
     * Replaces the container's index rather than appending, so eids from earlier pages leave the
     * container view while staying in messages. containerId is not marked in cachedContainers, so
     * a later getAllMessagesByContainer still loads and overwrites this index.
     */
    override fun saveMessages(messages: List<MessageResponse>, containerId: String) =
        synchronized(this) {
            // Reset and refill share one lock, and readers take the same lock, so no reader sees
            // the emptied index.
            messagesByContainer[containerId] = LinkedHashSet()

            addMessagesToCache(messages, containerId)
        }
            .let { innerHandler.addMessages(messages, containerId) }

    /**
     * When parentCommentEid is given, only that comment's index is reset and the parentEid index
     * keeps its entries. innerHandler is called after the lock is released.
     */
    override fun saveComments(
        messages: List<MessageResponse>,
        parentEid: String,
        parentCommentEid: String?
    ) = synchronized(this) {
        // Resets the index of the saved page's direct parent (the comment for replies), which
        // addMessagesToCache refills from the messages that share it.
        messagesByParent[parentCommentEid ?: parentEid] = LinkedHashSet()

        // No container eids are passed, so only the parent index and the message map change.
        addMessagesToCache(messages)
    }.also { innerHandler.addMessages(messages) }

    /**
     * Each given container index gets the message's eid appended.
     */
    override fun addMessage(message: MessageResponse, vararg containerIds: String) =
        addMessagesToCache(listOf(message), *containerIds)
            .let { innerHandler.addMessage(message, *containerIds) }

    override fun addMessages(messages: List<MessageResponse>) =
        addMessagesToCache(messages)
            .also { innerHandler.addMessages(messages) }

    override fun addMessage(message: MessageResponse) =
        addMessagesToCache(listOf(message)).also { innerHandler.addMessage(message) }

    /**
     * cachedContainers is left as is, so a loaded container or parent stays marked and is not read
     * again from innerHandler.
     */
    override fun removeMessage(messageEid: String) =
        removeMessageFromCache(messageEid).let { innerHandler.removeMessage(messageEid) }

    /**
     * A hit from innerHandler is stored in messages only, not in any index, so it won't appear in
     * container or parent reads.
     */
    override fun getMessage(messageEid: String): MessageResponse? {
        return messages[messageEid] ?: run {
            innerHandler.getMessage(messageEid)?.also {
                messages[messageEid] = it
            }
        }
    }

    override fun getCommentsByParent(parentEid: String): List<MessageResponse> {
        // The check is outside the lock, so two threads can both miss and both load, which is
        // harmless but repeats the innerHandler read. A load keeps the eids already indexed: a
        // page that saveComments has cached may not have reached innerHandler yet.
        if (!cachedContainers.contains(parentEid)) {
            synchronized(this) {
                // Loaded eids come first, then those already indexed; duplicates collapse. For
                // example, innerHandler returning [a, b] with the index holding [b, c] gives [a,
                // b, c].
                innerHandler.getCommentsByParent(parentEid).also { comments ->
                    messagesByParent[parentEid] = LinkedHashSet(comments.map { it.eid } + messagesByParent[parentEid].orEmpty())

                    // Loaded copies replace cached messages with the same eid.
                    comments.forEach { comment ->
                        messages[comment.eid] = comment
                    }

                    cachedContainers.add(parentEid)
                }
            }
        }

        // Eids whose message is no longer in messages are skipped. Replies indexed under their
        // parent comment's eid are not in parentEid's index, so they are not returned here.
        return synchronized(this) { messagesByParent[parentEid]?.mapNotNull { messages[it] }.orEmpty() }
            .sortedByDescending { it.created }
    }

    /**
     * Unlike the comment path, a load replaces the container index outright.
     * shouldFilterOutPinnedItems reaches innerHandler only on the first load; later calls reuse
     * that index whatever flag they pass.
     */
    override fun getAllMessagesByContainer(containerEid: String, shouldFilterOutPinnedItems: Boolean): List<MessageResponse> {
        if (!cachedContainers.contains(containerEid)) {
            synchronized(this) {
                innerHandler.getAllMessagesByContainer(containerEid, shouldFilterOutPinnedItems).also { containerMessages ->
                    messagesByContainer[containerEid] = LinkedHashSet(containerMessages.map { it.eid })

                    containerMessages.forEach { message ->
                        messages[message.eid] = message
                    }

                    cachedContainers.add(containerEid)
                }
            }
        }

        return synchronized(this) { messagesByContainer[containerEid]?.mapNotNull { messages[it] }.orEmpty() }
            .sortedByDescending { it.created }
            .run {
                // sortedBy is stable and false sorts before true, so pinned messages move to the
                // end and newest-first order holds within each group: [pinned new, a, b] becomes
                // [a, b, pinned new].
                if (shouldFilterOutPinnedItems) {
                    sortedBy { it.isPinned }
                } else {
                    this
                }
            }
    }

    /**
     * Types get no index of their own; the mark only stops repeated loads.
     */
    override fun getAllMessagesByType(messageType: String): List<MessageResponse> {
        if (!cachedContainers.contains(messageType)) {
            synchronized(this) {
                innerHandler.getAllMessagesByType(messageType).also { typeMessages ->
                    typeMessages.forEach { message ->
                        messages[message.eid] = message
                    }

                    cachedContainers.add(messageType)
                }
            }
        }

        // Scans every cached message without the lock, so the result includes messages of this
        // type cached by any path, not only those loaded here.
        return messages.values
            .filter { it.messageType == messageType }
            .sortedByDescending { it.created }
    }

    /**
     * Events share the message cache, so this behaves exactly like getMessage.
     */
    override fun getEvent(eventEid: String): MessageResponse? = getMessage(eventEid)

    override fun updateRsvpStatus(messageEid: String, status: MessageResponse.RsvpStatus) {
        // Changes the cached object in place, so lists already returned that hold it see the new
        // status. A message that isn't cached, or has null endUserMetadata, is changed only in
        // innerHandler.
        messages.values.find { it.eid == messageEid }?.endUserMetadata?.let {
            it.rsvp = status
        }

        innerHandler.updateRsvpStatus(messageEid, status)
    }

    override fun updateMessageRead(messageEid: String, isRead: Boolean) {
        messages.values.find { it.eid == messageEid }?.endUserMetadata?.let {
            it.isRead = isRead
        }

        innerHandler.updateMessageRead(messageEid, isRead)
    }

    /**
     * Also clears every load mark, so the next read of any container, parent or type goes back to
     * innerHandler; networks and the active user are kept.
     */
    override fun clearAllMessages() =
        synchronized(this) {
            messages.clear()
            messagesByContainer.clear()
            messagesByParent.clear()

            cachedContainers.clear()
        }.also {
            innerHandler.clearAllMessages()
        }

    override fun clearAllEvents() =
        synchronized(this) {
            // filter builds a new map, so removals don't touch the map being iterated;
            // removeMessageFromCache re-enters the same monitor, which the JVM allows.
            messages.filter { it.value.messageType == "event" }
                .forEach { removeMessageFromCache(it.key) }
        }.also { innerHandler.clearAllEvents() }

    /**
     * Same miss rule as getNetwork: a null from innerHandler is not remembered.
     */
    override fun getActiveProfileUser(): UserResponse? =
        activeUser.get() ?: run {
            innerHandler.getActiveProfileUser()?.also {
                activeUser.set(it)
            }
        }

    /**
     * Only the active profile is cached; other users are read through getUser straight from
     * innerHandler.
     */
    override fun replaceUser(user: UserResponse, isActiveProfile: Boolean): Long {
        if (isActiveProfile) {
            activeUser.set(user)
        }
        return innerHandler.replaceUser(user, isActiveProfile)
    }

    /**
     * Returns Unit, the value of activeUser.set.
     */
    override fun clearAllUsers() =
        activeUser.set(null)
        .also { innerHandler.clearAllUsers() }

    override fun clearEntireDatabase() {
        clearCache()
        innerHandler.clearEntireDatabase()
    }

    /**
     * Holding the lock means index readers never see a half-cleared state.
     */
    private fun clearCache() {
        synchronized(this) {
            activeUser.set(null)

            networks.clear()

            messages.clear()
            messagesByContainer.clear()
            messagesByParent.clear()

            cachedContainers.clear()
        }
    }

    /**
     * Cost grows with the number of indexed containers and parents, since each set is checked.
     * Emptied sets stay in place, so a container can be indexed with no messages.
     */
    private fun removeMessageFromCache(messageEid: String) =
        synchronized(this) {
            messages.remove(messageEid)

            messagesByContainer.forEach { (key, value) ->
                value.remove(messageEid)

                messagesByContainer[key] = value
            }

            messagesByParent.forEach { (key, value) ->
                value.remove(messageEid)

                messagesByParent[key] = value
            }
        }

    /**
     * The parameter shadows the field; this.messages is the shared map and messages is the
     * incoming list.
     */
    private fun addMessagesToCache(messages: List<MessageResponse>, vararg containerEids: String) =
        synchronized(this) {
            messages.forEach { message ->
                this.messages[message.eid] = message
            }

            // The parent index is keyed by each message's direct parent: its parent comment for a
            // reply, else its parentEid. Messages with neither are stored but not indexed by parent.
            messages
                .groupBy { it.parentCommentEid ?: it.parentComment?.eid ?: it.parentEid }
                .forEach { (key, value) ->
                    key?.let {
                        // Appends to an existing set; an eid already present keeps its place. For
                        // example, r1 with parentCommentEid c1, r2 with parentComment c1 and p1
                        // with parentEid post give c1 {r1, r2} and post {p1}.
                        messagesByParent[key] = (messagesByParent[key] ?: LinkedHashSet()).apply {
                            addAll(value.map { it.eid })
                        }
                    }
                }

            // Every message goes into every given container, whatever its own fields say.
            containerEids.forEach { containerEid ->
                messagesByContainer[containerEid] = (messagesByContainer[containerEid] ?: LinkedHashSet()).apply {
                    addAll(messages.map { it.eid })
                }
            }
        }

    /**
     * Comments added here are indexed in the cache by their direct parent as well as being passed
     * to innerHandler.
     */
    override fun addComments(messages: List<MessageResponse>) =
        addMessagesToCache(messages).let { innerHandler.addComments(messages) }

    /**
     * Groups, apps, tasks, journeys, menus, tags, pronouns, questions and announcements have no
     * cache here; each call goes straight to innerHandler.
     */
    override fun addGroup(group: GroupResponse?) = innerHandler.addGroup(group)

    override fun addGroups(groups: List<GroupResponse>?) = innerHandler.addGroups(groups)

    override fun addTasks(networkEid: String, messages: List<MessageResponse>, containerId: String) = innerHandler.addTasks(networkEid, messages, containerId)

    override fun clearAllApps() = innerHandler.clearAllApps()

    override fun clearAllGroupTypes() = innerHandler.clearAllGroupTypes()

    override fun clearAllNews() = innerHandler.clearAllNews()

    override fun clearGroups() = innerHandler.clearGroups()

    override fun clearPlatformAnnouncement() = innerHandler.clearPlatformAnnouncement()

    override fun clearSortAndFilterOptions() = innerHandler.clearSortAndFilterOptions()

    override fun deleteJourneys() = innerHandler.deleteJourneys()

    override fun deleteTasks(containerId: String) = innerHandler.deleteTasks(containerId)

    /**
     * Reads innerHandler directly, not messagesByParent.
     */
    override fun getAllMessagesByParent(type: String?, parentEid: String?) = innerHandler.getAllMessagesByParent(type, parentEid)

    /**
     * Replies to a comment come from innerHandler, not from the comment's entry in the parent
     * index.
     */
    override fun getCommentsByParentComment(parentEid: String, parentCommentEid: String) = innerHandler.getCommentsByParentComment(parentEid, parentCommentEid)

    override fun getFutureEvents(authorEid: String?, status: MessageResponse.RsvpStatus?) = innerHandler.getFutureEvents(authorEid, status)

    override fun getGroup(groupEid: String?) = innerHandler.getGroup(groupEid)

    override fun getGroupTypes(networkEid: String?) = innerHandler.getGroupTypes(networkEid)

    override fun getJourney(networkEid: String?, journeyEid: String?): JourneysModel? = innerHandler.getJourney(
        networkEid,
        journeyEid
    )

    override fun getJourneys(networkEid: String?, status: JourneyStatus?, order: JourneysRepository.Order?): List<JourneysModel>? = innerHandler.getJourneys(
        networkEid,
        status,
        order
    )

    override fun getMenu(networkEid: String): List<MenuItemModel>? = innerHandler.getMenu(networkEid)

    override fun getMyGroups(type: String?) = innerHandler.getMyGroups(type)

    override fun getNetworkAppById(networkId: String?, appId: String?) = innerHandler.getNetworkAppById(networkId, appId)

    override fun getNetworkApps(networkEid: String?) = innerHandler.getNetworkApps(networkEid)

    override fun getNewestEventDate() = innerHandler.getNewestEventDate()

    override fun getNewsByStatus(status: List<HasStatusModel.Status>) = innerHandler.getNewsByStatus(status)

    override fun getOldestEventDate() = innerHandler.getOldestEventDate()

    override fun getOldestMessage() = innerHandler.getOldestMessage()

    override fun getPastEvents(authorEid: String?, status: MessageResponse.RsvpStatus?) = innerHandler.getPastEvents(authorEid, status)

    /**
     * Pinned messages are saved and read only through innerHandler.
     */
    override fun getPinnedMessagesByContainer(containerEid: String?) = innerHandler.getPinnedMessagesByContainer(containerEid)

    override fun getPlatformAnnouncement() = innerHandler.getPlatformAnnouncement()

    override fun getPronounText(networkEid: String, code: String) = innerHandler.getPronounText(networkEid, code)

    override fun getPronounsList(networkEid: String, locale: String?): List<PronounsResponse.Options> = innerHandler.getPronounsList(networkEid, locale)

    override fun getQuestion(networkEid: String, questionEid: String): QuestionModel? = innerHandler.getQuestion(networkEid, questionEid)

    /**
     * Reads innerHandler directly, not the parent index.
     */
    override fun getRepliesToCommentByParent(parentEid: String) = innerHandler.getRepliesToCommentByParent(parentEid)

    override fun getTags(networkEid: String?): List<TagResponse>? = innerHandler.getTags(networkEid)

    override fun getTask(networkEid: String, taskEid: String, ignoreSoftDelete: Boolean): MessageResponse? = innerHandler.getTask(networkEid, taskEid, ignoreSoftDelete)

    override fun getTaskSortOptions(networkEid: String?): TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria? = innerHandler.getTaskSortOptions(networkEid)

    override fun getTasks(
        networkEid: String,
        containerId: String?,
        criteria: TaskSortAndFilterRepository.TaskSortAndFilterCriteria?,
        startTime: LocalDateTime?,
        endTime: LocalDateTime?
    ): List<MessageResponse> = innerHandler.getTasks(networkEid, containerId, criteria, startTime, endTime)

    override fun getUser(userEid: String) = innerHandler.getUser(userEid)

    override fun removeGroup(groupEid: String?) = innerHandler.removeGroup(groupEid)

    override fun replaceApps(apps: List<ApplicationResponse>?, networkEid: String?) = innerHandler.replaceApps(apps, networkEid)

    override fun replaceGroupTypes(groupTypes: List<GroupTypeResponse>?, networkEid: String?) = innerHandler.replaceGroupTypes(groupTypes, networkEid)

    override fun replacePronounsList(networkEid: String?, pronouns: List<PronounsResponse>?): Boolean = innerHandler.replacePronounsList(networkEid, pronouns)

    /**
     * Task writes bypass the message cache, so a task cached earlier under the same eid keeps its
     * old fields until it is reloaded or cleared.
     */
    override fun replaceTask(networkEid: String, message: MessageResponse, containerId: String) = innerHandler.replaceTask(networkEid, message, containerId)

    override fun saveJourney(networkEid: String?, journey: JourneysModel?) = innerHandler.saveJourney(networkEid, journey)

    override fun saveJourneys(networkEid: String?, journeys: List<JourneysModel>?) = innerHandler.saveJourneys(networkEid, journeys)

    override fun saveMenu(networkEid: String, menuEntityList: List<MenuItemModel>) = innerHandler.saveMenu(networkEid, menuEntityList)

    override fun savePinnedMessages(messages: List<MessageResponse>?, containerId: String?) = innerHandler.savePinnedMessages(messages, containerId)

    override fun savePlatformAnnouncement(platformAnnouncementModel: PlatformAnnouncementModel) = innerHandler.savePlatformAnnouncement(platformAnnouncementModel)

    override fun saveQuestion(networkEid: String, question: QuestionModel) = innerHandler.saveQuestion(networkEid, question)

    override fun saveTags(networkEid: String?, tags: List<TagResponse>?, clearExisting: Boolean) = innerHandler.saveTags(networkEid, tags, clearExisting)

    override fun saveTaskSortOptions(networkEid: String, criteria: TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria) = innerHandler.saveTaskSortOptions(networkEid, criteria)

    /**
     * Only innerHandler records the soft-delete flag; cached copies returned by getMessage or the
     * container reads are unchanged.
     */
    override fun setMessagesSoftDeleted(messageEids: List<String>, isDeleted: Boolean) = innerHandler.setMessagesSoftDeleted(messageEids, isDeleted)

    override fun setTasks(networkEid: String, messages: List<MessageResponse>, containerId: String) = innerHandler.setTasks(networkEid, messages, containerId)

    /**
     * Completion status changes only in innerHandler, as with the other task writes.
     */
    override fun updateTaskStatus(networkEid: String, messageEid: String, isCompleted: Boolean, completedBy: UserResponse?, completedAt: Date?) = innerHandler.updateTaskStatus(networkEid, messageEid, isCompleted, completedBy, completedAt)

}
