// Stand-in for the app's server, which can't be had here: its in-memory state (users, tokens,
// networks, groups, messages of every type, files, devices, settings) and the JSON it answers with,
// in the field names the app's response models read.
package com.vallelix.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

class StubUser(
    val eid: String,
    val login: String,
    var password: String,
    val profile: JsonObject,
) {
    val fullName: String get() = profile.get("fullName")?.asString.orEmpty()
}

class StubGroup(val eid: String, val networkEid: String, val data: JsonObject) {
    val members: MutableMap<String, String> = linkedMapOf() // user EID to role
    val pending: MutableMap<String, String> = linkedMapOf() // user EID to invitee (invited) or wannabee (asked to join)
    val mutedBy: MutableSet<String> = mutableSetOf()
}

class StubMessage(val eid: String, val networkEid: String, val authorEid: String, val data: JsonObject) {
    val createdMillis: Long = System.currentTimeMillis()
    var deleted = false
    val readers: MutableSet<String> = mutableSetOf()
    val acknowledgers: MutableSet<String> = mutableSetOf()
    val subscribers: MutableSet<String> = mutableSetOf()
    val reactions: MutableMap<String, String> = linkedMapOf() // user EID to reaction type
    val rsvps: MutableMap<String, String> = linkedMapOf()     // user EID to rsvp status
    val votes: MutableMap<String, String> = linkedMapOf()     // user EID to answer EID
    val completions: MutableMap<String, String> = linkedMapOf() // a split task's copies: member EID to when they completed theirs
    var fileBytes: ByteArray? = null
    val versions: MutableList<JsonObject> = mutableListOf() // the data of each earlier version, oldest first (edit history)

    val messageType: String get() = data.get("messageType")?.asString.orEmpty()
    val parentEid: String? get() = data.get("parentEid")?.takeIf { !it.isJsonNull }?.asString
    val parentCommentEid: String? get() = data.get("parentCommentEid")?.takeIf { !it.isJsonNull }?.asString

    /** EIDs of the users and groups the message is addressed to. */
    val recipientEids: List<String>
        get() = data.getAsJsonArray("recipients")?.mapNotNull { it.asJsonObject.get("EID")?.asString }.orEmpty()
}

class StubStore(private val baseUrl: () -> String) {
    private val counter = AtomicLong(1000)
    val users = linkedMapOf<String, StubUser>()
    val networks = linkedMapOf<String, JsonObject>()
    val networkMembers = linkedMapOf<String, MutableSet<String>>()
    val groups = linkedMapOf<String, StubGroup>()
    val messages = linkedMapOf<String, StubMessage>()
    val accessTokens = mutableMapOf<String, String>()  // token to user EID
    val refreshTokens = mutableMapOf<String, String>() // token to user EID
    val failedLogins = mutableMapOf<String, Int>()      // login to wrong passwords in a row
    val loginLockedUntil = mutableMapOf<String, Long>() // login to the end of its lock
    val devices = mutableMapOf<String, JsonObject>()
    val userSettings = mutableMapOf<String, JsonObject>()
    val dnd = mutableMapOf<String, JsonObject>()
    val eventReminderSettings = mutableMapOf<String, JsonObject>()
    val pinned = linkedMapOf<String, JsonObject>() // message EID to its pin
    val lastSeen = mutableMapOf<String, Long>()     // user EID to the time of their last request
    val firstSeenToday = mutableMapOf<String, Long>() // user EID to their first request of the day
    /** Administrator-made content by kind (alerts, journeys, knowledgeBasePages, apps, ...), given by the starter. */
    val content = linkedMapOf<String, MutableList<JsonObject>>()
    /** Administrator-made settings (theme, groupTypes, terms, minimumApiVersion, ...), given by the starter. */
    val settings = linkedMapOf<String, JsonElement>()
    val invites = linkedMapOf<String, MutableSet<String>>()  // network EID to invited user EIDs
    val accepted = mutableMapOf<String, MutableSet<String>>() // "network/precondition" to the users who settled it
    val alertReaders = mutableMapOf<String, MutableSet<String>>() // alert EID to users who read it
    val journeyProgress = mutableMapOf<String, JsonObject>()  // "journey/user" to progress
    val seen = mutableMapOf<String, MutableSet<String>>()      // page or announcement EID to its viewers
    val tracking = mutableMapOf<String, Boolean>()              // user EID to tracking consent
    val activityControlAccepted = mutableSetOf<String>()
    val temporaryPasswords = mutableMapOf<String, String>() // user EID to the password a reset mailed (the mail sent)

    fun items(kind: String): MutableList<JsonObject> = content.getOrPut(kind) { mutableListOf() }

    fun item(kind: String, eid: String): JsonObject =
        items(kind).firstOrNull { it.get("EID")?.asString == eid } ?: throw StubError(404, "No $kind item $eid")

    fun newEid(prefix: String): String = "$prefix${counter.incrementAndGet()}"

    fun newToken(): String = UUID.randomUUID().toString().replace("-", "")

    fun user(eid: String): StubUser = users[eid] ?: throw StubError(404, "User $eid not found")

    fun network(eid: String): JsonObject = networks[eid] ?: throw StubError(404, "Network $eid not found")

    fun group(eid: String): StubGroup = groups[eid] ?: throw StubError(404, "Group $eid not found")

    fun message(eid: String): StubMessage =
        messages[eid]?.takeIf { !it.deleted } ?: throw StubError(404, "Message $eid not found")

    // ---- users

    fun userJson(user: StubUser): JsonObject {
        val json = user.profile.deepCopy()
        json.add("dnd", dnd[user.eid]?.deepCopy() ?: defaultDnd())
        return json
    }

    fun defaultDnd(): JsonObject = JsonObject().apply {
        addProperty("dndEnabled", false)
        addProperty("scheduleEnabled", false)
        addProperty("start", "22:00")
        addProperty("end", "07:00")
    }

    fun usersCollection(list: List<JsonObject>, total: Int): JsonObject = JsonObject().apply {
        add("_embedded", JsonObject().apply { add("users", list.toJsonArray()) })
        add("_pagination", JsonObject().apply { addProperty("total", total) })
    }

    /** One page of users, ordered by full name. */
    fun userPage(users: Collection<StubUser>, offset: Int, limit: Int): JsonObject {
        val sorted = users.sortedBy { it.fullName.lowercase() }
        return usersCollection(sorted.drop(offset).take(limit).map { userJson(it) }, sorted.size)
    }

    // ---- networks and groups

    fun networkJson(eid: String, viewerEid: String): JsonObject {
        val json = network(eid).deepCopy()
        json.addProperty("baseUrl", baseUrl())
        val meta = json.getAsJsonObject("_user") ?: JsonObject()
        meta.addProperty("profileEID", viewerEid) // the viewer's profile in the network carries their user EID
        meta.addProperty("numNewTasks", messages.values.count {
            !it.deleted && it.networkEid == eid && it.messageType == "task" && viewerEid in it.recipientEids &&
                viewerEid !in it.readers
        })
        meta.addProperty("numUnreadAlertsCoalesced", items("alerts").count {
            it.get("recipientEID")?.asString == viewerEid && (it.get("networkEID")?.takeIf { n -> !n.isJsonNull }?.asString ?: eid) == eid &&
                viewerEid !in alertReaders[it.get("EID").asString].orEmpty()
        })
        meta.addProperty("numNewJourneys", items("journeys").count { journey ->
            val participants = journey.getAsJsonArray("participants")?.map { it.asString }
            (participants == null || viewerEid in participants) &&
                journeyProgress["${journey.get("EID").asString}/$viewerEid"]?.has("startedAt") != true
        })
        meta.addProperty("numUnreadConversations", numUnreadConversations(eid, viewerEid))
        // A pending terms or privacy statement of the network stays pending for each member until they accept it.
        listOf("pendingTermsAndConditionsPrecondition", "pendingPrivacyStatementPrecondition").forEach {
            if (viewerEid in accepted["$eid/$it"].orEmpty()) meta.remove(it)
        }
        if (viewerEid in temporaryPasswords) meta.add("resetTemporaryPasswordPrecondition", JsonObject().apply { addProperty("type", "reset_temporary_password") })
        // An invitee activates their account (invited by e-mail) before joining.
        if (viewerEid in invites[eid].orEmpty()) meta.add("activateAccount", JsonObject().apply {
            addProperty("type", "activate_account")
            add("data", JsonObject().apply { addProperty("invitationType", "email") })
        })
        json.add("_user", meta)
        return json
    }

    fun groupJson(group: StubGroup, viewerEid: String): JsonObject {
        val json = group.data.deepCopy()
        // A group without a picture of its own answers the default emblem, which the stand-in serves, as both.
        val defaultEmblem = "${baseUrl()}/$DEFAULT_EMBLEM_PATH"
        if (json.get("emblemThumbnailUrl")?.takeIf { !it.isJsonNull }?.asString.isNullOrEmpty()) json.addProperty("emblemThumbnailUrl", defaultEmblem)
        json.addProperty("defaultEmblemThumbnailUrl", defaultEmblem)
        json.addProperty("numMembers", group.members.size)
        val role = group.members[viewerEid]
        json.add("_user", JsonObject().apply {
            addProperty("member", role != null)
            addProperty("permissions", when {
                role != null -> "view_group_timeline,leave_group,post_message,post_news,post_poll"
                group.data.get("groupType")?.asString == "public" -> "view_group_timeline,join_group"
                else -> "group_request_membership"
            })
            addProperty("role", role ?: group.pending[viewerEid] ?: "guest")
            addProperty("notificationsEnabled", viewerEid !in group.mutedBy)
        })
        return json
    }

    // ---- messages

    fun recipientJson(eid: String, type: String?): JsonObject {
        val json = JsonObject()
        json.addProperty("EID", eid)
        val user = users[eid]
        val group = groups[eid]
        val network = networks[eid]
        when {
            user != null -> {
                json.addProperty("type", "user")
                json.addProperty("fullName", user.fullName)
                json.addProperty("deleted", false)
                json.addProperty("userState", "active")
            }
            group != null -> {
                json.addProperty("type", "group")
                json.add("name", group.data.get("name"))
                json.add("groupType", group.data.get("groupType"))
            }
            network != null -> {
                json.addProperty("type", "network")
                json.add("name", network.get("name"))
            }
            else -> json.addProperty("type", type ?: "unknown")
        }
        return json
    }

    /** The folders from the top folder (its name empty) down to [folder], as a file's path reads them. */
    private fun folderPath(folder: String): JsonArray {
        val path = mutableListOf<JsonElement>()
        var eid: String? = folder
        while (eid != null) {
            val folderMessage = messages[eid]
            path.add(0, JsonObject().apply {
                addProperty("EID", eid)
                addProperty("name", folderMessage?.data?.getAsJsonObject("file")?.get("filename")?.asString.orEmpty())
            })
            eid = folderMessage?.data?.get("parentFolder")?.asString
        }
        return path.toJsonArray()
    }

    /** The message as the viewer sees it: stored fields plus counts and the viewer's own state. */
    fun messageJson(message: StubMessage, viewerEid: String, depth: Int = 0): JsonObject {
        val json = message.data.deepCopy()
        message.data.get("parentFolder")?.asString?.let { json.getAsJsonObject("file")?.add("path", folderPath(it)) }
        val comments = messages.values.filter { !it.deleted && it.parentEid == message.eid && it.parentCommentEid == null }
        val replies = messages.values.filter { !it.deleted && it.parentCommentEid == message.eid }
        val children = comments + replies
        json.addProperty("numComments", comments.size)
        json.addProperty("numReplies", replies.size)
        json.addProperty("numReactions", message.reactions.size)
        json.addProperty("numAcknowledged", message.acknowledgers.size)
        json.addProperty("numLikes", message.reactions.count { it.value == "like" })
        json.addProperty("numRecipients", message.recipientEids.size)
        // The app sends a scheduled post's moment as publishAt and reads it back as publishDate.
        parseDate(message.data.get("publishAt")?.takeIf { it.isJsonPrimitive }?.asString)?.let { json.addProperty("publishDate", formatDate(it)) }
        json.add("reactionStats", message.reactions.values.groupingBy { it }.eachCount().map { (type, total) ->
            JsonObject().apply {
                addProperty("type", type)
                addProperty("total", total)
            }
        }.toJsonArray())
        json.add("_user", JsonObject().apply {
            addProperty("permissions", permissions(message, viewerEid))
            addProperty("hasReacted", viewerEid in message.reactions)
            message.reactions[viewerEid]?.let { addProperty("reactionType", it) }
            if (message.messageType == "event") addProperty("rsvp", message.rsvps[viewerEid] ?: "unspecified")
            if (message.messageType == "poll") addProperty("hasVoted", viewerEid in message.votes)
            addProperty("subscribed", viewerEid in message.subscribers)
            addProperty("read", viewerEid in message.readers || message.authorEid == viewerEid)
            addProperty("acknowledged", viewerEid in message.acknowledgers)
            message.data.getAsJsonObject("_reminders")?.get(viewerEid)?.let { add("reminders", it) }
        })
        json.getAsJsonArray("answers")?.let { answers ->
            val total = message.votes.size
            answers.forEach { element ->
                val answer = element.asJsonObject
                val answerEid = answer.get("EID").asString
                val votes = message.votes.values.count { it == answerEid }
                answer.addProperty("numVotes", votes)
                answer.addProperty("percentageVotes", if (total == 0) 0 else votes * 100 / total)
                answer.addProperty("hasUserVoted", message.votes[viewerEid] == answerEid)
            }
            json.addProperty("numVotes", total)
        }
        json.getAsJsonObject("event")?.let { event ->
            val audience = addressees(message)
            fun rsvp(eid: String) = message.rsvps[eid] ?: "unspecified"
            event.add("responderCounts", JsonObject().apply {
                RSVP_ORDER.forEach { status -> addProperty(status, audience.count { rsvp(it) == status }) }
            })
            val embedded = json.getAsJsonObject("_embedded") ?: JsonObject().also { json.add("_embedded", it) }
            embedded.add("audience", audience.mapNotNull { users[it] }.sortedBy { RSVP_ORDER.indexOf(rsvp(it.eid)) }
                .take(AUDIENCE_PREVIEW).map { user ->
                    userJson(user).apply { add("_meta", JsonObject().apply { addProperty("rsvp", rsvp(user.eid)) }) }
                }.toJsonArray())
        }
        pinned[message.eid]?.let { json.add("pinned", it.deepCopy()) }
        val embedded = json.getAsJsonObject("_embedded") ?: JsonObject()
        if (message.data.get("taskType")?.asString == "split") {
            val members = addressees(message)
            json.addProperty("numAssignees", members.size)
            json.addProperty("numCompleted", members.count { it in message.completions })
            json.addProperty("completed", taskCompleted(message, viewerEid))
            message.completions[viewerEid]?.let {
                json.addProperty("completedAt", it)
                embedded.add("completedBy", userJson(user(viewerEid)))
            }
        }
        users[message.authorEid]?.let { embedded.add("author", userJson(it)) }
        embedded.add("recipients", message.recipientEids.map { eid ->
            val stored = message.data.getAsJsonArray("recipients")
                ?.firstOrNull { it.asJsonObject.get("EID")?.asString == eid }?.asJsonObject
            recipientJson(eid, stored?.get("type")?.asString)
        }.toJsonArray())
        embedded.add("recentCommenters", children.mapNotNull { users[it.authorEid] }.distinctBy { it.eid }
            .take(3).map { userJson(it) }.toJsonArray())
        if (depth == 0 && message.parentCommentEid == null && message.parentEid != null) {
            embedded.add("replies", replies.sortedBy { it.createdMillis }.map { messageJson(it, viewerEid, depth + 1) }.toJsonArray())
        }
        json.add("_embedded", embedded)
        return json
    }

    /** The users a message reaches: users named directly plus members of the groups or network named. */
    fun addressees(message: StubMessage): List<String> =
        message.recipientEids.flatMap { eid ->
            when {
                users.containsKey(eid) -> listOf(eid)
                groups.containsKey(eid) -> groups.getValue(eid).members.keys.toList()
                networks.containsKey(eid) -> networkMembers[eid].orEmpty().toList()
                else -> emptyList()
            }
        }.distinct()

    /** Whether the task is done for [userEid]: a split task's members each complete their own copy, its author sees it done once all have. */
    fun taskCompleted(task: StubMessage, userEid: String): Boolean {
        if (task.data.get("taskType")?.asString != "split") return task.data.get("completed")?.asBoolean ?: false
        val members = addressees(task)
        return if (userEid in members) userEid in task.completions else members.all { it in task.completions }
    }

    /** What the viewer may do with the message, as the app's MessagePermission names it. */
    private fun permissions(message: StubMessage, viewerEid: String): String {
        val network = networks[message.networkEid]
        val list = mutableListOf<String>()
        val author = message.authorEid == viewerEid
        if (author) list += listOf("edit", "delete")
        if (message.data.get("reactable")?.asBoolean != false && network?.get("reactionsAllowed")?.asBoolean != false) list += "like"
        if (message.data.get("commentable")?.asBoolean != false && network?.get("commentsAllowed")?.asBoolean != false) list += "comment"
        when (message.messageType) {
            "poll" -> if (message.data.get("ended")?.asBoolean != true && viewerEid in addressees(message) + message.authorEid) list += "vote"
            "task" -> if (viewerEid in addressees(message)) list += "change_task_status"
            "event" -> if (author) list += if (message.data.getAsJsonObject("event")?.get("canceled")?.asBoolean == true) "reinstate" else "cancel"
            "news" -> if (author) list += listOf("duplicate", "view_acknowledgers")
        }
        return list.joinToString(",")
    }

    /**
     * An event as the app reads it (start/end time windows with date, time, offset and zone name)
     * from the event of a create or edit request (startDateTime/endDateTime with date, time, zone).
     */
    fun eventFromRequest(request: JsonObject, stored: JsonObject?): JsonObject {
        val event = stored?.deepCopy() ?: JsonObject().apply { addProperty("canceled", false) }
        request.entrySet().forEach { (key, value) ->
            when (key) {
                "startDateTime" -> event.add("start", timeWindow(value.asJsonObject))
                "endDateTime" -> event.add("end", timeWindow(value.asJsonObject))
                else -> event.add(key, value)
            }
        }
        if (!event.has("allDay")) event.addProperty("allDay", false)
        if (!event.has("start") || !event.has("end")) throw StubError(400, "event start and end required")
        return event
    }

    private fun timeWindow(request: JsonObject): JsonObject {
        val date = request.get("date")?.takeIf { !it.isJsonNull }?.asString ?: throw StubError(400, "date required")
        val time = request.get("time")?.takeIf { !it.isJsonNull }?.asString
        val zone = request.get("timeZone")?.takeIf { !it.isJsonNull }?.asString ?: "UTC"
        val zoneId = runCatching { ZoneId.of(zone) }.getOrElse { throw StubError(400, "Unknown time zone $zone") }
        val local = LocalDate.parse(date).atTime(if (time == null) LocalTime.MIDNIGHT else LocalTime.parse(time))
        return JsonObject().apply {
            addProperty("date", date)
            if (time != null) addProperty("time", local.toLocalTime().toString())
            addProperty("timeZoneOffset", local.atZone(zoneId).offset.id)
            addProperty("timeZone", zone)
        }
    }

    /**
     * Files an alert for [recipient] (not for the actor themself) about [message], as AlertResponse reads it: a
     * comment's alert is about its top message, a mention's about the mentioning message itself.
     */
    fun alert(recipient: String, alertType: String, actor: String, message: StubMessage?) {
        if (recipient == actor || recipient !in users) return
        fun userRef(user: StubUser) = JsonObject().apply {
            addProperty("EID", user.eid)
            addProperty("type", "user")
            addProperty("fullName", user.fullName)
            user.profile.get("avatarThumbnailUrl")?.let { add("avatarThumbnailUrl", it) }
        }
        items("alerts") += JsonObject().apply {
            addProperty("EID", newEid("alert-"))
            addProperty("type", "alert")
            addProperty("alertType", alertType)
            addProperty("recipientEID", recipient)
            addProperty("networkEID", message?.networkEid)
            addProperty("created", formatDate(System.currentTimeMillis()))
            addProperty("numOriginators", 1)
            add("_embedded", JsonObject().apply {
                users[actor]?.let { user -> add("originators", JsonArray().apply { add(userRef(user)) }) }
                val parent = message?.parentEid?.takeIf { alertType != "mention" }?.let { messages[it] }
                (parent ?: message)?.let { m ->
                    add("message", JsonObject().apply {
                        addProperty("EID", m.eid)
                        addProperty("type", "message")
                        addProperty("messageType", m.messageType)
                        m.data.get("title")?.let { add("title", it) }
                        m.data.get("taskType")?.let { add("taskType", it) }
                        m.data.get("body")?.let { add("body", it) }
                        addProperty("numRecipients", m.recipientEids.size)
                        add("_embedded", JsonObject().apply {
                            users[m.authorEid]?.let { add("author", userRef(it)) }
                            m.parentEid?.let { messages[it] }?.let { p ->
                                add("parent", JsonObject().apply {
                                    addProperty("EID", p.eid)
                                    addProperty("type", "message")
                                    addProperty("messageType", p.messageType)
                                })
                            }
                        })
                    })
                    m.recipientEids.firstNotNullOfOrNull { groups[it] }?.let { group ->
                        add("group", JsonObject().apply {
                            addProperty("EID", group.eid)
                            addProperty("type", "group")
                            addProperty("name", group.data.get("name")?.asString ?: group.eid)
                            group.data.get("groupType")?.let { add("groupType", it) }
                        })
                    }
                }
                if (parent != null) add("comment", JsonObject().apply {
                    addProperty("EID", message.eid)
                    addProperty("type", "message")
                })
            })
        }
    }

    /** A user's current presence (online when seen in the last five minutes), as the presence route and channel give it. */
    fun presence(userEid: String): JsonObject = JsonObject().apply {
        val seen = lastSeen[userEid]
        addProperty("user", userEid)
        if (seen != null) addProperty("lastOnline", formatDate(seen))
        addProperty("status", if (seen != null && System.currentTimeMillis() - seen < 5 * 60_000) "online" else "offline")
    }

    fun messagesCollection(list: List<JsonObject>, total: Int): JsonObject = JsonObject().apply {
        add("_embedded", JsonObject().apply { add("messages", list.toJsonArray()) })
        add("_pagination", JsonObject().apply { addProperty("total", total) })
    }

    fun visibleMessages(networkEid: String): List<StubMessage> =
        messages.values.filter { !it.deleted && it.networkEid == networkEid }

    /** The files uploaded earlier, as message objects to embed, from a list of {EID} objects. */
    fun attachmentList(value: JsonElement?): JsonArray? {
        if (value == null || !value.isJsonArray) return null
        return value.asJsonArray.mapNotNull { item ->
            val eid = item.takeIf { it.isJsonObject }?.asJsonObject?.get("EID")?.asString ?: return@mapNotNull null
            messages[eid]?.data?.deepCopy()
        }.toJsonArray()
    }

    companion object {
        /** The RSVP answers in the order the app sorts them (RsvpStatus.sortValue). */
        val RSVP_ORDER = listOf("yes", "maybe", "no", "unspecified")
        private const val AUDIENCE_PREVIEW = 10
        /** Where the stand-in serves the default group emblem (default_emblem.png beside these files). */
        const val DEFAULT_EMBLEM_PATH = "images/default-emblem.png"

        private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'+00:00'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        /** A moment in the one form both the app's Date format and its ZonedDateTime parser read. */
        fun formatDate(millis: Long): String = synchronized(dateFormat) { dateFormat.format(Date(millis)) }

        /** Reads the dates the app sends (ISO 8601 with or without offset or time); null when unreadable. */
        fun parseDate(value: String?): Long? {
            if (value.isNullOrBlank()) return null
            return runCatching { OffsetDateTime.parse(value).toInstant().toEpochMilli() }.getOrNull()
                ?: runCatching { ZonedDateTime.parse(value).toInstant().toEpochMilli() }.getOrNull()
                ?: runCatching {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(value)!!.time
                }.getOrNull()
                ?: runCatching {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).parse(value)!!.time
                }.getOrNull()
                ?: runCatching { LocalDate.parse(value.take(10)).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli() }.getOrNull()
        }

        /** The start of an event's time window ({date, time, timeZoneOffset}) in epoch millis. */
        fun eventStart(message: StubMessage): Long? {
            val start = message.data.getAsJsonObject("event")?.getAsJsonObject("start") ?: return null
            val date = start.get("date")?.asString ?: return null
            val time = start.get("time")?.asString ?: "00:00"
            val offset = start.get("timeZoneOffset")?.asString ?: "Z"
            return parseDate("${date}T$time$offset") ?: parseDate(date)
        }

        fun List<JsonElement>.toJsonArray(): JsonArray = JsonArray().also { array -> forEach { array.add(it) } }

        fun primitive(value: String): JsonPrimitive = JsonPrimitive(value)
    }
}
