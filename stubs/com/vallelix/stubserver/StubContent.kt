// Stand-in for the app's server, which can't be had here: the way whoever starts it gives it the
// content that only the server's administrators make and the app only reads (users and groups
// beyond the test user, knowledge-base categories and pages, journeys, custom pages, legal texts,
// apps, tags, alerts, announcements, roles, menu items, spotlight links, glossary translations,
// other networks with invites) and the network's settings (theme, group types, features, minimum
// API version, knowledge-base home, activity control). Each item is a JSON object in the field
// names the app's response models read; the stand-in fills in EIDs, dates and counts. Give it by
// calls (server.addUser(...), server.add("journeys", json), server.set("theme", json)) or as one
// JSON file named by the system property vallelix.stub.content, read when the server is made:
//   {"users": [{"fullName": "Ann Lee", "login": "ann@example.test", "password": "secret"}],
//    "groups": [{"name": "Sales", "groupType": "public", "members": ["ann@example.test"]}],
//    "features": {"stream_chat": true}, "minimumApiVersion": "2026.1.0", ...}
package com.vallelix.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vallelix.stubserver.StubStore.Companion.toJsonArray
import java.io.File

/** The kinds of listed content that add() takes, with the prefix of the EIDs it gives them. */
private val KINDS = mapOf(
    "users" to "user-", "groups" to "group-", "networks" to "network-", "alerts" to "alert-",
    "announcements" to "announcement-", "apps" to "app-", "journeys" to "journey-",
    "knowledgeBaseCategories" to "kb-category-", "knowledgeBasePages" to "kb-page-", "pages" to "page-",
    "roles" to "role-", "tags" to "tag-", "menuItems" to "menu-", "spotlight" to "link-", "translations" to "translation-",
    "files" to "file-",
)

/** The settings that set() takes; the network-wide ones are kept on the network itself. */
private val NETWORK_SETTINGS = setOf("theme", "terms", "privacyStatement", "legalNotice", "eventsEnabled", "commentsAllowed",
    "reactionsAllowed", "translationsEnabled", "name", "pronounsEnabled", "subscriptionType")
private val SETTINGS = NETWORK_SETTINGS + setOf("features", "permissions", "groupTypes", "knowledgeBaseHome",
    "minimumApiVersion", "activityControl", "eventReminders", "pronounsList")

/** Adds a member of the seeded network who can sign in with [login] and [password]; returns the user's EID. */
fun VallelixStubServer.addUser(
    fullName: String,
    login: String = fullName.lowercase().replace(' ', '.') + "@vallelix.test",
    password: String = VallelixStubServer.TEST_PASSWORD,
    jobTitle: String? = null,
): String = add("users", JsonObject().apply {
    addProperty("fullName", fullName)
    addProperty("login", login)
    addProperty("password", password)
    jobTitle?.let { addProperty("jobTitle", it) }
})

/** Adds a group of the seeded network with the given members (EIDs or logins); returns its EID. */
fun VallelixStubServer.addGroup(name: String, groupType: String = "public", members: List<String> = emptyList()): String =
    add("groups", JsonObject().apply {
        addProperty("name", name)
        addProperty("groupType", groupType)
        add("members", members.map { StubStore.primitive(it) }.toJsonArray())
    })

/**
 * Adds one item of [kind] (one of KINDS) and returns its EID. Users: fullName, login, password,
 * networks (EIDs of the networks the user is a member of; default the seeded one), any profile
 * field. Groups: name, groupType, members (EIDs or logins), invited (likewise), any group field. Networks:
 * name, invited (EIDs or logins). Alerts: alertType, body, recipientEID (default the test user),
 * _embedded. Journeys: title, participants, steps [{type: page|question, title, body,
 * description, choices [{text}], correctChoice (a choice's text or EID)}]. Knowledge-base
 * categories: title, parentKnowledgeBaseCategoryEID, highlightedAt, groups. Knowledge-base pages
 * and pages: title, body, categoryEID, status. Files: filename, mimeType (inode/directory for a
 * folder), content (text), parentFolder (default the network's root folder); added after start(),
 * so that their fileUrl names the server. Translations: source, target, language, label (a
 * glossary that the translation routes apply). The rest as the app reads them.
 */
fun VallelixStubServer.add(kind: String, item: JsonObject): String = synchronized(store) {
    val prefix = KINDS[kind] ?: throw IllegalArgumentException("Unknown content kind $kind; one of ${KINDS.keys}")
    val json = item.deepCopy()
    val eid = json.get("EID")?.asString ?: store.newEid(prefix)
    json.addProperty("EID", eid)
    val now = StubStore.formatDate(System.currentTimeMillis())
    fun default(key: String, value: String) { if (!json.has(key)) json.addProperty(key, value) }
    when (kind) {
        "users" -> {
            val login = json.remove("login")?.asString ?: throw IllegalArgumentException("A user needs a login")
            val password = json.remove("password")?.asString ?: VallelixStubServer.TEST_PASSWORD
            val fullName = json.get("fullName")?.asString ?: login
            json.addProperty("type", "user")
            default("fullName", fullName)
            if (!json.has("name")) json.add("name", JsonObject().apply {
                addProperty("firstName", fullName.substringBefore(' '))
                addProperty("familyName", fullName.substringAfter(' ', ""))
            })
            default("primaryEmail", login)
            default("userState", "active")
            json.addProperty("deleted", false)
            json.addProperty("external", json.get("external")?.asBoolean ?: false)
            json.addProperty("isBot", false)
            listOf("languages", "telephoneNumbers", "emailAddresses").forEach { if (!json.has(it)) json.add(it, JsonArray()) }
            val networks = json.remove("networks")?.asJsonArray?.map { it.asString } ?: listOf(networkEid)
            store.users[eid] = StubUser(eid, login, password, json)
            networks.forEach { store.networkMembers.getOrPut(it) { mutableSetOf() } += eid }
        }
        "groups" -> {
            val members = json.remove("members")?.asJsonArray?.map { userRef(it.asString) }.orEmpty()
            json.addProperty("type", "group")
            default("groupType", "public")
            default("description", "")
            default("emblemThumbnailUrl", "")
            default("created", now)
            if (!json.has("rootFolder")) json.add("rootFolder", JsonObject().apply { addProperty("EID", store.newEid("folder-")) })
            val group = StubGroup(eid, networkEid, json)
            members.forEachIndexed { i, member -> group.members[member] = if (i == 0) "admin" else "member" }
            json.remove("invited")?.asJsonArray?.forEach { group.pending[userRef(it.asString)] = "invitee" }
            store.groups[eid] = group
        }
        "files" -> {
            val name = json.get("filename")?.asString ?: eid
            val mimeType = json.get("mimeType")?.asString ?: "text/plain"
            val bytes = json.get("content")?.asString.orEmpty().toByteArray()
            store.messages[eid] = StubMessage(eid, networkEid, userEid, JsonObject().apply {
                addProperty("EID", eid)
                addProperty("type", "message")
                addProperty("messageType", "file")
                listOf("created", "createdAt", "modifiedAt").forEach { addProperty(it, now) }
                addProperty("parentFolder", json.get("parentFolder")?.asString ?: store.network(networkEid).get("rootFolderEid").asString)
                add("file", JsonObject().apply {
                    addProperty("filename", name)
                    addProperty("extension", name.substringAfterLast('.', ""))
                    addProperty("mimeType", mimeType)
                    addProperty("size", bytes.size.toLong())
                    addProperty("fileType", if (mimeType == "inode/directory") "folder" else "file")
                    if (mimeType != "inode/directory") addProperty("fileUrl", "${url}networks/$networkEid/files/$eid/content")
                })
            }).apply { fileBytes = bytes }
        }
        "networks" -> {
            val invited = json.remove("invited")?.asJsonArray?.map { userRef(it.asString) }.orEmpty()
            json.addProperty("type", "network")
            default("name", eid)
            default("subdomain", eid)
            if (!json.has("theme")) json.add("theme", store.network(networkEid).get("theme").deepCopy())
            if (!json.has("features")) json.add("features", store.network(networkEid).get("features").deepCopy())
            if (!json.has("_user")) json.add("_user", store.network(networkEid).get("_user").deepCopy())
            store.networks[eid] = json
            store.networkMembers.getOrPut(eid) { mutableSetOf() }
            store.invites.getOrPut(eid) { mutableSetOf() } += invited
        }
        else -> {
            when (kind) {
                "alerts" -> {
                    json.addProperty("type", "alert")
                    json.addProperty("recipientEID", userRef(json.get("recipientEID")?.asString ?: userEid))
                    default("category", "user")
                    default("created", now)
                }
                "announcements" -> {
                    default("releasedAt", now)
                    default("name", eid)
                    default("icon", "")
                    if (!json.has("slides")) json.add("slides", JsonArray())
                    json.getAsJsonArray("slides").forEach { s -> listOf("image", "title", "body").forEach { if (!s.asJsonObject.has(it)) s.asJsonObject.addProperty(it, "") } }
                }
                "apps" -> {
                    json.addProperty("type", "app")
                    if (!json.has("entries")) json.add("entries", JsonArray())
                    if (!json.has("name")) json.add("name", JsonObject().apply { addProperty("en", json.get("localName")?.asString ?: eid) })
                    default("secret", store.newToken())
                }
                "journeys" -> {
                    json.addProperty("type", "journey")
                    default("status", "published")
                    default("createdAt", now)
                    default("backgroundColor", "#FFFFFF")
                    default("backgroundImageUrl", "")
                    json.getAsJsonArray("participants")?.let { list ->
                        json.add("participants", list.map { StubStore.primitive(userRef(it.asString)) }.toJsonArray())
                    }
                    json.getAsJsonArray("steps")?.forEach { element ->
                        val step = element.asJsonObject
                        if (!step.has("EID")) step.addProperty("EID", "%x".format(store.newEid("").toLong())) // the app parses step EIDs as hexadecimal
                        if (!step.has("type")) step.addProperty("type", "page")
                        step.getAsJsonArray("choices")?.forEach { choice ->
                            if (!choice.asJsonObject.has("EID")) choice.asJsonObject.addProperty("EID", store.newEid("choice-"))
                        }
                        step.get("correctChoice")?.asString?.let { correct ->
                            step.getAsJsonArray("choices")?.map { it.asJsonObject }
                                ?.firstOrNull { it.get("EID").asString == correct || it.get("text")?.asString == correct }
                                ?.let { step.addProperty("correctChoice", it.get("EID").asString) }
                        }
                    } ?: json.add("steps", JsonArray())
                }
                "knowledgeBaseCategories" -> {
                    json.addProperty("type", "knowledge_base_category")
                    default("description", "")
                    default("iconColor", "#808080")
                    default("iconType", "folder")
                }
                "knowledgeBasePages", "pages" -> {
                    json.addProperty("pageType", if (kind == "pages") json.get("pageType")?.asString ?: "page" else "knowledge_base_page")
                    default("status", "published")
                    default("body", "")
                    default("createdAt", now)
                    default("modifiedAt", now)
                    default("creatorEID", userEid)
                }
                "tags" -> if (!json.has("recommended")) json.add("recommended", JsonObject().apply {
                    addProperty("name", json.get("name")?.asString ?: eid)
                    addProperty("language", json.get("language")?.asString ?: "en")
                })
                "spotlight" -> {
                    if (!json.has("linkId")) json.addProperty("linkId", store.items(kind).size + 1L)
                    default("linkType", "link")
                }
                "translations" -> {
                    if (!json.has("source") || !json.has("target")) throw IllegalArgumentException("A translation needs source and target")
                    default("language", "en")
                    default("label", "Translated")
                }
            }
            store.items(kind) += json
        }
    }
    eid
}

/**
 * Sets one of the network's settings: theme, terms, privacyStatement, legalNotice (and the other
 * network fields in NETWORK_SETTINGS) as the network carries them; features (merged into the
 * feature switches); permissions (the signed-in users' network permissions, comma-separated);
 * groupTypes ([{id, name}]); knowledgeBaseHome ({title, description, coverImageUrl});
 * minimumApiVersion (a lower API version in the app's Accept header is answered 410);
 * activityControl ({name, body, url, limitSeconds, exempt: [users]}); eventReminders ([{minutesBefore, isActive}]);
 * pronounsList ([{locale, options: [{code, value}]}], offered while pronounsEnabled is true).
 */
fun VallelixStubServer.set(key: String, value: JsonElement): Unit = synchronized(store) {
    require(key in SETTINGS) { "Unknown setting $key; one of $SETTINGS" }
    val network = store.network(networkEid)
    when (key) {
        in NETWORK_SETTINGS -> network.add(key, value.deepCopy())
        "features" -> value.asJsonObject.entrySet().forEach { (k, v) -> network.getAsJsonObject("features").add(k, v) }
        "permissions" -> network.getAsJsonObject("_user").add("permissions", value)
        else -> store.settings[key] = value.deepCopy()
    }
}

/** Sets the minimum API version; the app's requests with a lower one get 410 (its force update). */
fun VallelixStubServer.setMinimumApiVersion(version: String) = set("minimumApiVersion", StubStore.primitive(version))

/** Switches one of the network's features (FeaturesResponse names, e.g. stream_chat, custom_menu). */
fun VallelixStubServer.setFeature(name: String, on: Boolean) =
    set("features", JsonObject().apply { addProperty(name, on) })

/** Loads content from a JSON object: each key of KINDS holds a list of items, each key of SETTINGS a value. */
fun VallelixStubServer.loadContent(json: JsonObject) {
    // Settings first, then users and groups, so that later items can name them.
    json.entrySet().filter { it.key in SETTINGS }.forEach { (key, value) -> set(key, value) }
    val order = listOf("users", "groups", "networks") + KINDS.keys
    json.entrySet().filter { it.key !in SETTINGS }.sortedBy { order.indexOf(it.key) }.forEach { (kind, value) ->
        require(kind in KINDS) { "Unknown content key $kind" }
        value.asJsonArray.forEach { add(kind, it.asJsonObject) }
    }
}

fun VallelixStubServer.loadContent(file: File) =
    loadContent(JsonParser.parseString(file.readText()).asJsonObject)

/** A user named by EID or by login. */
internal fun VallelixStubServer.userRef(ref: String): String =
    store.users[ref]?.eid ?: store.users.values.firstOrNull { it.login.equals(ref, ignoreCase = true) }?.eid
        ?: throw IllegalArgumentException("No user $ref")
