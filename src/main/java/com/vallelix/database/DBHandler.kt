/*
 * Persists server data in SQLite and reads it back as response models. Writers change rows inside
 * inTransaction and call dbUpdateTrigger only after the commit, so an observer that reads again
 * sees the finished write. putMessage, replaceUser and putEntry all update first and insert only
 * when no row matched. Readers run one SQL query through queryJson and then filter and sort the
 * decoded objects in memory. The local feature toggle model, replaced by a subscription started in
 * init, changes how the task filters behave.
 */
package com.vallelix.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import com.vallelix.feature.journeys.JourneysRepository
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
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
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.PlatformAnnouncementModel
import com.vallelix.module.data.model.domain.QuestionModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.DBUpdateTrigger
import com.vallelix.storage.repository.DBUpdateTriggerIndex
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleModel
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository
import com.vallelix.util.Logger
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import nl.vallelix.vallelix.BuildConfig

/**
 * The SQLite store behind [IDBHandler]. Messages (timeline items, comments, events, news, tasks)
 * live in one table with the columns that queries select and order on, plus their JSON; container
 * and task collection membership are link tables; users have their own table for the active
 * profile flag; every other kind is a row of the entries table, keyed by kind, scope (mostly the
 * network eid) and eid. Objects are stored as Gson JSON, the menu as kotlinx JSON. Each write
 * tells [DBUpdateTrigger] which index changed once it is committed.
 */
@Suppress("TooManyFunctions", "LargeClass")
class DBHandler(
    context: Context,
    localFeatureToggleRepository: LocalFeatureToggleRepository,
    private val dbUpdateTrigger: DBUpdateTrigger,
    private val gson: Gson,
    private val json: Json,
) : SQLiteOpenHelper(context, DATABASE_NAME, null, BuildConfig.DATABASE_VERSION), IDBHandler {

    @Volatile
    private var localFeatureToggles = LocalFeatureToggleModel()

    init {
        // Each emission replaces the whole model; an error is only logged, and the last value
        // stays in place.
        localFeatureToggleRepository.observe().subscribe(
            { localFeatureToggles = it },
            { Logger.error(TAG, "Could not read local feature toggles", it) },
        )
    }

    /**
     * Each access calls writableDatabase, which opens the database on first use (running onCreate
     * or onUpgrade) and afterwards returns the same open connection.
     */
    private val db: SQLiteDatabase get() = writableDatabase

    override fun onCreate(db: SQLiteDatabase) {
        // Runs the statements in list order, so each table exists before the index on it is
        // created.
        CREATE_STATEMENTS.forEach { db.execSQL(it) }
    }

    /**
     * Everything stored is a copy of server data, so a schema change drops it and starts empty.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // IF EXISTS lets this run on a database that lacks some of the tables.
        ALL_TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS $it") }
        onCreate(db)
    }

    /**
     * A lower schema version takes the same drop-and-recreate path, so it also starts with an
     * empty store.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = onUpgrade(db, oldVersion, newVersion)

    // region messages

    override fun addMessage(message: MessageResponse): Unit =
        writeMessages(listOf(message))

    /**
     * The message and its timeline links commit together, and the triggers fire after the commit.
     * The result is that of putMessage: the new row id, the number of updated rows, or -1 when the
     * insert fails. A link that already exists is left as it is, because linkMessage ignores
     * conflicts.
     */
    override fun addMessage(message: MessageResponse, vararg containerIds: String): Long {
        var result = 0L
        inTransaction {
            result = putMessage(message)
            containerIds.forEach { linkMessage(LINK_TIMELINE, it, message.eid) }
        }
        triggerMessages(listOf(message))
        return result
    }

    override fun addMessages(messages: List<MessageResponse>): Unit = writeMessages(messages)

    /**
     * Unlike the single-list add methods, this also fires Global after the per-message indexes.
     */
    override fun addMessages(messages: List<MessageResponse>, containerId: String?): Boolean {
        inTransaction {
            messages.forEach { message ->
                putMessage(message)
                // A null containerId stores the messages without linking them to any container.
                containerId?.let { linkMessage(LINK_TIMELINE, it, message.eid) }
            }
        }
        triggerMessages(messages)
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Global)
        return true
    }

    /**
     * Replaces the container's list: messages no longer in it drop out of the container but stay
     * stored, since other containers may hold them.
     */
    override fun saveMessages(messages: List<MessageResponse>, containerId: String): Boolean {
        inTransaction {
            // Only the timeline links of this container are removed; pinned links and links of
            // other containers keep their rows.
            db.delete(TABLE_MESSAGE_LINKS, "kind = ? AND container_id = ?", arrayOf(LINK_TIMELINE, containerId))
            messages.forEach { message ->
                putMessage(message)
                linkMessage(LINK_TIMELINE, containerId, message.eid)
            }
        }
        triggerMessages(messages)
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Global)
        return true
    }

    override fun savePinnedMessages(messages: List<MessageResponse>?, containerEid: String?): Boolean {
        // The null container is mapped with orEmpty here and in getPinnedMessagesByContainer, so
        // saving and reading under a null eid use the same rows.
        val containerId = containerEid.orEmpty()
        inTransaction {
            db.delete(TABLE_MESSAGE_LINKS, "kind = ? AND container_id = ?", arrayOf(LINK_PINNED, containerId))
            // A null list clears the container's pinned links and stores nothing.
            messages.orEmpty().forEach { message ->
                putMessage(message)
                linkMessage(LINK_PINNED, containerId, message.eid)
            }
        }
        // Per-message triggers fire only for the saved messages; a message that was unlinked by
        // the delete gets none, and only Global reports the change to the list.
        triggerMessages(messages.orEmpty())
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Global)
        return true
    }

    override fun addComments(comments: List<MessageResponse>): Unit = writeMessages(comments)

    /**
     * Replaces the stored comments of the parent message (top-level ones when parentCommentEid is
     * null, else the replies to that comment) with the given page.
     */
    override fun saveComments(comments: List<MessageResponse>, parentEid: String, parentCommentEid: String?) {
        inTransaction {
            // Top-level comments are matched by type COMMENT and a null parent_comment_eid;
            // replies are matched by their parent comment alone, with no type test.
            // deleteMessagesWhere also removes their link and task rows.
            if (parentCommentEid == null) {
                deleteMessagesWhere(
                    "parent_eid = ? AND parent_comment_eid IS NULL AND message_type = ?",
                    arrayOf(parentEid, MessageModel.Type.COMMENT.type),
                )
            } else {
                deleteMessagesWhere(
                    "parent_eid = ? AND parent_comment_eid = ?",
                    arrayOf(parentEid, parentCommentEid),
                )
            }
            // Each comment is inserted again after the delete, so a comment that was soft-deleted
            // before comes back with soft_deleted at its default 0.
            comments.forEach { putMessage(it) }
        }
        triggerMessages(comments)
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Global)
    }

    /**
     * Soft-deleted messages are returned too, as by every query here that does not test
     * soft_deleted.
     */
    override fun getMessage(messageEid: String?): MessageResponse? =
        queryMessages("SELECT json FROM messages WHERE eid = ?", arrayOf(messageEid.orEmpty())).firstOrNull()

    /**
     * Also null when the eid belongs to a message of another type.
     */
    override fun getEvent(id: String?): MessageResponse? =
        queryMessages(
            "SELECT json FROM messages WHERE eid = ? AND message_type = ?",
            arrayOf(id.orEmpty(), MessageModel.Type.EVENT.type),
        ).firstOrNull()

    /**
     * SQLite sorts NULL before any value in ascending order, so a message with no created value
     * can be returned as the oldest.
     */
    override fun getOldestMessage(): MessageResponse? =
        queryMessages("SELECT json FROM messages WHERE soft_deleted = 0 ORDER BY created ASC LIMIT 1", arrayOf()).firstOrNull()

    /**
     * Newest first. With shouldFilterOutPinnedItems the pinned messages, which the screen shows on
     * top on their own, are moved after the others, as the cache in front of this handler does.
     */
    override fun getAllMessagesByContainer(containerId: String, shouldFilterOutPinnedItems: Boolean): List<MessageResponse> =
        queryMessages(
            "SELECT m.json FROM messages m JOIN message_links l ON l.message_eid = m.eid " +
                "WHERE l.kind = ? AND l.container_id = ? AND m.soft_deleted = 0 ORDER BY m.created DESC",
            arrayOf(LINK_TIMELINE, containerId),
        ).let { messages ->
            if (shouldFilterOutPinnedItems) messages.sortedBy { it.isPinnedNow() } else messages
        }

    /**
     * Soft-deleted messages stay in this list, unlike the timeline query.
     */
    override fun getPinnedMessagesByContainer(containerId: String?): List<MessageResponse> =
        queryMessages(
            "SELECT m.json FROM messages m JOIN message_links l ON l.message_eid = m.eid " +
                "WHERE l.kind = ? AND l.container_id = ? ORDER BY m.created DESC",
            arrayOf(LINK_PINNED, containerId.orEmpty()),
        )

    /**
     * The children of one type under a parent, soft-deleted ones included.
     */
    override fun getAllMessagesByParent(type: String?, parentEid: String?): List<MessageResponse> =
        queryMessages(
            "SELECT json FROM messages WHERE message_type = ? AND parent_eid = ? ORDER BY created DESC",
            arrayOf(type.orEmpty(), parentEid.orEmpty()),
        )

    /**
     * Newest first by the created column. getNewsByStatus and getEvents start from this list.
     */
    override fun getAllMessagesByType(type: String): List<MessageResponse> =
        queryMessages("SELECT json FROM messages WHERE message_type = ? ORDER BY created DESC", arrayOf(type))

    /**
     * A null parent_comment_eid keeps replies out; they are read with getCommentsByParentComment
     * or getRepliesToCommentByParent.
     */
    override fun getCommentsByParent(parentMessageId: String): List<MessageResponse> =
        queryMessages(
            "SELECT json FROM messages WHERE parent_eid = ? AND parent_comment_eid IS NULL AND message_type = ? " +
                "ORDER BY created DESC",
            arrayOf(parentMessageId, MessageModel.Type.COMMENT.type),
        )

    /**
     * Replies to one comment, matched by parent message and parent comment, of any type.
     */
    override fun getCommentsByParentComment(parentEid: String, parentCommentEid: String): List<MessageResponse> =
        queryMessages(
            "SELECT json FROM messages WHERE parent_eid = ? AND parent_comment_eid = ? ORDER BY created DESC",
            arrayOf(parentEid, parentCommentEid),
        )

    /**
     * Every reply under the parent message, across all of its comments, of any type.
     */
    override fun getRepliesToCommentByParent(parentEid: String): List<MessageResponse> =
        queryMessages(
            "SELECT json FROM messages WHERE parent_eid = ? AND parent_comment_eid IS NOT NULL ORDER BY created DESC",
            arrayOf(parentEid),
        )

    /**
     * The link and task rows are deleted first, in the same transaction, so none of them outlives
     * its message. Returns 0 when the eid was not stored; the trigger fires either way.
     */
    override fun removeMessage(messageEid: String): Long {
        var removed = 0L
        inTransaction {
            db.delete(TABLE_MESSAGE_LINKS, "message_eid = ?", arrayOf(messageEid))
            db.delete(TABLE_TASKS, "message_eid = ?", arrayOf(messageEid))
            removed = db.delete(TABLE_MESSAGES, "eid = ?", arrayOf(messageEid)).toLong()
        }
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Message(messageEid))
        return removed
    }

    /**
     * A message without metadata gets a new EndUserMetadata with only isRead set. For a message
     * that is not stored, updateMessage returns early and nothing fires.
     */
    override fun updateMessageRead(messageId: String, read: Boolean) {
        updateMessage(messageId) { message ->
            message.copy(endUserMetadata = (message.endUserMetadata ?: MessageResponse.EndUserMetadata()).copy(isRead = read))
        }
    }

    override fun updateRsvpStatus(messageEid: String, status: MessageResponse.RsvpStatus?) {
        updateMessage(messageEid) { message ->
            message.copy(endUserMetadata = (message.endUserMetadata ?: MessageResponse.EndUserMetadata()).copy(rsvp = status))
        }
    }

    /**
     * Only the soft_deleted column changes; the stored JSON is left as it was. Tasks fires as
     * well, because the task queries filter on this flag.
     */
    override fun setMessagesSoftDeleted(messageEids: List<String>, softDeleted: Boolean) {
        val values = ContentValues().apply { put("soft_deleted", if (softDeleted) 1 else 0) }
        inTransaction {
            messageEids.forEach { db.update(TABLE_MESSAGES, values, "eid = ?", arrayOf(it)) }
        }
        messageEids.forEach { dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Message(it)) }
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Tasks)
    }

    /**
     * Users and entries stay; link and task rows are removed with the messages they point to.
     */
    override fun clearAllMessages() {
        inTransaction {
            db.delete(TABLE_MESSAGE_LINKS, null, null)
            db.delete(TABLE_TASKS, null, null)
            db.delete(TABLE_MESSAGES, null, null)
        }
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Global)
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Tasks)
    }

    /**
     * Goes through deleteMessagesWhere, so the events' link and task rows are removed too.
     */
    override fun clearAllEvents() {
        inTransaction { deleteMessagesWhere("message_type = ?", arrayOf(MessageModel.Type.EVENT.type)) }
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Global)
    }

    /**
     * The same path as clearAllEvents, for news.
     */
    override fun clearAllNews() {
        inTransaction { deleteMessagesWhere("message_type = ?", arrayOf(MessageModel.Type.NEWS.type)) }
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Global)
    }

    /**
     * News whose status is one of statuses, newest first; an empty list means all news. A news
     * item without a status counts as [HasStatusModel.Status.UNKNOWN].
     */
    override fun getNewsByStatus(statuses: List<HasStatusModel.Status>): List<MessageResponse> =
        getAllMessagesByType(MessageModel.Type.NEWS.type).filter { news ->
            statuses.isEmpty() || news.status.toStatusModel() in statuses
        }

    // endregion

    // region events

    /**
     * Events that have not ended yet, soonest first, of the given author and with the user's
     * given answer when those are set.
     */
    override fun getFutureEvents(authorEid: String?, status: MessageResponse.RsvpStatus?): List<MessageResponse> {
        // now is taken once, so every event is compared with the same instant. An event without an
        // end counts as ending at its start, so it stays in the future list until its start has
        // passed; an end equal to now also counts as future.
        val now = ZonedDateTime.now()
        return getEvents(authorEid, status)
            .filter { !it.eventEnd().isBefore(now) }
            .sortedBy { it.eventStart() }
    }

    /**
     * Events that have ended, latest first.
     */
    override fun getPastEvents(authorEid: String?, status: MessageResponse.RsvpStatus?): List<MessageResponse> {
        // The exact opposite test to getFutureEvents, so for the same instant each event lands in
        // only one of the two lists.
        val now = ZonedDateTime.now()
        return getEvents(authorEid, status)
            .filter { it.eventEnd().isBefore(now) }
            .sortedByDescending { it.eventStart() }
    }

    /**
     * The latest start date of the stored events, or null when none are stored.
     */
    override fun getNewestEventDate(): ZonedDateTime? = getEvents(null, null).maxOfOrNull { it.eventStart() }

    /**
     * Null when no events are stored, like getNewestEventDate.
     */
    override fun getOldestEventDate(): ZonedDateTime? = getEvents(null, null).minOfOrNull { it.eventStart() }

    /**
     * Event messages whose event field is null are dropped first, because eventStart and eventEnd
     * dereference it with !!. A null author or status applies no filter for it.
     */
    private fun getEvents(authorEid: String?, status: MessageResponse.RsvpStatus?): List<MessageResponse> =
        getAllMessagesByType(MessageModel.Type.EVENT.type)
            .filter { it.event != null }
            .filter { authorEid == null || it.embedded?.author?.eid == authorEid }
            .filter { status == null || it.endUserMetadata?.rsvp == status }

    /**
     * Only called on messages that passed the event != null filter in getEvents.
     */
    private fun MessageResponse.eventStart(): ZonedDateTime = event!!.start.dateTime

    /**
     * The nullable cast allows for Gson leaving end null whatever its declared type; a missing end
     * falls back to the start.
     */
    private fun MessageResponse.eventEnd(): ZonedDateTime = (event!!.end as MessageResponse.TimeWindow?)?.dateTime ?: eventStart()

    // endregion

    // region tasks

    override fun addTasks(networkEid: String, tasks: List<MessageResponse>, collection: String) {
        // Adds without removing anything: tasks already linked stay in the collection, and a
        // repeated link is ignored by linkTask.
        inTransaction {
            tasks.forEach { task ->
                putMessage(task)
                linkTask(networkEid, collection, task.eid)
            }
        }
        triggerTasks(tasks)
    }

    /**
     * Replaces the tasks of the collection in the network with the given ones.
     */
    override fun setTasks(networkEid: String, tasks: List<MessageResponse>, collection: String) {
        inTransaction {
            // Only this network's collection is cleared; the same task may stay linked in other
            // collections or networks.
            db.delete(TABLE_TASKS, "network_eid = ? AND collection = ?", arrayOf(networkEid, collection))
            tasks.forEach { task ->
                putMessage(task)
                linkTask(networkEid, collection, task.eid)
            }
        }
        triggerTasks(tasks)
    }

    /**
     * The same as adding one task: the row is upserted by eid and the link is ignored if present,
     * so the task stays in every collection it was in.
     */
    override fun replaceTask(networkEid: String, task: MessageResponse, collection: String) =
        addTasks(networkEid, listOf(task), collection)

    /**
     * Empties the collection in every network; the messages stay for other collections.
     */
    override fun deleteTasks(collection: String) {
        // Runs outside a transaction and fires only Tasks, because no message row changes.
        db.delete(TABLE_TASKS, "collection = ?", arrayOf(collection))
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Tasks)
    }

    /**
     * A task of any collection of the network; ignoreSoftDelete also returns a task that is marked
     * deleted.
     */
    override fun getTask(networkEid: String, taskEid: String, ignoreSoftDelete: Boolean): MessageResponse? =
        queryMessages(
            "SELECT m.json FROM messages m WHERE m.eid = ? " +
                (if (ignoreSoftDelete) "" else "AND m.soft_deleted = 0 ") +
                "AND EXISTS (SELECT 1 FROM tasks t WHERE t.message_eid = m.eid AND t.network_eid = ?)",
            arrayOf(taskEid, networkEid),
        ).firstOrNull()

    /**
     * The tasks of one collection that are not deleted, filtered and sorted by the criteria, with
     * a due date between dueDateFrom and dueDateTo when those are set.
     */
    override fun getTasks(
        networkEid: String,
        collection: String?,
        criteria: TaskSortAndFilterCriteria?,
        dueDateFrom: LocalDateTime?,
        dueDateTo: LocalDateTime?,
    ): List<MessageResponse> {
        // The due-date range is applied in memory and includes both bounds; once either bound is
        // set, a task with no due date is dropped. With bounds 09:00 and 17:00, a task due at
        // 17:00 is kept and one due at 17:01 is not.
        val tasks = queryMessages(
            "SELECT m.json FROM messages m JOIN tasks t ON t.message_eid = m.eid " +
                "WHERE t.network_eid = ? AND t.collection = ? AND m.soft_deleted = 0 ORDER BY m.created DESC",
            arrayOf(networkEid, collection.orEmpty()),
        ).filter { task ->
            val dueDate = task.dueDate?.toLocalDateTime()
            (dueDateFrom == null || (dueDate != null && !dueDate.isBefore(dueDateFrom))) &&
                (dueDateTo == null || (dueDate != null && !dueDate.isAfter(dueDateTo)))
        }
        // Without criteria the list keeps its SQL order, newest created first; with criteria the
        // filters run before the sort.
        return criteria?.let { tasks.filterBy(it.filters).sortedWith(it.comparator()) } ?: tasks
    }

    /**
     * Completing a task sets completedAt and completedBy to the given values, which may be null;
     * reopening it clears both. updateMessage fires the message index, then Tasks fires.
     */
    override fun updateTaskStatus(networkEid: String, taskEid: String, resolved: Boolean, resolvedBy: UserResponse?, resolvedTime: Date?) {
        updateMessage(taskEid) { task ->
            task.copy(
                isComplete = resolved,
                completedAt = if (resolved) resolvedTime else null,
                embedded = (task.embedded ?: MessageResponse.Embedded()).copy(completedBy = if (resolved) resolvedBy else null),
            )
        }
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Tasks)
    }

    /**
     * Stored once per network under the fixed SINGLE_ENTRY eid; null when none was saved.
     */
    override fun getTaskSortOptions(networkEid: String?): TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria? =
        getEntry(KIND_TASK_SORT_OPTIONS, networkEid.orEmpty(), SINGLE_ENTRY, TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria::class.java)

    /**
     * A later save overwrites the network's earlier options in place, because putEntry updates the
     * existing row.
     */
    override fun saveTaskSortOptions(networkId: String, criteria: TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria) {
        putEntry(KIND_TASK_SORT_OPTIONS, networkId, SINGLE_ENTRY, gson.toJson(criteria))
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.TasksSortAndFilter)
    }

    /**
     * Removes the options of every network.
     */
    override fun clearSortAndFilterOptions() {
        deleteEntries(KIND_TASK_SORT_OPTIONS)
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.TasksSortAndFilter)
    }

    /**
     * The filters are combined with AND. Within the tag, author, assignee and due-date lists one
     * match is enough, and an empty list lets every task through.
     */
    private fun List<MessageResponse>.filterBy(filters: TaskSortAndFilterCriteria.Filters): List<MessageResponse> {
        // now and weekFromNow are fixed once, so every task is tested against the same window.
        val now = Date()
        val weekFromNow = Date(now.time + WEEK_MILLIS)
        // The active user is read only when the filter needs it. With the filter on and no active
        // user, every task is dropped.
        val activeUserEid = if (filters.showAssignedByMe) getActiveProfileUser()?.eid else null
        // With the taskAssigneesFilter toggle off, the assignee list is ignored even when the
        // criteria carry one.
        val assigneeEids = if (localFeatureToggles.taskAssigneesFilter) {
            filters.assigneeFilterList.map { it.assigneeEid }
        } else {
            emptyList()
        }
        return filter { task ->
            when (filters.statusFilter) {
                TaskSortAndFilterCriteria.StatusFilter.UNCOMPLETED -> !task.isComplete
                TaskSortAndFilterCriteria.StatusFilter.COMPLETED -> task.isComplete
                TaskSortAndFilterCriteria.StatusFilter.ALL -> true
            }
        }.filter { task ->
            filters.tagEidList.isEmpty() || task.embedded?.tags.orEmpty().any { it.eid in filters.tagEidList }
        }.filter { task ->
            filters.authorsEidsList.isEmpty() || task.authorEid() in filters.authorsEidsList
        }.filter { task ->
            !filters.showAssignedByMe || (activeUserEid != null && task.authorEid() == activeUserEid)
        }.filter { task ->
            assigneeEids.isEmpty() || task.assigneeEids().any { it in assigneeEids }
        }.filter { task ->
            filters.dueDateFilterList.isEmpty() || filters.dueDateFilterList.any { dueDateFilter ->
                val dueDate = task.dueDate
                // A task matches when it fits at least one of the chosen due-date filters.
                when (dueDateFilter) {
                    // Overdue needs a due date strictly before now and a task that is not
                    // complete.
                    TaskSortAndFilterCriteria.DueDateFilter.OVERDUE -> dueDate != null && dueDate.before(now) && !task.isComplete
                    // Both ends count: a task due exactly now or exactly seven days from now
                    // matches. Completed tasks are kept here.
                    TaskSortAndFilterCriteria.DueDateFilter.DUE_IN_A_WEEK -> dueDate != null && !dueDate.before(now) && !dueDate.after(weekFromNow)
                }
            }
        }
    }

    /**
     * Tasks without the sorted value come last in either order.
     */
    private fun TaskSortAndFilterCriteria.comparator(): Comparator<MessageResponse> {
        // compareBy treats null as smaller than any value; the hasValue step below moves those
        // tasks to the end regardless.
        val valueComparator: Comparator<MessageResponse> = when (sortBy) {
            TaskSortAndFilterCriteria.Sorting.DUE_DATE -> compareBy { it.dueDate }
            TaskSortAndFilterCriteria.Sorting.CREATION_DATE -> compareBy { it.createdMillis() }
            // Titles compare case-insensitively; a missing title counts as empty, so in ascending
            // order it sorts before every named task.
            TaskSortAndFilterCriteria.Sorting.TASK_NAME -> compareBy(String.CASE_INSENSITIVE_ORDER) { it.title.orEmpty() }
        }
        val hasValue: (MessageResponse) -> Boolean = when (sortBy) {
            TaskSortAndFilterCriteria.Sorting.DUE_DATE -> { task -> task.dueDate != null }
            TaskSortAndFilterCriteria.Sorting.CREATION_DATE -> { task -> task.createdMillis() != null }
            // Every task counts as having a name, so the missing-value rule never applies to
            // sorting by name.
            TaskSortAndFilterCriteria.Sorting.TASK_NAME -> { _ -> true }
        }
        // Only the value order is reversed; the missing-value step below keeps its direction.
        val ordered = if (order == TaskSortAndFilterCriteria.Order.DESCENDING) valueComparator.reversed() else valueComparator
        // false sorts before true, so tasks with a value come first and ties follow the value
        // order. For example, due times 5, none and 3 sorted descending become 5, 3, none.
        return compareBy<MessageResponse> { !hasValue(it) }.then(ordered)
    }

    /**
     * The author, else the creator; null when neither is embedded.
     */
    private fun MessageResponse.authorEid(): String? = embedded?.author?.eid ?: embedded?.creator?.eid

    /**
     * Collects every eid that can count as an assignee: the single recipient, the recipients list,
     * the audience (cast because Gson can leave it null) and the participants. Duplicates do no
     * harm, because the result is only tested with any.
     */
    private fun MessageResponse.assigneeEids(): List<String> = embedded?.let { embedded ->
        listOfNotNull(embedded.recipient?.eid) +
            embedded.recipients.orEmpty().map { it.eid } +
            (embedded.audience as List<UserResponse>?).orEmpty().map { it.eid } +
            embedded.participants.orEmpty().map { it.eid }
    }.orEmpty()

    // endregion

    // region users

    /**
     * Stores the user; with preselected it becomes the active profile user. Returns the row id of
     * a new user or the number of updated rows.
     */
    override fun replaceUser(user: UserResponse, preselected: Boolean): Long {
        var result = 0L
        // Clearing the flag on every user and setting it on this one happen in one transaction,
        // and only this method writes users, so at most one user is preselected.
        inTransaction {
            val values = ContentValues().apply { put("json", gson.toJson(user)) }
            // Without preselected the flag is left out of the values, so an existing user keeps
            // its flag and a new one gets the default 0.
            if (preselected) {
                db.update(TABLE_USERS, ContentValues().apply { put("preselected", 0) }, null, null)
                values.put("preselected", 1)
            }
            // Update first and insert only when no row matched, the same upsert as putMessage.
            result = db.update(TABLE_USERS, values, "eid = ?", arrayOf(user.eid)).toLong()
            if (result == 0L) {
                values.put("eid", user.eid)
                result = db.insert(TABLE_USERS, null, values)
            }
        }
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.User)
        return result
    }

    override fun getUser(userId: String?): UserResponse? =
        queryJson("SELECT json FROM users WHERE eid = ?", arrayOf(userId.orEmpty()))
            .firstOrNull()?.let { gson.fromJson(it, UserResponse::class.java) }

    /**
     * Returns the one user whose flag replaceUser set.
     */
    override fun getActiveProfileUser(): UserResponse? =
        queryJson("SELECT json FROM users WHERE preselected = 1 LIMIT 1", arrayOf())
            .firstOrNull()?.let { gson.fromJson(it, UserResponse::class.java) }

    /**
     * Also removes the active profile user, so getActiveProfileUser returns null afterwards.
     */
    override fun clearAllUsers() {
        db.delete(TABLE_USERS, null, null)
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.User)
    }

    // endregion

    // region networks, apps

    override fun addNetwork(network: NetworkResponse): Long {
        // Networks have no scope, so there is one row per network eid. The result is putEntry's
        // row id or its count of updated rows.
        val result = putEntry(KIND_NETWORK, NO_SCOPE, network.eid, gson.toJson(network))
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Network)
        return result
    }

    override fun getNetwork(networkEid: String?): NetworkResponse? =
        getEntry(KIND_NETWORK, NO_SCOPE, networkEid.orEmpty(), NetworkResponse::class.java)

    /**
     * Clears what belongs to the network that was left; the networks themselves, the platform
     * announcement and the task sort options (kept per network) stay.
     */
    override fun clearNetworkData() {
        inTransaction {
            db.delete(TABLE_MESSAGE_LINKS, null, null)
            db.delete(TABLE_TASKS, null, null)
            db.delete(TABLE_MESSAGES, null, null)
            db.delete(TABLE_USERS, null, null)
            // Removes these kinds in every scope, not only in the network that was left.
            NETWORK_DATA_KINDS.forEach { deleteEntries(it) }
        }
        // Fires every index, because nearly every table changed.
        triggerAll()
    }

    override fun clearEntireDatabase() {
        inTransaction {
            // Empties the tables but keeps them, unlike onUpgrade, which drops them.
            ALL_TABLES.forEach { db.delete(it, null, null) }
        }
        triggerAll()
    }

    override fun replaceApps(applications: List<ApplicationResponse>?, networkEid: String?): Boolean {
        // Apps are kept per network: this network's list is replaced in the given order, and other
        // networks' apps stay.
        replaceEntries(KIND_APP, networkEid.orEmpty(), applications.orEmpty().map { it.eid to gson.toJson(it) })
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Menu)
        return true
    }

    override fun getNetworkApps(networkEid: String?): List<ApplicationResponse> =
        getEntries(KIND_APP, networkEid.orEmpty(), ApplicationResponse::class.java)

    override fun getNetworkAppById(networkEid: String?, appEid: String?): ApplicationResponse? =
        getEntry(KIND_APP, networkEid.orEmpty(), appEid.orEmpty(), ApplicationResponse::class.java)

    override fun clearAllApps() {
        deleteEntries(KIND_APP)
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Menu)
    }

    // endregion

    // region groups

    override fun addGroup(group: GroupResponse?) {
        // A null group is ignored and fires no trigger.
        group ?: return
        putEntry(KIND_GROUP, NO_SCOPE, group.eid, gson.toJson(group))
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Groups)
    }

    /**
     * Adds or updates each group; groups missing from the list stay stored.
     */
    override fun addGroups(groups: List<GroupResponse>?) {
        inTransaction {
            groups.orEmpty().forEach { putEntry(KIND_GROUP, NO_SCOPE, it.eid, gson.toJson(it)) }
        }
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Groups)
    }

    override fun getGroup(groupEid: String?): GroupResponse? =
        getEntry(KIND_GROUP, NO_SCOPE, groupEid.orEmpty(), GroupResponse::class.java)

    /**
     * The stored groups the user is a member of, of the given group type when one is set.
     */
    override fun getMyGroups(type: String?): List<GroupResponse> =
        getEntries(KIND_GROUP, NO_SCOPE, GroupResponse::class.java)
            .filter { it.endUserMetadata?.isMember == true }
            .filter { type == null || it.groupType == type }

    /**
     * Groups fires even when no row matched.
     */
    override fun removeGroup(groupEid: String?) {
        db.delete(TABLE_ENTRIES, "kind = ? AND scope = ? AND eid = ?", arrayOf(KIND_GROUP, NO_SCOPE, groupEid.orEmpty()))
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Groups)
    }

    override fun clearGroups() {
        deleteEntries(KIND_GROUP)
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Groups)
    }

    /**
     * Group types are keyed by id, not by eid.
     */
    override fun replaceGroupTypes(groupTypes: List<GroupTypeResponse>?, networkEid: String?): Boolean {
        replaceEntries(KIND_GROUP_TYPE, networkEid.orEmpty(), groupTypes.orEmpty().map { it.id to gson.toJson(it) })
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Groups)
        return true
    }

    override fun getGroupTypes(networkEid: String?): List<GroupTypeResponse> =
        getEntries(KIND_GROUP_TYPE, networkEid.orEmpty(), GroupTypeResponse::class.java)

    override fun clearAllGroupTypes() {
        deleteEntries(KIND_GROUP_TYPE)
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Groups)
    }

    // endregion

    // region tags, menu, pronouns, platform announcement

    /**
     * With clearExisting (the first page) the network's tags are replaced, else the page is added
     * after the stored ones.
     */
    override fun saveTags(networkEid: String?, tags: List<TagResponse>?, clearExisting: Boolean) {
        val scope = networkEid.orEmpty()
        inTransaction {
            if (clearExisting) deleteEntries(KIND_TAG, scope)
            // A tag that is already stored keeps its position when a later page repeats it; new
            // tags are appended, as putEntry places them.
            tags.orEmpty().forEach { putEntry(KIND_TAG, scope, it.eid, gson.toJson(it)) }
        }
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Tags)
    }

    override fun getTags(networkEid: String?): List<TagResponse> =
        getEntries(KIND_TAG, networkEid.orEmpty(), TagResponse::class.java)

    override fun saveMenu(networkEid: String, menu: List<MenuItemModel>) {
        // A later save replaces the network's menu in place, because the single entry row is
        // updated.
        putEntry(KIND_MENU, networkEid, SINGLE_ENTRY, json.encodeToString(ListSerializer(MenuItemModel.serializer()), menu))
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Menu)
    }

    /**
     * Null when no menu was stored for the network yet.
     */
    override fun getMenu(networkEid: String): List<MenuItemModel>? =
        getEntryJson(KIND_MENU, networkEid, SINGLE_ENTRY)?.let {
            // Decoding throws when the stored JSON does not fit the MenuItemModel serializer.
            json.decodeFromString(ListSerializer(MenuItemModel.serializer()), it)
        }

    /**
     * Stores one row per locale.
     */
    override fun replacePronounsList(networkEid: String?, pronouns: List<PronounsResponse>?): Boolean {
        // A later list with the same locale updates the earlier row, so only the last list per
        // locale is kept.
        replaceEntries(KIND_PRONOUNS, networkEid.orEmpty(), pronouns.orEmpty().map { it.locale to gson.toJson(it) })
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Pronouns)
        return true
    }

    /**
     * The options of the locale (the device's when none is given), else of its language, else empty.
     */
    override fun getPronounsList(networkEid: String, locale: String?): List<PronounsResponse.Options> {
        val lists = getEntries(KIND_PRONOUNS, networkEid, PronounsResponse::class.java)
        val wanted = locale ?: Locale.getDefault().toLanguageTag()
        // An exact tag match wins; otherwise the first list with the same language part is used.
        // For example, asking for nl-BE with lists en and nl-NL returns nl-NL.
        return (lists.firstOrNull { it.locale == wanted } ?: lists.firstOrNull { it.locale.language() == wanted.language() })
            ?.options.orEmpty()
    }

    /**
     * The text of the pronoun code, from the list of the device language when there is one.
     */
    override fun getPronounText(networkEid: String, pronounCode: String): String? {
        // Lists in the device language move to the front (true sorts after false, hence
        // descending), and the first list that has the code supplies the text; lists in other
        // languages are the fallback.
        val language = Locale.getDefault().language
        return getEntries(KIND_PRONOUNS, networkEid, PronounsResponse::class.java)
            .sortedByDescending { it.locale.language() == language }
            .firstNotNullOfOrNull { list -> list.options.firstOrNull { it.code == pronounCode }?.value }
    }

    override fun savePlatformAnnouncement(platformAnnouncement: PlatformAnnouncementModel) {
        // Only one announcement is kept; saving replaces the last one.
        putEntry(KIND_PLATFORM_ANNOUNCEMENT, NO_SCOPE, SINGLE_ENTRY, gson.toJson(platformAnnouncement))
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.PlatformAnnouncement)
    }

    override fun getPlatformAnnouncement(): PlatformAnnouncementModel? =
        getEntry(KIND_PLATFORM_ANNOUNCEMENT, NO_SCOPE, SINGLE_ENTRY, PlatformAnnouncementModel::class.java)

    override fun clearPlatformAnnouncement() {
        deleteEntries(KIND_PLATFORM_ANNOUNCEMENT)
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.PlatformAnnouncement)
    }

    // endregion

    // region journeys

    override fun saveJourney(networkEid: String?, journey: JourneysModel?) {
        // A null journey is ignored and fires no trigger.
        journey ?: return
        putEntry(KIND_JOURNEY, networkEid.orEmpty(), journey.eid, gson.toJson(journey))
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Journeys)
    }

    /**
     * Adds or updates each journey; journeys missing from the list stay stored.
     */
    override fun saveJourneys(networkEid: String?, journeys: List<JourneysModel>?) {
        inTransaction {
            journeys.orEmpty().forEach { putEntry(KIND_JOURNEY, networkEid.orEmpty(), it.eid, gson.toJson(it)) }
        }
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Journeys)
    }

    /**
     * Removes the journeys of all networks; stored questions stay.
     */
    override fun deleteJourneys() {
        deleteEntries(KIND_JOURNEY)
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Journeys)
    }

    override fun getJourney(networkEid: String?, journeyEid: String?): JourneysModel? =
        getEntry(KIND_JOURNEY, networkEid.orEmpty(), journeyEid.orEmpty(), JourneysModel::class.java)

    /**
     * The network's journeys of the status (all when null), by assigned date in the given order.
     */
    override fun getJourneys(networkEid: String?, status: JourneyStatus?, order: JourneysRepository.Order?): List<JourneysModel> {
        // Ordered by assigned date, then by created date when those are equal; null dates sort
        // first in ascending order. Reversing flips both keys.
        val comparator = compareBy<JourneysModel>({ it.assignedDate }, { it.createdDate })
        return getEntries(KIND_JOURNEY, networkEid.orEmpty(), JourneysModel::class.java)
            .filter { status == null || it.status == status }
            .sortedWith(if (order == JourneysRepository.Order.DESCENDING) comparator.reversed() else comparator)
    }

    /**
     * Saving a question fires the Journeys index.
     */
    override fun saveQuestion(networkEid: String, question: QuestionModel) {
        putEntry(KIND_QUESTION, networkEid, question.eid, gson.toJson(question))
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Journeys)
    }

    override fun getQuestion(networkEid: String, questionId: String): QuestionModel? =
        getEntry(KIND_QUESTION, networkEid, questionId, QuestionModel::class.java)

    // endregion

    // region storage helpers

    private inline fun inTransaction(block: () -> Unit) {
        // The database is read once, so begin, success and end act on the same connection.
        val database = db
        database.beginTransaction()
        // setTransactionSuccessful is reached only when block returns. An exception skips it, and
        // endTransaction in finally then rolls back every write of the block.
        try {
            block()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    private fun writeMessages(messages: List<MessageResponse>) {
        inTransaction { messages.forEach { putMessage(it) } }
        triggerMessages(messages)
    }

    /**
     * Inserts or updates the message row, keeping its soft-deleted flag. Returns the row id of a
     * new message or the number of updated rows.
     */
    private fun putMessage(message: MessageResponse): Long {
        val values = ContentValues().apply {
            put("message_type", message.messageType as String?)
            put("parent_eid", message.parentEid)
            // A reply may carry its parent comment only as an embedded object, so that object's
            // eid is used when parentCommentEid is null.
            put("parent_comment_eid", message.parentCommentEid ?: message.parentComment?.eid)
            // A message with no created value is stored with created as NULL.
            put("created", message.createdMillis())
            put("json", gson.toJson(message))
        }
        // soft_deleted is not among the values, so an update keeps the flag and an insert takes
        // the default 0.
        val updated = db.update(TABLE_MESSAGES, values, "eid = ?", arrayOf(message.eid))
        if (updated > 0) return updated.toLong()
        values.put("eid", message.eid)
        return db.insert(TABLE_MESSAGES, null, values)
    }

    /**
     * Reads the stored message, applies the change and writes it back outside a transaction; a
     * missing message returns before any write or trigger.
     */
    private fun updateMessage(messageEid: String, update: (MessageResponse) -> MessageResponse) {
        val message = getMessage(messageEid) ?: return
        putMessage(update(message))
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Message(messageEid))
    }

    private fun deleteMessagesWhere(where: String, args: Array<String>) {
        // The eids are collected first, because the link and task rows refer to messages by eid
        // and the condition on messages can no longer select them once those rows are deleted.
        val eids = queryJson("SELECT eid FROM messages WHERE $where", args)
        eids.forEach { eid ->
            db.delete(TABLE_MESSAGE_LINKS, "message_eid = ?", arrayOf(eid))
            db.delete(TABLE_TASKS, "message_eid = ?", arrayOf(eid))
        }
        db.delete(TABLE_MESSAGES, where, args)
    }

    private fun linkMessage(kind: String, containerId: String, messageEid: String) {
        // With the composite primary key, CONFLICT_IGNORE turns a repeated link into a no-op.
        db.insertWithOnConflict(
            TABLE_MESSAGE_LINKS,
            null,
            ContentValues().apply {
                put("kind", kind)
                put("container_id", containerId)
                put("message_eid", messageEid)
            },
            SQLiteDatabase.CONFLICT_IGNORE,
        )
    }

    private fun linkTask(networkEid: String, collection: String, messageEid: String) {
        db.insertWithOnConflict(
            TABLE_TASKS,
            null,
            ContentValues().apply {
                put("network_eid", networkEid)
                put("collection", collection)
                put("message_eid", messageEid)
            },
            SQLiteDatabase.CONFLICT_IGNORE,
        )
    }

    private fun queryMessages(sql: String, args: Array<String>): List<MessageResponse> =
        queryJson(sql, args).map { gson.fromJson(it, MessageResponse::class.java) }

    /**
     * The first column of every row.
     */
    private fun queryJson(sql: String, args: Array<String>): List<String> =
        db.rawQuery(sql, args).use { cursor -> cursor.firstColumn() }

    /**
     * The cursor starts before the first row, so moveToNext visits each row once.
     */
    private fun Cursor.firstColumn(): List<String> {
        val values = mutableListOf<String>()
        while (moveToNext()) values.add(getString(0))
        return values
    }

    /**
     * Inserts or updates an entry; a new entry goes after the others of its kind and scope, an
     * updated one keeps its place. Returns the row id of a new entry or the number of updated
     * rows.
     */
    private fun putEntry(kind: String, scope: String, eid: String, json: String): Long {
        val values = ContentValues().apply { put("json", json) }
        // Update first, so an existing entry keeps its position.
        val updated = db.update(TABLE_ENTRIES, values, "kind = ? AND scope = ? AND eid = ?", arrayOf(kind, scope, eid))
        if (updated > 0) return updated.toLong()
        // The next position is one past the highest in this kind and scope, or 0 when there are
        // none. With positions 0, 1 and 4 stored, the new entry gets 5.
        val position = DatabaseUtils.longForQuery(
            db,
            "SELECT COALESCE(MAX(position), -1) + 1 FROM entries WHERE kind = ? AND scope = ?",
            arrayOf(kind, scope),
        )
        values.put("kind", kind)
        values.put("scope", scope)
        values.put("eid", eid)
        values.put("position", position)
        return db.insert(TABLE_ENTRIES, null, values)
    }

    /**
     * Positions restart at 0 because the scope is emptied first, so the stored order is the order
     * of the given list.
     */
    private fun replaceEntries(kind: String, scope: String, entries: List<Pair<String, String>>) {
        inTransaction {
            deleteEntries(kind, scope)
            entries.forEach { (eid, json) -> putEntry(kind, scope, eid, json) }
        }
    }

    /**
     * A null scope removes the kind in every scope.
     */
    private fun deleteEntries(kind: String, scope: String? = null) {
        if (scope == null) {
            db.delete(TABLE_ENTRIES, "kind = ?", arrayOf(kind))
        } else {
            db.delete(TABLE_ENTRIES, "kind = ? AND scope = ?", arrayOf(kind, scope))
        }
    }

    private fun getEntryJson(kind: String, scope: String, eid: String): String? =
        queryJson("SELECT json FROM entries WHERE kind = ? AND scope = ? AND eid = ?", arrayOf(kind, scope, eid)).firstOrNull()

    private fun <T> getEntry(kind: String, scope: String, eid: String, type: Class<T>): T? =
        getEntryJson(kind, scope, eid)?.let { gson.fromJson(it, type) }

    /**
     * Entries come back in position order, which is the order in which they were first inserted.
     */
    private fun <T> getEntries(kind: String, scope: String, type: Class<T>): List<T> =
        queryJson("SELECT json FROM entries WHERE kind = ? AND scope = ? ORDER BY position", arrayOf(kind, scope))
            .map { gson.fromJson(it, type) }

    private fun triggerMessages(messages: List<MessageResponse>) {
        // distinct keeps an index from firing twice when a list repeats a message.
        messages.map { it.eid }.distinct().forEach { dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Message(it)) }
    }

    private fun triggerTasks(tasks: List<MessageResponse>) {
        // Task writes fire each message's index and then Tasks.
        triggerMessages(tasks)
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Tasks)
    }

    private fun triggerAll() {
        // Fires each listed index once, in this order; no per-message index is included.
        listOf(
            DBUpdateTriggerIndex.Global,
            DBUpdateTriggerIndex.Network,
            DBUpdateTriggerIndex.PlatformAnnouncement,
            DBUpdateTriggerIndex.Groups,
            DBUpdateTriggerIndex.Tags,
            DBUpdateTriggerIndex.Menu,
            DBUpdateTriggerIndex.Journeys,
            DBUpdateTriggerIndex.Tasks,
            DBUpdateTriggerIndex.Pronouns,
            DBUpdateTriggerIndex.TasksSortAndFilter,
            DBUpdateTriggerIndex.User,
        ).forEach { dbUpdateTrigger.trigger(it) }
    }

    // endregion

    // region model helpers

    /**
     * Gson leaves createdAt null when the JSON lacks it, whatever its Kotlin type says.
     */
    private fun MessageResponse.createdMillis(): Long? =
        created?.time ?: (createdAt as ZonedDateTime?)?.toInstant()?.toEpochMilli()

    /**
     * A pin without an until time never expires, and one with until counts only while until is
     * after now. A message without a pin gives false.
     */
    private fun MessageResponse.isPinnedNow(): Boolean =
        pinned?.let { it.until?.isAfter(ZonedDateTime.now()) ?: true } == true

    /**
     * Matches by enum name; a null or unknown status gives UNKNOWN.
     */
    private fun MessageResponse.Status?.toStatusModel(): HasStatusModel.Status =
        HasStatusModel.Status.entries.firstOrNull { it.name == this?.name } ?: HasStatusModel.Status.UNKNOWN

    /**
     * Converts in the device's time zone, the same zone in which the getTasks due-date bounds are
     * compared.
     */
    private fun Date.toLocalDateTime(): LocalDateTime = LocalDateTime.ofInstant(toInstant(), ZoneId.systemDefault())

    /**
     * Cuts at the first hyphen or underscore, so nl-BE and nl_BE both give nl.
     */
    private fun String.language(): String = substringBefore('-').substringBefore('_')

    // endregion

    private companion object {
        const val TAG = "DBHandler"
        const val DATABASE_NAME = "vallelix.db"

        const val TABLE_MESSAGES = "messages"
        const val TABLE_MESSAGE_LINKS = "message_links"
        const val TABLE_TASKS = "tasks"
        const val TABLE_USERS = "users"
        const val TABLE_ENTRIES = "entries"
        // The order used when dropping and clearing tables; the tables have no foreign keys, so
        // any order works.
        val ALL_TABLES = listOf(TABLE_MESSAGES, TABLE_MESSAGE_LINKS, TABLE_TASKS, TABLE_USERS, TABLE_ENTRIES)

        // Messages are keyed by eid. The two link tables are keyed by all of their columns, so
        // each link exists at most once. Entries are keyed by kind, scope and eid and carry a
        // position for ordering.
        val CREATE_STATEMENTS = listOf(
            "CREATE TABLE messages (eid TEXT PRIMARY KEY, message_type TEXT, parent_eid TEXT, " +
                "parent_comment_eid TEXT, created INTEGER, soft_deleted INTEGER NOT NULL DEFAULT 0, json TEXT NOT NULL)",
            "CREATE INDEX messages_type ON messages (message_type)",
            "CREATE INDEX messages_parent ON messages (parent_eid)",
            "CREATE TABLE message_links (kind TEXT NOT NULL, container_id TEXT NOT NULL, message_eid TEXT NOT NULL, " +
                "PRIMARY KEY (kind, container_id, message_eid))",
            "CREATE TABLE tasks (network_eid TEXT NOT NULL, collection TEXT NOT NULL, message_eid TEXT NOT NULL, " +
                "PRIMARY KEY (network_eid, collection, message_eid))",
            "CREATE TABLE users (eid TEXT PRIMARY KEY, preselected INTEGER NOT NULL DEFAULT 0, json TEXT NOT NULL)",
            "CREATE TABLE entries (kind TEXT NOT NULL, scope TEXT NOT NULL, eid TEXT NOT NULL, " +
                "position INTEGER NOT NULL, json TEXT NOT NULL, PRIMARY KEY (kind, scope, eid))",
        )

        /** Container kinds of message_links. */
        const val LINK_TIMELINE = "timeline"
        const val LINK_PINNED = "pinned"

        /** Kinds of the entries table. */
        const val KIND_NETWORK = "network"
        const val KIND_APP = "app"
        const val KIND_GROUP = "group"
        const val KIND_GROUP_TYPE = "group_type"
        const val KIND_TAG = "tag"
        const val KIND_MENU = "menu"
        const val KIND_PRONOUNS = "pronouns"
        const val KIND_JOURNEY = "journey"
        const val KIND_QUESTION = "question"
        const val KIND_TASK_SORT_OPTIONS = "task_sort_options"
        const val KIND_PLATFORM_ANNOUNCEMENT = "platform_announcement"
        val NETWORK_DATA_KINDS = listOf(
            KIND_APP, KIND_GROUP, KIND_GROUP_TYPE, KIND_TAG, KIND_MENU, KIND_PRONOUNS, KIND_JOURNEY, KIND_QUESTION,
        )

        /** Scope of the kinds that are not kept per network, eid of the kinds stored once. */
        const val NO_SCOPE = ""
        const val SINGLE_ENTRY = ""

        // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms. Adding it to now takes no account of
        // daylight-saving changes, so the window is always exactly 168 hours.
        const val WEEK_MILLIS = 7L * 24 * 60 * 60 * 1000
    }
}
