// Stand-in for the app's server, which can't be had here: the routes of the app's own conversations
// (one-on-one and group chats of private messages) and of the chat SDK's token and user sync. The
// conversations are kept in memory beside the store; a private message (POST messages) is filed
// into its conversation, found or made from its recipient. The sync hands the network's users to the
// chat SDK's stand-in, which plays the chat service.
package com.vallelix.stubserver

import com.google.gson.JsonObject
import com.vallelix.stubserver.StubStore.Companion.toJsonArray
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.User
import java.util.Collections
import java.util.WeakHashMap

/** One conversation: its participants (in the order they joined), title and icon. */
internal class StubConversation(val eid: String, val networkEid: String, val group: Boolean) {
    val participants: MutableSet<String> = linkedSetOf()
    val started: Long = System.currentTimeMillis()
    var lastUpdated: Long = started
    var title: String? = null
    var iconThumbnailUrl: String? = null
}

private val conversationsByStore = Collections.synchronizedMap(WeakHashMap<StubStore, MutableMap<String, StubConversation>>())

/** The conversations of this stand-in by EID. */
internal val VallelixStubServer.conversations: MutableMap<String, StubConversation>
    get() = conversationsByStore.getOrPut(store) { linkedMapOf() }

private fun VallelixStubServer.conversation(call: VallelixStubServer.Call, network: String): StubConversation {
    val conversation = conversations[call.p("c")]?.takeIf { it.networkEid == network }
        ?: throw StubError(404, "Conversation ${call.p("c")} not found")
    if (call.me !in conversation.participants) throw StubError(403, "Not a participant of ${conversation.eid}")
    return conversation
}

private fun VallelixStubServer.conversationMessages(conversation: StubConversation): List<StubMessage> =
    store.conversationMessages(conversation)

private fun StubStore.conversationMessages(conversation: StubConversation): List<StubMessage> =
    visibleMessages(conversation.networkEid)
        .filter { it.data.get("conversationEid")?.asString == conversation.eid }
        .sortedByDescending { it.createdMillis }

/** The network's conversations of [viewer] with a message they haven't read (the Chat tab's badge). */
internal fun StubStore.numUnreadConversations(network: String, viewer: String): Int =
    conversationsByStore[this]?.values.orEmpty().count { conversation ->
        conversation.networkEid == network && viewer in conversation.participants &&
            conversationMessages(conversation).any { it.authorEid != viewer && viewer !in it.readers }
    }

private fun VallelixStubServer.conversationJson(conversation: StubConversation, viewer: String): JsonObject {
    val messages = conversationMessages(conversation)
    return JsonObject().apply {
        addProperty("EID", conversation.eid)
        addProperty("type", "conversation")
        addProperty("title", conversation.title)
        addProperty("iconThumbnailUrl", conversation.iconThumbnailUrl)
        addProperty("conversationType", if (conversation.group) "group" else "one_on_one")
        addProperty("numParticipants", conversation.participants.size)
        addProperty("numUnreadMessages", messages.count { it.authorEid != viewer && viewer !in it.readers })
        addProperty("started", StubStore.formatDate(conversation.started))
        addProperty("lastUpdated", StubStore.formatDate(conversation.lastUpdated))
        add("_embedded", JsonObject().apply {
            add("participants", conversation.participants.map { store.userJson(store.user(it)) }.toJsonArray())
            messages.firstOrNull()?.let { add("lastMessage", store.messageJson(it, viewer)) }
        })
    }
}

/** The users of a create or add-participants body ({participants: [{EID, type}]}), each a network member. */
private fun VallelixStubServer.participantsOf(call: VallelixStubServer.Call, network: String): List<String> {
    val list = call.req.json?.getAsJsonArray("participants") ?: throw StubError(400, "participants required")
    return list.map { element ->
        val eid = element.asJsonObject.get("EID")?.asString ?: throw StubError(400, "participant without EID")
        if (eid !in store.networkMembers[network].orEmpty()) throw StubError(404, "User $eid not found")
        eid
    }
}

private fun VallelixStubServer.newConversation(network: String, participants: Collection<String>, group: Boolean) =
    StubConversation(store.newEid("conversation-"), network, group).also {
        it.participants += participants
        conversations[it.eid] = it
    }

/**
 * The answer to POST messages. A private message goes into its conversation: the one named as its
 * recipient, or for a user recipient the one-on-one conversation of author and user (made on the
 * first message); the answer then names that conversation in data.conversation.
 */
internal fun VallelixStubServer.messageAnswer(message: StubMessage): StubResponse {
    if (message.messageType != "private") return eidAnswer(message.eid)
    val recipient = message.data.getAsJsonArray("recipients")?.firstOrNull()?.asJsonObject
    val recipientEid = recipient?.get("EID")?.asString
    val conversation = when (recipient?.get("type")?.asString) {
        "user" -> {
            if (recipientEid !in store.networkMembers[message.networkEid].orEmpty()) {
                message.deleted = true
                throw StubError(404, "User $recipientEid not found")
            }
            val pair = setOf(message.authorEid, recipientEid!!)
            conversations.values.firstOrNull { !it.group && it.networkEid == message.networkEid && it.participants == pair }
                ?: newConversation(message.networkEid, pair, group = false)
        }
        else -> conversations[recipientEid]?.takeIf { message.authorEid in it.participants }
    }
    if (conversation == null) {
        message.deleted = true
        throw StubError(404, "Conversation $recipientEid not found")
    }
    message.data.addProperty("conversationEid", conversation.eid)
    message.readers += message.authorEid
    conversation.lastUpdated = message.createdMillis
    // The other participants' apps hear of it on their account channel and load the message.
    (conversation.participants - message.authorEid).forEach { eid ->
        socket.publish("messages:$eid", JsonObject().apply {
            addProperty("event", "created")
            addProperty("networkEid", message.networkEid)
            addProperty("conversationEid", conversation.eid)
            addProperty("messageEid", message.eid)
        })
    }
    return ok(JsonObject().apply {
        addProperty("EID", message.eid)
        add("data", JsonObject().apply {
            add("conversation", JsonObject().apply {
                addProperty("EID", conversation.eid)
                addProperty("type", "conversation")
            })
        })
    })
}

/** The messages of one conversation (GET messages?conversation=), or null when no conversation is asked for. */
internal fun VallelixStubServer.conversationFilter(call: VallelixStubServer.Call, network: String): List<StubMessage>? {
    val eid = call.req.q("conversation") ?: return null
    val conversation = conversations[eid]?.takeIf { it.networkEid == network && call.me in it.participants }
        ?: throw StubError(404, "Conversation $eid not found")
    val before = StubStore.parseDate(call.req.q("date_before"))
    return conversationMessages(conversation).filter { before == null || it.createdMillis < before }
}

internal fun VallelixStubServer.chatRoutes() {
    route("GET", "networks/{n}/conversations") { call ->
        val network = member(call)
        val before = StubStore.parseDate(call.req.q("date_before"))
        val after = StubStore.parseDate(call.req.q("date_after"))
        val list = conversations.values
            .filter { it.networkEid == network && call.me in it.participants }
            .filter { (before == null || it.lastUpdated < before) && (after == null || it.lastUpdated > after) }
            .sortedByDescending { it.lastUpdated }
        ok(JsonObject().apply {
            add("_embedded", JsonObject().apply {
                add("conversations", list.take(call.req.qInt("limit", 20)).map { conversationJson(it, call.me) }.toJsonArray())
            })
            add("_pagination", JsonObject().apply { addProperty("total", list.size) })
        })
    }
    route("GET", "networks/{n}/conversations/{c}") { call ->
        ok(conversationJson(conversation(call, member(call)), call.me))
    }
    route("GET", "networks/{n}/conversations/{c}/participants") { call ->
        val conversation = conversation(call, member(call))
        val users = conversation.participants.map { store.user(it) }.sortedBy { it.fullName.lowercase() }
        val shown = page(users, call.req, 1000)
        ok(JsonObject().apply {
            add("users", shown.map { user -> JsonObject().apply { addProperty("EID", user.eid) } }.toJsonArray())
            add("_embedded", JsonObject().apply { add("users", shown.map { store.userJson(it) }.toJsonArray()) })
            add("_pagination", JsonObject().apply { addProperty("total", users.size) })
        })
    }
    route("POST", "networks/{n}/conversations") { call ->
        val network = member(call)
        val participants = (participantsOf(call, network) + call.me).distinct()
        if (participants.size < 2) throw StubError(400, "A conversation needs another participant")
        val conversation = if (participants.size == 2) {
            conversations.values.firstOrNull { !it.group && it.networkEid == network && it.participants == participants.toSet() }
                ?: newConversation(network, participants, group = false)
        } else {
            newConversation(network, participants, group = true)
        }
        ok(JsonObject().apply {
            addProperty("EID", conversation.eid)
            add("data", JsonObject().apply { addProperty("iconThumbnailUrl", conversation.iconThumbnailUrl.orEmpty()) })
        })
    }
    route("POST", "networks/{n}/conversations/{c}") { call ->
        val conversation = conversation(call, member(call))
        val body = call.req.json ?: throw StubError(400, "Conversation body required")
        body.get("title")?.takeIf { !it.isJsonNull }?.let { conversation.title = it.asString }
        body.getAsJsonObject("icon")?.get("EID")?.asString?.let { eid ->
            val file = store.message(eid)
            conversation.iconThumbnailUrl = file.data.getAsJsonObject("file")?.get("fileUrl")?.asString
        }
        conversation.lastUpdated = System.currentTimeMillis()
        StubResponse.noContent()
    }
    route("POST", "networks/{n}/conversations/{c}/add-participants") { call ->
        val network = member(call)
        val conversation = conversation(call, network)
        if (!conversation.group) throw StubError(400, "Participants can't be added to a one-on-one conversation")
        conversation.participants += participantsOf(call, network)
        conversation.lastUpdated = System.currentTimeMillis()
        StubResponse.noContent()
    }
    route("POST", "networks/{n}/conversations/{c}/leave") { call ->
        val conversation = conversation(call, member(call))
        conversation.participants -= call.me
        StubResponse.noContent()
    }
    route("POST", "networks/{n}/conversations/{c}/markread") { call ->
        val conversation = conversation(call, member(call))
        conversationMessages(conversation).forEach { it.readers += call.me }
        StubResponse.noContent()
    }
    route("GET", "networks/{n}/stream-chat/token") { call ->
        member(call)
        ok(JsonObject().apply {
            add("data", JsonObject().apply {
                // The token is the caller's EID joined by a dot to store.newToken(). Real Stream
                // Chat tokens are JWTs signed with the app's Stream secret; this one is not.
                addProperty("token", "${call.me}.${store.newToken()}")
                addProperty("expiration", StubStore.formatDate(System.currentTimeMillis() + 3_600_000))
            })
        })
    }
    route("POST", "networks/{n}/stream-chat/sync-users") { call ->
        val network = member(call)
        val eids = call.req.json?.getAsJsonArray("profileEIDs")?.map { it.asString } ?: throw StubError(400, "profileEIDs required")
        val users = eids.map { eid ->
            if (eid !in store.networkMembers[network].orEmpty()) throw StubError(404, "User $eid not found")
            val user = store.user(eid)
            User(id = eid, name = user.fullName, image = user.profile.get("avatarThumbnailUrl")?.takeIf { !it.isJsonNull }?.asString.orEmpty())
        }
        // The chat service is the chat SDK's stand-in: the synced users become its users.
        if (ChatClient.isInitialized) ChatClient.instance().updateUsers(users).execute()
        ok(JsonObject().apply { addProperty("status", "ok") })
    }
}
