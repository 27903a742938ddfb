// Stand-in for the app's server (API, OAuth and file hosts in one), which can't be had here. A small
// working replacement on the JDK's HttpServer, bound to 127.0.0.1: state lives in memory and every
// answer is computed from the requests. It is seeded only with the signed-in test user and the one
// network needed to log in; everything else (messages, tasks, polls, events, files, settings) is
// made by the app's own requests, or, where only administrators make it (users, groups, journeys,
// knowledge base, ...), given by whoever starts it (StubContent.kt). Only the endpoints the app's
// services call are served; any other path answers 404 with the API's error body. The app is
// pointed at it with the system property
// vallelix.environment.url (see com.vallelix.EnvironmentRepository).
package com.vallelix.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.vallelix.stubserver.StubStore.Companion.toJsonArray
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors

class VallelixStubServer(
    private val username: String = TEST_USERNAME,
    private val password: String = TEST_PASSWORD,
) {
    private var server: HttpServer? = null
    internal var url: String = ""
    internal val store = StubStore { url.removeSuffix("/") } // the network's baseUrl, which the app joins with "/"
    internal val socket = StubSocket(store)
    private val routes = mutableListOf<Route>()

    val userEid: String = "user-1"
    val networkEid: String = "network-1"

    init {
        seed()
        registerRoutes()
        System.getProperty(CONTENT_PROPERTY)?.takeIf { it.isNotBlank() }?.let { loadContent(java.io.File(it)) }
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) and returns the base URL, ending in a slash. */
    @Synchronized
    fun start(port: Int = 0): String {
        server?.let { return url }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "vallelix-stub-server").apply { isDaemon = true } }
        http.start()
        server = http
        url = "http://127.0.0.1:${socket.start(port, http.address.port)}/"
        return url
    }

    @Synchronized
    fun stop() {
        socket.stop()
        server?.stop(0)
        server = null
    }

    // ---- plumbing

    internal class Call(val req: StubRequest, val params: Map<String, String>, val viewer: String?) {
        fun p(name: String): String = params.getValue(name)
        val me: String get() = viewer ?: throw StubError(401, "Not authenticated")
    }

    private class Route(val method: String, pattern: String, val public: Boolean, val handler: (Call) -> StubResponse) {
        val names = mutableListOf<String>()
        val literals = pattern.trim('/').split("/").count { !it.startsWith("{") }
        val regex = Regex(pattern.trim('/').split("/").joinToString("/") { segment ->
            if (segment.startsWith("{")) {
                names += segment.trim('{', '}')
                "([^/]+)"
            } else {
                Regex.escape(segment)
            }
        })
    }

    internal fun route(method: String, pattern: String, public: Boolean = false, handler: (Call) -> StubResponse) {
        routes += Route(method, pattern, public, handler)
    }

    private fun handle(exchange: HttpExchange) {
        val response = try {
            val req = StubRequest.from(exchange)
            synchronized(store) { dispatch(req) }
        } catch (e: StubError) {
            StubResponse.error(e.status, e.message.orEmpty())
        } catch (e: Exception) {
            StubResponse.error(500, e.toString())
        }
        exchange.responseHeaders.add("Content-Type", response.contentType)
        response.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        if (response.status == 204) {
            exchange.sendResponseHeaders(204, -1)
        } else {
            exchange.sendResponseHeaders(response.status, response.body.size.toLong())
            exchange.responseBody.use { it.write(response.body) }
        }
        exchange.close()
    }

    private fun dispatch(req: StubRequest): StubResponse {
        val matching = routes.mapNotNull { route -> route.regex.matchEntire(req.path)?.let { route to it } }
        if (matching.isEmpty()) return StubResponse.error(404, "No endpoint ${req.path}")
        // A literal segment wins over a placeholder: groups/enable-notifications is no group EID.
        val (route, match) = matching.filter { it.first.method == req.method }.maxByOrNull { it.first.literals }
            ?: return StubResponse.error(405, "Method ${req.method} not allowed on ${req.path}", -10)
        val minimum = store.settings["minimumApiVersion"]?.asString
        val version = req.headers["accept"]?.let { API_VERSION.find(it)?.groupValues?.get(1) }
        if (minimum != null && version != null && compareVersions(version, minimum) < 0) {
            return StubResponse.error(410, "API version $version is no longer supported; $minimum or later is needed")
        }
        val viewer = req.bearerToken?.let { store.accessTokens[it] }
        if (!route.public && viewer == null) return StubResponse.error(401, "Invalid or missing access token")
        viewer?.let {
            val now = System.currentTimeMillis()
            store.lastSeen[it] = now
            val first = store.firstSeenToday[it]
            if (first == null || first / DAY_MILLIS != now / DAY_MILLIS) store.firstSeenToday[it] = now
        }
        val params = route.names.zip(match.groupValues.drop(1)).toMap()
        return route.handler(Call(req, params, viewer))
    }

    internal fun ok(json: JsonElement) = StubResponse.json(json)

    internal fun eidAnswer(eid: String, status: String? = null) = ok(JsonObject().apply {
        addProperty("EID", eid)
        status?.let { addProperty("status", it) }
    })

    private fun feedback(eid: String, data: JsonObject? = null) = ok(JsonObject().apply {
        addProperty("EID", eid)
        addProperty("status", "ok")
        addProperty("uri", "${url}$eid")
        data?.let { add("data", it) }
    })

    internal fun member(call: Call): String {
        val network = call.p("n")
        store.network(network)
        if (call.me !in store.networkMembers[network].orEmpty()) throw StubError(403, "Not a member of $network")
        return network
    }

    internal fun <T> page(list: List<T>, req: StubRequest, defaultLimit: Int = 20): List<T> =
        list.drop(req.qInt("offset", 0)).take(req.qInt("limit", defaultLimit))

    // ---- seed

    private fun seed() {
        val profile = JsonObject().apply {
            addProperty("EID", userEid)
            addProperty("type", "user")
            addProperty("fullName", "Test User")
            add("name", JsonObject().apply {
                addProperty("firstName", "Test")
                addProperty("familyName", "User")
            })
            addProperty("login", username)
            addProperty("primaryEmail", username)
            addProperty("jobTitle", "Tester")
            addProperty("userState", "active")
            addProperty("deleted", false)
            addProperty("external", false)
            addProperty("isBot", false)
            addProperty("privacyStatementAccepted", true)
            addProperty("tourCompleted", true)
            add("languages", JsonArray())
            add("telephoneNumbers", JsonArray())
            add("emailAddresses", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("label", "work")
                    addProperty("value", username)
                    addProperty("confirmed", true)
                    addProperty("primary", true)
                    addProperty("hidden", false)
                })
            })
        }
        store.users[userEid] = StubUser(userEid, username, password, profile)
        val rootFolder = "folder-root-1"
        store.networks[networkEid] = JsonObject().apply {
            addProperty("EID", networkEid)
            addProperty("type", "network")
            addProperty("name", "Test Network")
            addProperty("subdomain", "test")
            addProperty("rootFolderEid", rootFolder)
            addProperty("subscriptionType", "enterprise")
            addProperty("translationsEnabled", false)
            addProperty("eventsEnabled", true)
            addProperty("commentsAllowed", true)
            addProperty("reactionsAllowed", true)
            addProperty("profileBioEnabled", true)
            addProperty("editJobTitleAllowed", true)
            addProperty("pronounsEnabled", false)
            add("theme", JsonObject().apply {
                add("properties", JsonObject().apply {
                    add("mainColors", JsonObject().apply {
                        addProperty("primary", "#1565C0")
                        addProperty("secondary", "#FFFFFF")
                        addProperty("tertiary", "#0D47A1")
                    })
                })
            })
            add("features", JsonObject().apply { FEATURES.forEach { addProperty(it, true) } })
            add("_user", JsonObject().apply { addProperty("permissions", PERMISSIONS.joinToString(",")) })
        }
        store.networkMembers[networkEid] = mutableSetOf(userEid)
        // The name is the key of the type's words (RECIPIENTPICKER_TYPE_<name>); public is the type of the groups addGroup makes.
        store.settings["groupTypes"] = listOf("business_unit" to "business_unit", "department" to "department", "public" to "group").map { (type, name) ->
            JsonObject().apply {
                addProperty("id", type)
                addProperty("name", name)
            }
        }.toJsonArray()
        // The network's event-reminder options (minutes before), the hour before on by default.
        store.settings["eventReminders"] = listOf(15, 60, 1440).map { minutes ->
            JsonObject().apply {
                addProperty("minutesBefore", minutes)
                addProperty("isActive", minutes == 60)
            }
        }.toJsonArray()
    }

    // ---- routes

    private fun registerRoutes() {
        authRoutes()
        userRoutes()
        networkRoutes()
        groupRoutes()
        messageRoutes()
        taskRoutes()
        pollRoutes()
        eventRoutes()
        fileRoutes()
        searchRoutes()
        chatRoutes()
        contentRoutes()
    }

    private fun authRoutes() {
        route("POST", "oauth/token", public = true) { call ->
            val form = call.req.form
            val userEid = when (form["grant_type"]) {
                "password" -> {
                    // Repeated wrong passwords for a login lock it: rate-limited, with the seconds left in Retry-After.
                    val login = form["username"]?.trim().orEmpty().lowercase()
                    val lockedFor = ((store.loginLockedUntil[login] ?: 0L) - System.currentTimeMillis() + 999) / 1000
                    if (lockedFor > 0) return@route StubResponse.oauthError(429, "rate_limited", "Too many failed logins",
                        mapOf("Retry-After" to "$lockedFor"))
                    val user = store.users.values.firstOrNull {
                        it.login.equals(login, ignoreCase = true) && it.password == form["password"]
                    }
                    if (user == null && store.failedLogins.merge(login, 1, Int::plus)!! < MAX_FAILED_LOGINS) {
                        return@route StubResponse.oauthError(400, "invalid_grant", "Invalid username or password")
                    }
                    store.failedLogins.remove(login)
                    if (user == null) {
                        store.loginLockedUntil[login] = System.currentTimeMillis() + LOGIN_LOCK_SECONDS * 1000L
                        return@route StubResponse.oauthError(429, "rate_limited", "Too many failed logins",
                            mapOf("Retry-After" to "$LOGIN_LOCK_SECONDS"))
                    }
                    user.eid
                }
                "refresh_token" -> store.refreshTokens[form["refresh_token"]]
                    ?: return@route StubResponse.oauthError(400, "invalid_grant", "Invalid refresh token")
                else -> return@route StubResponse.oauthError(400, "unsupported_grant_type", "Unsupported grant type")
            }
            val access = store.newToken()
            val refresh = store.newToken()
            store.accessTokens[access] = userEid
            store.refreshTokens.remove(form["refresh_token"])
            store.refreshTokens[refresh] = userEid
            ok(JsonObject().apply {
                addProperty("access_token", access)
                // The answer gives a fixed expires_in of 3600 seconds, but this stub never expires
                // an access token: it stays valid in accessTokens until it is revoked or the
                // server stops, so a client sees no 401 from token age here.
                addProperty("expires_in", 3600)
                addProperty("refresh_token", refresh)
                addProperty("token_type", "bearer")
            })
        }
        route("POST", "oauth/revoke", public = true) { call ->
            val token = call.req.form["token"].orEmpty()
            val userEid = store.refreshTokens.remove(token) ?: store.accessTokens.remove(token)
            if (userEid != null) store.accessTokens.values.removeAll { it == userEid }
            StubResponse.noContent()
        }
        route("GET", "login-info", public = true) { _ ->
            ok(JsonObject().apply {
                addProperty("identityProvider", "default")
                add("idpUrl", JsonNull.INSTANCE)
                add("form", JsonObject())
            })
        }
        // A reset mails a temporary password in place of the old one; signing in with it asks for a new one.
        route("POST", "requestpasswordlink", public = true) { call ->
            store.users.values.firstOrNull { it.login.equals(call.req.form["email"]?.trim(), ignoreCase = true) }
                ?.let { it.password = store.newToken().take(12); store.temporaryPasswords[it.eid] = it.password }
            StubResponse.noContent()
        }
        route("POST", "setpassword") { call ->
            val newPassword = call.req.form["new_password"]
            if (newPassword.isNullOrEmpty()) throw StubError(400, "new_password is required")
            store.user(call.me).password = newPassword
            store.temporaryPasswords.remove(call.me)
            StubResponse.noContent()
        }
        route("GET", "whoami") { call ->
            val embed = call.req.qList("embed")
            val me = store.user(call.me)
            ok(JsonObject().apply {
                add("user", JsonObject().apply {
                    addProperty("EID", me.eid)
                    addProperty("type", "user")
                })
                add("_embedded", JsonObject().apply {
                    if ("user" in embed) add("user", store.userJson(me))
                    if ("networkInvites" in embed) add("networkInvites", store.invites.filterValues { me.eid in it }.keys
                        .map { store.networkJson(it, me.eid) }.toJsonArray())
                })
            })
        }
        route("GET", "my-devices/{id}") { call ->
            ok(store.devices[call.p("id")] ?: throw StubError(404, "Device ${call.p("id")} not found"))
        }
        route("POST", "my-devices") { call ->
            val body = call.req.json ?: throw StubError(400, "Device body required")
            val id = body.get("deviceId")?.asString ?: throw StubError(400, "deviceId required")
            store.devices[id] = body
            feedback(id)
        }
        route("POST", "my-devices/debug-push") { StubResponse.noContent() }
        route("GET", "urls/meta") { call ->
            val target = call.req.q("url") ?: throw StubError(400, "url required")
            ok(JsonObject().apply {
                addProperty("embedUrl", target)
                addProperty("desktopThumbnailUrl", "")
                add("metadata", JsonObject().apply {
                    addProperty("type", "link")
                    addProperty("title", target.substringAfter("://").substringBefore("/"))
                    addProperty("providerUrl", target.substringBefore("://") + "://" + target.substringAfter("://").substringBefore("/"))
                })
            })
        }
    }

    private fun userRoutes() {
        route("GET", "networks/{n}/users") { call ->
            val network = member(call)
            val req = call.req
            var list = store.networkMembers[network].orEmpty().map { store.user(it) }
            req.q("group")?.takeIf { it.isNotEmpty() }?.let { g -> list = list.filter { it.eid in store.group(g).members } }
            req.q("q")?.takeIf { it.isNotEmpty() }?.let { q -> list = list.filter { it.fullName.contains(q, ignoreCase = true) } }
            req.qList("eid").takeIf { it.isNotEmpty() }?.let { eids -> list = list.filter { it.eid in eids } }
            ok(store.userPage(list, req.qInt("offset", 0), req.qInt("limit", 1000)))
        }
        route("GET", "networks/{n}/users/{u}") { call ->
            member(call)
            ok(store.userJson(store.user(call.p("u"))))
        }
        route("POST", "networks/{n}/users/{u}") { call ->
            // An invited user sets their name before joining (activation).
            if (call.me !in store.invites[call.p("n")].orEmpty()) member(call)
            val user = store.user(call.p("u"))
            if (user.eid != call.me) throw StubError(403, "Only the user may change the profile")
            call.req.json?.entrySet()?.forEach { (key, value) ->
                if (key != "EID" && key != "type") user.profile.add(if (key == "cover") "headerBackground" else key, value)
            }
            pictureAddresses(user.profile, "avatar", "avatarThumbnailUrl", "${url}networks/${call.p("n")}/users/${user.eid}/images/")
            val name = user.profile.getAsJsonObject("name")
            if (name != null && call.req.json?.has("name") == true) {
                val full = listOfNotNull(name.get("firstName")?.takeIf { !it.isJsonNull }?.asString,
                    name.get("familyName")?.takeIf { !it.isJsonNull }?.asString).joinToString(" ")
                user.profile.addProperty("fullName", full)
            }
            feedback(user.eid)
        }
        route("GET", "networks/{n}/users/{u}/images/{f}", public = true) { call ->
            currentPicture(store.user(call.p("u")).profile, "avatar", call.p("f"))
        }
        route("POST", "networks/{n}/users/{u}/avatar/reset") { call ->
            member(call)
            store.user(call.p("u")).profile.apply { remove("avatar"); remove("avatarThumbnailUrl"); remove("_embedded") }
            StubResponse.noContent()
        }
        route("POST", "networks/{n}/users/{u}/background/reset") { call ->
            member(call)
            store.user(call.p("u")).profile.apply { remove("headerBackground"); remove("headerBackgroundUrl") }
            feedback(call.p("u"))
        }
        route("GET", "networks/{n}/users/{u}/dnd") { call ->
            member(call)
            ok(store.dnd[store.user(call.p("u")).eid] ?: store.defaultDnd())
        }
        route("POST", "networks/{n}/users/{u}/dnd") { call ->
            member(call)
            val dnd = store.dnd[call.p("u")] ?: store.defaultDnd()
            call.req.json?.entrySet()?.forEach { (k, v) -> dnd.add(k, v) }
            store.dnd[store.user(call.p("u")).eid] = dnd
            socket.dnd(call.p("n"), store.user(call.p("u")).eid, dnd)
            ok(dnd)
        }
        route("GET", "networks/{n}/users/{u}/presence") { call ->
            member(call)
            ok(store.presence(store.user(call.p("u")).eid))
        }
        route("GET", "networks/{n}/users/{u}/settings") { call ->
            member(call)
            ok(store.userSettings[store.user(call.p("u")).eid] ?: JsonObject())
        }
        route("POST", "networks/{n}/users/{u}/settings") { call ->
            member(call)
            val settings = store.userSettings.getOrPut(store.user(call.p("u")).eid) { JsonObject() }
            call.req.json?.entrySet()?.forEach { (k, v) -> settings.add(k, v) }
            feedback(call.p("u"))
        }
        route("POST", "networks/{n}/users/{u}/timezone") { call ->
            member(call)
            call.req.json?.let { body -> store.user(call.p("u")).profile.add("timezone", body) }
            StubResponse.noContent()
        }
        route("POST", "networks/{n}/users/{u}/confirm") { call ->
            member(call)
            val email = call.req.form["email"] ?: throw StubError(400, "email required")
            val user = store.user(call.p("u"))
            user.profile.getAsJsonArray("emailAddresses")?.forEach {
                val address = it.asJsonObject
                if (address.get("value")?.asString == email) address.addProperty("confirmed", true)
            }
            feedback(user.eid)
        }
        route("POST", "networks/{n}/users/{u}/report") { call -> member(call); store.user(call.p("u")); StubResponse.noContent() }
        route("GET", "networks/{n}/users/{u}/groups") { call ->
            val network = member(call)
            val types = call.req.qList("type")
            val list = store.groups.values.filter {
                it.networkEid == network && call.p("u") in it.members &&
                    (types.isEmpty() || it.data.get("groupType")?.asString in types)
            }
            ok(groupsCollection(page(list, call.req, 50).map { store.groupJson(it, call.me) }, call.me, network))
        }
        route("GET", "networks/{n}/users/{u}/postable-types") { call ->
            // Another user's timeline also takes private messages while the network has them on.
            val privateOn = call.p("u") != call.me &&
                store.network(member(call)).getAsJsonObject("features")?.get("private_messages")?.asBoolean == true
            ok(postableTypes(if (privateOn) listOf("private") else emptyList()))
        }
    }

    /**
     * A user's or group's picture ([picture]: avatar or emblem) or cover (headerBackground) names an uploaded file;
     * [json] answers with the address under [base] that serves it, as [thumbnailKey] or headerBackgroundUrl (the
     * picture's also as the profile image of its embedded file).
     */
    private fun pictureAddresses(json: JsonObject, picture: String, thumbnailKey: String, base: String) {
        mapOf(picture to thumbnailKey, "headerBackground" to "headerBackgroundUrl").forEach { (key, urlKey) ->
            val file = json.getAsJsonObject(key)?.get("EID")?.asString ?: return@forEach
            val address = base + store.message(file).eid
            json.addProperty(urlKey, address)
            if (key == picture) json.add("_embedded", JsonObject().apply {
                add(picture, JsonObject().apply {
                    addProperty("EID", file)
                    addProperty("type", "message")
                    add("file", JsonObject().apply { add("displayUrls", JsonObject().apply { addProperty("profileImage", address) }) })
                })
            })
        }
    }

    /** The app's image loaders send no token: only the current picture or cover of [json] is served without one. */
    private fun currentPicture(json: JsonObject, picture: String, eid: String): StubResponse {
        if (listOf(picture, "headerBackground").none { json.getAsJsonObject(it)?.get("EID")?.asString == eid }) throw StubError(404, "No such image")
        val file = store.message(eid)
        return StubResponse(200, file.fileBytes ?: ByteArray(0), file.data.getAsJsonObject("file")?.get("mimeType")?.asString ?: "application/octet-stream")
    }

    private fun postableTypes(extra: List<String> = emptyList()) = JsonObject().apply {
        add("messageTypes", (listOf("update", "news", "event", "poll", "task") + extra).map { StubStore.primitive(it) }.toJsonArray())
    }

    private fun groupsCollection(list: List<JsonObject>, viewer: String, network: String, counted: (StubGroup) -> Boolean = { true }) = JsonObject().apply {
        add("_embedded", JsonObject().apply { add("groups", list.toJsonArray()) })
        val mine = store.groups.values.filter { it.networkEid == network && viewer in it.members && counted(it) }
        add("_meta", JsonObject().apply {
            addProperty("totalMemberships", mine.size)
            addProperty("numDisabledNotifications", mine.count { viewer in it.mutedBy })
        })
    }

    private fun networkRoutes() {
        route("GET", "networks") { call ->
            val mine = store.networks.keys.filter { call.me in store.networkMembers[it].orEmpty() }
            ok(JsonObject().apply {
                add("_embedded", JsonObject().apply {
                    add("networks", mine.take(call.req.qInt("limit", 1000)).map { store.networkJson(it, call.me) }.toJsonArray())
                })
                add("_pagination", JsonObject().apply { addProperty("total", mine.size) })
            })
        }
        route("GET", "networks/{n}") { call -> ok(store.networkJson(member(call), call.me)) }
        route("GET", "networks/{n}/aggregate") { call ->
            val network = member(call)
            val embed = call.req.qList("embed")
            val me = store.user(call.me)
            ok(JsonObject().apply {
                add("_embedded", JsonObject().apply {
                    add("networkProfile", store.userJson(me).apply {
                        (getAsJsonObject("_embedded") ?: JsonObject().also { add("_embedded", it) }).add("network", store.networkJson(network, me.eid))
                        activityControl(me.eid)?.let { add("activityControl", it) }
                    })
                    if ("groupTypes" in embed) add("groupTypes", store.settings["groupTypes"] ?: JsonArray())
                    if ("myGroups" in embed) {
                        add("myGroups", store.groups.values.filter { it.networkEid == network && me.eid in it.members }
                            .take(call.req.qInt("limit", 100)).map { store.groupJson(it, me.eid) }.toJsonArray())
                    }
                    if ("apps" in embed) add("apps", store.items("apps").map { app(it) }.toJsonArray())
                    if ("whoami" in embed) add("whoami", JsonObject().apply {
                        add("user", JsonObject().apply {
                            addProperty("EID", me.eid)
                            addProperty("type", "user")
                        })
                    })
                    if ("announcements" in embed) add("announcements", announcements(me.eid))
                    if ("pronounsList" in embed) add("pronounsList", store.settings["pronounsList"] ?: JsonArray())
                })
            })
        }
        route("GET", "networks/{n}/features") { call ->
            val network = member(call)
            ok(JsonObject().apply {
                add("_embedded", JsonObject().apply {
                    add("networkProfile", JsonObject().apply {
                        add("_embedded", JsonObject().apply { add("network", store.networkJson(network, call.me)) })
                    })
                })
            })
        }
        route("GET", "networks/{n}/roles") { call ->
            member(call)
            ok(JsonObject().apply {
                add("_embedded", JsonObject().apply {
                    add("roles", store.items("roles").map { role ->
                        role.deepCopy().apply {
                            addProperty("type", "role")
                            addProperty("numUsers", role.getAsJsonArray("users")?.size() ?: 0)
                            remove("users")
                        }
                    }.toJsonArray())
                })
            })
        }
        route("GET", "networks/{n}/menu") { call ->
            val network = store.networkJson(member(call), call.me)
            val features = network.getAsJsonObject("features")
            val items = mutableListOf<JsonElement>()
            fun item(name: String, path: String, title: String, feature: String?) {
                if (feature != null && features?.get(feature)?.asBoolean != true) return
                items += JsonObject().apply {
                    addProperty("type", "feature")
                    add("context", JsonObject().apply {
                        addProperty("uri", "$url$path")
                        addProperty("name", name)
                        addProperty("title", title)
                        add("icon", JsonObject().apply { addProperty("name", name) })
                    })
                }
            }
            item("tasks", "tasks", "Tasks", "task_management")
            item("groups", "groups", "Groups", null)
            item("files", "drive", "Files", null)
            item("knowledge base", "knowledge-base", "Knowledge base", "knowledge_base")
            store.items("menuItems").forEach { menuItem ->
                items += menuItem.deepCopy().apply {
                    getAsJsonObject("context")?.let { context ->
                        val uri = context.get("uri")?.asString.orEmpty()
                        if (uri.startsWith("/")) context.addProperty("uri", url.trimEnd('/') + uri)
                    }
                }
            }
            ok(JsonObject().apply { add("collection", items.toJsonArray()) })
        }
        route("GET", "networks/{n}/postable-types") { call -> member(call); ok(postableTypes()) }
        route("GET", "networks/{n}/announcements") { call ->
            member(call)
            // The list of new features holds every announcement, read or not; the aggregate only the unread ones.
            val all = page(announcements(null).toList(), call.req).toJsonArray()
            ok(JsonObject().apply { add("_embedded", JsonObject().apply { add("announcements", all) }) })
        }
        route("POST", "networks/{n}/announcements/{a}/markread") { call ->
            member(call)
            store.item("announcements", call.p("a"))
            store.seen.getOrPut(call.p("a")) { mutableSetOf() } += call.me
            StubResponse.noContent()
        }
        route("GET", "networks/{n}/spotlight") { call -> member(call); ok(spotlight(null)) }
        route("GET", "networks/{n}/settings/event-reminders") { call ->
            member(call)
            // The network's reminder options (settings "eventReminders": minutesBefore, isActive), each active as the
            // user last chose, else as the network's default.
            val chosen = store.eventReminderSettings[call.me]?.getAsJsonArray("reminders")
                ?.map { it.asJsonObject.get("minutesBefore").asInt }
            ok(JsonObject().apply {
                add("data", (store.settings["eventReminders"] as? JsonArray ?: JsonArray()).map { option ->
                    option.asJsonObject.deepCopy().apply {
                        chosen?.let { addProperty("isActive", get("minutesBefore").asInt in it) }
                    }
                }.toJsonArray())
            })
        }
        route("POST", "networks/{n}/settings/event-reminders") { call ->
            member(call)
            val body = call.req.json ?: JsonObject()
            store.eventReminderSettings[call.me] = body
            ok(JsonObject().apply { add("data", body) })
        }
        route("POST", "networks/{n}/privacy-statement/accept") { call ->
            val network = member(call)
            store.user(call.me).profile.addProperty("privacyStatementAccepted", true)
            store.accepted.getOrPut("$network/pendingPrivacyStatementPrecondition") { mutableSetOf() } += call.me
            StubResponse.noContent()
        }
        route("POST", "networks/{n}/tos/accept") { call ->
            store.accepted.getOrPut("${member(call)}/pendingTermsAndConditionsPrecondition") { mutableSetOf() } += call.me
            StubResponse.noContent()
        }
        route("GET", "networks/{n}/recipients/default") { call ->
            val network = store.network(member(call))
            ok(JsonObject().apply {
                addProperty("EID", network.get("EID").asString)
                addProperty("type", "network")
                add("name", network.get("name"))
                addProperty("hasExternalMembers", false)
                addProperty("hidden", false)
                addProperty("numMembers", store.networkMembers[call.p("n")].orEmpty().size)
            })
        }
    }

    /** Whether the group is of one of the comma-separated types ("basic" stands for the plain group types); no types: any. */
    private fun StubGroup.ofType(types: String?) =
        types?.split(',')?.let { data.get("groupType")?.asString.let { t -> t in it || "basic" in it && t in listOf("public", "private", "restricted", "secret") } } != false

    private fun groupRoutes() {
        val list: (Call) -> StubResponse = { call ->
            val network = member(call)
            val q = call.req.q("q")
            val groups = store.groups.values.filter { g ->
                g.networkEid == network && (q.isNullOrEmpty() || g.data.get("name")?.asString?.contains(q, true) == true) &&
                    (call.req.q("member") != "true" || call.me in g.members) && (call.req.q("scope") != "my_groups" || call.me in g.members) &&
                    // The structured listing holds only the viewer's own groups (the notification settings' "my" collections).
                    (!call.req.path.endsWith("groups-structured") || call.me in g.members) && g.ofType(call.req.q("type")) &&
                    (call.req.q("parent").isNullOrEmpty() || (g.data.get("parent") as? JsonObject)?.get("EID")?.asString == call.req.q("parent"))
            }.sortedBy { it.data.get("name")?.asString.orEmpty().lowercase() }
            // The meta counts the viewer's memberships of the asked types.
            ok(groupsCollection(page(groups, call.req).map { store.groupJson(it, call.me) }, call.me, network) { it.ofType(call.req.q("type")) })
        }
        route("GET", "networks/{n}/groups", handler = list)
        route("GET", "networks/{n}/groups-structured", handler = list)
        route("GET", "networks/{n}/groups/{g}") { call ->
            member(call)
            ok(store.groupJson(store.group(call.p("g")), call.me))
        }
        route("POST", "networks/{n}/groups/{g}") { call ->
            member(call)
            val group = store.group(call.p("g"))
            call.req.json?.entrySet()?.forEach { (k, v) -> if (k != "EID") group.data.add(k, v) }
            pictureAddresses(group.data, "emblem", "emblemThumbnailUrl", "${url}networks/${call.p("n")}/groups/${group.eid}/images/")
            StubResponse.noContent()
        }
        route("GET", "networks/{n}/groups/{g}/images/{f}", public = true) { call ->
            currentPicture(store.group(call.p("g")).data, "emblem", call.p("f"))
        }
        route("POST", "networks/{n}/groups/{g}/join") { call ->
            member(call)
            val group = store.group(call.p("g"))
            if (call.me in group.members) throw StubError(409, "Already a member")
            // An invitee or anyone joining a public group becomes a member; a private or restricted group gets a request.
            val role = if (group.pending.remove(call.me) == "invitee" || group.data.get("groupType")?.asString !in listOf("private", "restricted")) "member" else "wannabee"
            if (role == "member") {
                group.members[call.me] = role
                socket.membership(group.networkEid, call.me, group.eid, "create", "member")
            } else group.pending[call.me] = role
            // The app reads the new role from the answer's data.
            feedback(group.eid, JsonObject().apply { addProperty("role", role) })
        }
        route("POST", "networks/{n}/groups/{g}/leave") { call ->
            member(call)
            // Leaving also declines an invitation or withdraws a request.
            val group = store.group(call.p("g"))
            if (group.members.remove(call.me) == null && group.pending.remove(call.me) == null) throw StubError(409, "Not a member")
            socket.membership(call.p("n"), call.me, call.p("g"), "delete", "member")
            StubResponse.noContent()
        }
        route("GET", "networks/{n}/groups/{g}/users") { call ->
            val network = member(call)
            // The network's EID in the group's place stands for all of the network's members.
            val members = if (call.p("g") == network) store.networkMembers[network].orEmpty() else store.group(call.p("g")).members.keys
            val q = call.req.q("q")
            val users = members.map { store.user(it) }
                .filter { q.isNullOrEmpty() || it.fullName.contains(q, true) }
            ok(store.userPage(users, call.req.qInt("offset", 0), call.req.qInt("limit", 20)))
        }
        route("POST", "networks/{n}/groups/{g}/emblem/reset") { call ->
            member(call)
            store.group(call.p("g")).data.apply { remove("emblem"); remove("emblemThumbnailUrl"); remove("_embedded") }
            StubResponse.noContent()
        }
        route("GET", StubStore.DEFAULT_EMBLEM_PATH, public = true) { _ ->
            StubResponse(200, VallelixStubServer::class.java.getResourceAsStream("default_emblem.png")!!.use { it.readBytes() }, "image/png")
        }
        route("POST", "networks/{n}/groups/{g}/background/reset") { call ->
            member(call)
            store.group(call.p("g")).data.apply { remove("headerBackground"); remove("headerBackgroundUrl") }
            StubResponse.noContent()
        }
        route("POST", "networks/{n}/groups/{g}/enable-notifications") { call ->
            member(call); store.group(call.p("g")).mutedBy.remove(call.me); StubResponse.noContent()
        }
        route("POST", "networks/{n}/groups/{g}/disable-notifications") { call ->
            member(call); store.group(call.p("g")).mutedBy.add(call.me); StubResponse.noContent()
        }
        route("POST", "networks/{n}/groups/enable-notifications") { call ->
            val network = member(call)
            store.groups.values.filter { it.networkEid == network && it.ofType(call.req.q("type")) }.forEach { it.mutedBy.remove(call.me) }
            StubResponse.noContent()
        }
        route("POST", "networks/{n}/groups/disable-notifications") { call ->
            val network = member(call)
            store.groups.values.filter { it.networkEid == network && call.me in it.members && it.ofType(call.req.q("type")) }.forEach { it.mutedBy.add(call.me) }
            StubResponse.noContent()
        }
        route("GET", "networks/{n}/groups/{g}/postable-types") { call -> member(call); store.group(call.p("g")); ok(postableTypes()) }
        route("GET", "networks/{n}/groups/{g}/spotlight") { call ->
            member(call); store.group(call.p("g")); ok(spotlight(call.p("g")))
        }
    }

    // ---- messages

    /** Stores a new message of any type from a create request and returns it. */
    private fun createMessage(network: String, author: String, body: JsonObject, defaultType: String): StubMessage {
        val eid = store.newEid("msg-")
        val now = System.currentTimeMillis()
        val data = JsonObject()
        body.entrySet().forEach { (key, value) ->
            when (key) {
                "EID", "eid", "recipient", "recipients", "parent", "parentCommentEID", "attachments", "images",
                "videos", "files", "headerBackground", "tags" -> Unit
                else -> data.add(key, value)
            }
        }
        plainBodyFromMarkdown(data, body)
        data.addProperty("EID", eid)
        data.addProperty("type", "message")
        if (!data.has("messageType")) data.addProperty("messageType", defaultType)
        if (!data.has("status")) data.addProperty("status", "published")
        if (!data.has("commentable")) data.addProperty("commentable", true)
        if (!data.has("reactable")) data.addProperty("reactable", true)
        data.addProperty("created", StubStore.formatDate(now))
        data.addProperty("createdAt", StubStore.formatDate(now))
        data.addProperty("modifiedAt", StubStore.formatDate(now))
        data.addProperty("publishedAt", StubStore.formatDate(now))
        val recipients = mutableListOf<JsonElement>()
        body.get("recipient")?.takeIf { it.isJsonObject }?.let { recipients += it }
        body.get("recipients")?.takeIf { it.isJsonArray }?.let { recipients.addAll(it.asJsonArray) }
        if (recipients.isEmpty() && !body.has("parent")) {
            recipients += JsonObject().apply {
                addProperty("EID", network)
                addProperty("type", "network")
            }
        }
        data.add("recipients", recipients.map { r ->
            val obj = r.asJsonObject
            val rEid = obj.get("EID")?.asString ?: obj.get("eid")?.asString ?: throw StubError(400, "recipient without EID")
            store.recipientJson(rEid, obj.get("type")?.asString)
        }.toJsonArray())
        body.get("parent")?.takeIf { it.isJsonObject }?.asJsonObject?.get("EID")?.asString?.let {
            store.message(it)
            data.addProperty("parentEid", it)
        }
        body.get("parentCommentEID")?.takeIf { !it.isJsonNull }?.asString?.let {
            store.message(it)
            data.addProperty("parentCommentEid", it)
            data.add("parentComment", JsonObject().apply {
                addProperty("EID", it)
                addProperty("messageType", store.message(it).messageType)
            })
        }
        data.getAsJsonArray("answers")?.let { answers ->
            data.add("answers", answers.map { a ->
                JsonObject().apply {
                    addProperty("EID", store.newEid("answer-"))
                    addProperty("title", a.asJsonObject.get("title")?.asString.orEmpty())
                }
            }.toJsonArray())
        }
        if (data.get("messageType").asString == "task") {
            data.addProperty("completed", false)
            data.addProperty("participantsCount", recipients.size)
        }
        body.get("event")?.takeIf { it.isJsonObject }?.let { data.add("event", store.eventFromRequest(it.asJsonObject, null)) }
        embedAttachments(data, body)
        splitEventBody(data)
        val message = StubMessage(eid, network, author, data)
        message.subscribers += author
        store.messages[eid] = message
        socket.timeline(message, "create")
        val parent = message.parentEid?.let { store.messages[it] }
        if (parent != null) {
            parent.subscribers.forEach { store.alert(it, if (it == parent.authorEid) "new_comment" else "also_commented", author, message) }
        } else {
            val alertType = mapOf("task" to "task_created", "event" to "event_invitation", "poll" to "poll_created")[message.messageType]
            if (alertType != null) addresseesOf(message).forEach { store.alert(it, alertType, author, message) }
        }
        mentionedUsers(body).forEach { store.alert(it, "mention", author, message) }
        return message
    }

    /** An event's description is posted as HTML under "body": it is kept as htmlBody and answered as text in body. */
    private fun splitEventBody(data: JsonObject) {
        if (data.get("messageType")?.asString != "event") return
        val html = data.get("body")?.takeIf { it.isJsonPrimitive }?.asString ?: return
        data.addProperty("htmlBody", html)
        data.addProperty("body", html.replace(Regex("(?i)<br\\s*/?>|</p>\\s*(?=.)"), "\n").replace(Regex("<[^>]*>"), "")
            .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'")
            .replace("&amp;", "&").trim())
    }

    /** Resolves the attachment EIDs of a create or edit request into the uploaded files. */
    private fun embedAttachments(data: JsonObject, body: JsonObject) {
        val embedded = data.getAsJsonObject("_embedded") ?: JsonObject()
        var count = 0
        listOf("attachments", "images", "videos", "files").forEach { key ->
            store.attachmentList(body.get(key))?.let {
                embedded.add(key, it)
                count += it.size()
            }
        }
        body.get("headerBackground")?.takeIf { it.isJsonObject }?.asJsonObject?.get("EID")?.asString?.let { eid ->
            store.messages[eid]?.let { file ->
                embedded.add("headerImage", file.data.deepCopy())
                data.addProperty("headerBackgroundUrl", file.data.getAsJsonObject("file")?.get("fileUrl")?.asString)
            }
        }
        body.get("tags")?.takeIf { it.isJsonArray }?.let { tags ->
            embedded.add("tags", tags.asJsonArray.map { t ->
                val eid = t.asJsonObject.get("EID")?.asString
                store.items("tags").firstOrNull { it.get("EID").asString == eid } ?: throw StubError(400, "Unknown tag $eid")
            }.toJsonArray())
        }
        if (count > 0) {
            data.addProperty("attachmentsCount", count)
            data.addProperty("imagesCount", embedded.getAsJsonArray("images")?.size() ?: 0)
            data.addProperty("filesCount", embedded.getAsJsonArray("files")?.size() ?: 0)
        }
        if (embedded.size() > 0) data.add("_embedded", embedded)
    }

    /** Applies an edit (JSON body or form fields) to a stored message. */
    private fun editMessage(call: Call, message: StubMessage) {
        val json = call.req.json
        if (json != null) {
            json.entrySet().forEach { (key, value) ->
                when (key) {
                    "EID", "eid", "type", "recipient", "recipients", "parent", "parentCommentEID", "attachments", "images",
                    "videos", "files", "headerBackground", "tags", "answers" -> Unit
                    "event" -> if (value.isJsonObject) {
                        message.data.add("event", store.eventFromRequest(value.asJsonObject, message.data.getAsJsonObject("event")))
                    }
                    else -> message.data.add(key, value)
                }
            }
            json.getAsJsonArray("answers")?.let { answers ->
                message.data.add("answers", answers.map { a ->
                    val obj = a.asJsonObject
                    JsonObject().apply {
                        addProperty("EID", obj.get("EID")?.takeIf { !it.isJsonNull }?.asString ?: store.newEid("answer-"))
                        addProperty("title", obj.get("title")?.asString.orEmpty())
                    }
                }.toJsonArray())
            }
            embedAttachments(message.data, json)
            plainBodyFromMarkdown(message.data, json)
            if (json.has("body")) splitEventBody(message.data)
        }
        call.req.form.forEach { (key, value) ->
            when (value) {
                "true", "false" -> message.data.addProperty(key, value == "true")
                else -> message.data.addProperty(key, value)
            }
        }
        val now = StubStore.formatDate(System.currentTimeMillis())
        if (json != null) message.data.addProperty("lastEdited", now) // a form's setting is no edit
        message.data.addProperty("modifiedAt", now)
    }

    private fun messageAction(path: String, action: (Call, StubMessage) -> Unit) {
        route("POST", "networks/{n}/messages/{m}/$path") { call ->
            member(call)
            action(call, store.message(call.p("m")))
            StubResponse.noContent()
        }
    }

    /** The message list filters of GET messages: parent, parent folder, type and status. */
    private fun filterMessages(call: Call, network: String): List<StubMessage> {
        val req = call.req
        var list = store.visibleMessages(network)
        conversationFilter(call, network)?.let { return it }
        val parent = req.q("parent")
        val parentComment = req.q("parentComment") ?: req.q("parent_comment") ?: req.q("parentCommentEID")
        val folder = req.q("parent_folder")
        list = when {
            parentComment != null -> list.filter { it.parentCommentEid == parentComment }
            parent != null -> list.filter { it.parentEid == parent && it.parentCommentEid == null }
            folder != null -> {
                fun file(m: StubMessage, key: String) = m.data.getAsJsonObject("file")?.get(key)?.asString
                fun inFolders(m: StubMessage, eids: Set<String>) = m.messageType == "file" && m.data.get("parentFolder")?.asString in eids
                val folders = mutableSetOf(folder)
                // include_subfolders also looks in the folders below, a level a round until none is new.
                if (req.qBool("include_subfolders") == true) {
                    while (folders.addAll(list.filter { inFolders(it, folders) && file(it, "fileType") == "folder" }.map { it.eid })) Unit
                }
                // A search (q) keeps the files and folders whose name holds it.
                val q = req.q("q")?.takeIf { it.isNotEmpty() }
                list.filter { inFolders(it, folders) && (q == null || file(it, "filename")?.contains(q, ignoreCase = true) == true) }
            }
            else -> list.filter { it.parentEid == null && it.messageType != "file" }
        }
        val types = req.qList("type") + req.qList("messageType")
        if (types.isNotEmpty()) list = list.filter { it.messageType in types }
        req.q("status")?.let { status -> list = list.filter { it.data.get("status")?.asString == status } }
        // Comments read oldest first, every other list newest first.
        return if (parent != null || parentComment != null) list.sortedBy { it.createdMillis } else list.sortedByDescending { it.createdMillis }
    }

    private fun messageRoutes() {
        route("POST", "networks/{n}/messages") { call ->
            val network = member(call)
            val body = call.req.json ?: throw StubError(400, "Message body required")
            messageAnswer(createMessage(network, call.me, body, "update"))
        }
        route("GET", "networks/{n}/messages") { call ->
            val network = member(call)
            val list = filterMessages(call, network)
            ok(store.messagesCollection(page(list, call.req).map { store.messageJson(it, call.me) }, list.size))
        }
        route("GET", "networks/{n}/messages/{m}") { call ->
            member(call)
            val message = store.message(call.p("m"))
            ok(store.messageJson(message, call.me).apply {
                // A comment's post, when asked for (a comment's push opens the post it is on).
                if ("parent" in call.req.qList("embed")) message.parentEid?.let {
                    getAsJsonObject("_embedded").add("parent", store.messageJson(store.message(it), call.me))
                }
            })
        }
        route("POST", "networks/{n}/messages/{m}") { call ->
            member(call)
            val message = store.message(call.p("m"))
            if (message.authorEid != call.me) throw StubError(403, "Only the author may edit the message")
            if (call.req.json != null) message.versions += message.data.deepCopy() // an edit, not a form's setting
            editMessage(call, message)
            eidAnswer(message.eid)
        }
        route("DELETE", "networks/{n}/messages/{m}") { call ->
            member(call)
            val message = store.message(call.p("m"))
            if (message.authorEid != call.me) throw StubError(403, "Only the author may delete the message")
            message.deleted = true
            socket.timeline(message, "delete")
            StubResponse.noContent()
        }
        route("POST", "networks/{n}/messages/{m}/undelete") { call ->
            member(call)
            val message = store.messages[call.p("m")] ?: throw StubError(404, "Message ${call.p("m")} not found")
            message.deleted = false
            StubResponse.noContent()
        }
        route("GET", "networks/{n}/messages/{m}/history") { call ->
            member(call)
            val message = store.message(call.p("m"))
            val earlier = message.versions.reversed().map { store.messageJson(StubMessage(message.eid, message.networkEid, message.authorEid, it), call.me) }
            ok(store.messagesCollection(listOf(store.messageJson(message, call.me)) + earlier, 1 + earlier.size))
        }
        messageAction("read") { call, m -> m.readers += call.me }
        messageAction("markread") { call, m -> m.readers += call.me }
        messageAction("markacknowledged") { call, m -> m.readers += call.me; m.acknowledgers += call.me }
        messageAction("like") { call, m -> m.reactions[call.me] = "like"; store.alert(m.authorEid, "like", call.me, m) }
        messageAction("unlike") { call, m -> m.reactions.remove(call.me) }
        messageAction("react") { call, m -> m.reactions[call.me] = call.req.field("type") ?: "like"; store.alert(m.authorEid, "like", call.me, m) }
        messageAction("unreact") { call, m -> m.reactions.remove(call.me) }
        messageAction("subscribe") { call, m -> m.subscribers += call.me }
        messageAction("unsubscribe") { call, m -> m.subscribers -= call.me }
        messageAction("report") { _, _ -> }
        messageAction("rsvp") { call, m ->
            val status = call.req.field("status") ?: throw StubError(400, "status required")
            if (status !in listOf("yes", "no", "maybe", "unspecified")) throw StubError(400, "Unknown rsvp status $status")
            m.rsvps[call.me] = status
        }
        messageAction("cancel") { _, m -> m.data.getAsJsonObject("event")?.addProperty("canceled", true) }
        messageAction("reinstate") { _, m -> m.data.getAsJsonObject("event")?.addProperty("canceled", false) }
        val likers: (Call) -> StubResponse = { call ->
            member(call)
            val message = store.message(call.p("m"))
            val type = call.req.q("reactionType")
            val eids = message.reactions.filter { type == null || it.value == type }.keys
            ok(store.userPage(eids.map { store.user(it) }, call.req.qInt("offset", 0), call.req.qInt("limit", 20)))
        }
        route("GET", "networks/{n}/messages/{m}/likers", handler = likers)
        route("GET", "networks/{n}/messages/{m}/reactors", handler = likers)
        val addressees: (Call) -> StubResponse = { call ->
            member(call)
            val message = store.message(call.p("m"))
            val read = call.req.qBool("read")
            val acknowledged = call.req.qBool("acknowledged")
            val completed = call.req.qBool("completed")
            val eids = addresseesOf(message).filter { read == null || (it in message.readers) == read }
                .filter { acknowledged == null || (it in message.acknowledgers) == acknowledged }
                .filter { completed == null || store.taskCompleted(message, it) == completed }
            ok(store.userPage(eids.map { store.user(it) }, call.req.qInt("offset", 0), call.req.qInt("limit", 20)))
        }
        route("GET", "networks/{n}/messages/{m}/addressees", handler = addressees)
        route("GET", "networks/{n}/messages/{m}/assignees", handler = addressees)
        route("GET", "networks/{n}/messages/{m}/audience") { call ->
            member(call)
            val message = store.message(call.p("m"))
            val rsvp = call.req.q("rsvp")
            val eids = addresseesOf(message).filter { rsvp.isNullOrEmpty() || (message.rsvps[it] ?: "unspecified") == rsvp }
            val page = store.userPage(eids.map { store.user(it) }, call.req.qInt("offset", 0), call.req.qInt("limit", 20))
            page.getAsJsonObject("_embedded").getAsJsonArray("users").forEach {
                val user = it.asJsonObject
                user.add("_meta", JsonObject().apply {
                    addProperty("rsvp", message.rsvps[user.get("EID").asString] ?: "unspecified")
                })
            }
            ok(page)
        }
        route("GET", "networks/{n}/messages/{m}/recipients") { call ->
            member(call)
            val message = store.message(call.p("m"))
            val all = message.recipientEids.map { store.recipientJson(it, null) }
            ok(JsonObject().apply {
                add("_embedded", JsonObject().apply { add("recipients", page(all, call.req).toJsonArray()) })
                add("_pagination", JsonObject().apply { addProperty("total", all.size) })
            })
        }
        route("GET", "networks/{n}/timeline") { call ->
            val network = member(call)
            val req = call.req
            var list = store.visibleMessages(network).filter {
                it.parentEid == null && it.messageType != "file" &&
                    (it.data.get("status")?.asString ?: "published") == "published"
            }
            req.q("group")?.let { g -> list = list.filter { g in it.recipientEids } }
            req.q("user")?.let { u -> list = list.filter { it.authorEid == u || u in it.recipientEids } }
            val types = req.qList("type")
            if (types.isNotEmpty()) list = list.filter { it.messageType in types }
            StubStore.parseDate(req.q("before"))?.let { before -> list = list.filter { it.createdMillis < before } }
            StubStore.parseDate(req.q("after"))?.let { after -> list = list.filter { it.createdMillis > after } }
            val sorted = list.sortedWith(compareByDescending<StubMessage> { it.eid in store.pinned }.thenByDescending { it.createdMillis })
            ok(store.messagesCollection(sorted.take(req.qInt("limit", 10)).map { store.messageJson(it, call.me) }, sorted.size))
        }
        route("GET", "networks/{n}/pinned-messages") { call ->
            val network = member(call)
            val group = call.req.q("group")
            val list = store.pinned.keys.mapNotNull { store.messages[it] }
                .filter { !it.deleted && it.networkEid == network && (group == null || group in it.recipientEids) }
            ok(JsonObject().apply {
                add("_embedded", JsonObject().apply {
                    add("messages", list.map { store.messageJson(it, call.me) }.toJsonArray())
                })
            })
        }
        route("POST", "networks/{n}/pin") { call ->
            member(call)
            val body = call.req.json ?: throw StubError(400, "Pin body required")
            val message = store.message(body.get("messageEID")?.asString ?: throw StubError(400, "messageEID required"))
            // One post is pinned per audience: a pin replaces the one pinned to the same recipient, as the app warns.
            store.pinned.keys.filter { it != message.eid && store.messages[it]?.recipientEids.orEmpty().any { r -> r in message.recipientEids } }
                .forEach { eid ->
                    store.pinned.remove(eid)
                    store.messages[eid]?.let { it.data.getAsJsonObject("_embedded")?.remove("pinner"); socket.timeline(it, "unpin") }
                }
            // A pin without an end has no "until": the app's date adapter reads no null there.
            store.pinned[message.eid] = JsonObject().apply { body.get("until")?.takeIf { !it.isJsonNull }?.let { add("until", it) } }
            message.data.getAsJsonObject("_embedded")?.remove("pinner")
            val embedded = message.data.getAsJsonObject("_embedded") ?: JsonObject().also { message.data.add("_embedded", it) }
            embedded.add("pinner", store.userJson(store.user(call.me)))
            socket.timeline(message, "pin")
            StubResponse.noContent()
        }
        route("POST", "networks/{n}/unpin") { call ->
            member(call)
            val eid = call.req.json?.get("messageEID")?.asString ?: throw StubError(400, "messageEID required")
            if (store.pinned.remove(eid) == null) throw StubError(404, "Message $eid is not pinned")
            store.messages[eid]?.let { it.data.getAsJsonObject("_embedded")?.remove("pinner"); socket.timeline(it, "unpin") }
            StubResponse.noContent()
        }
        route("POST", "networks/{n}/news/{m}/duplicate") { call ->
            val network = member(call)
            val original = store.message(call.p("m"))
            val copy = createMessage(network, call.me, original.data.deepCopy().apply {
                add("recipients", original.data.getAsJsonArray("recipients"))
                addProperty("status", "draft")
            }, original.messageType)
            eidAnswer(copy.eid)
        }
    }

    /** The users a message reaches: users named directly plus members of the groups or network named. */
    private fun addresseesOf(message: StubMessage): List<String> = store.addressees(message)

    private fun taskRoutes() {
        fun tasks(call: Call, mine: Boolean): StubResponse {
            val network = member(call)
            val req = call.req
            val who = req.q("assignee") ?: req.q("user") ?: call.me
            var list = store.visibleMessages(network).filter { it.messageType == "task" }
            list = if (mine) list.filter { who in addresseesOf(it) } else list.filter { who !in addresseesOf(it) }
            req.q("author")?.let { a -> list = list.filter { it.authorEid == a } }
            req.q("assignedBy")?.let { a -> list = list.filter { it.authorEid == a } }
            req.qList("authors").takeIf { it.isNotEmpty() }?.let { a -> list = list.filter { it.authorEid in a } }
            req.qList("tags").takeIf { it.isNotEmpty() }?.let { g ->
                list = list.filter { t -> t.data.getAsJsonObject("_embedded")?.getAsJsonArray("tags")?.any { it.asJsonObject.get("EID").asString in g } == true }
            }
            req.qList("recipients").takeIf { it.isNotEmpty() }?.let { r -> list = list.filter { t -> t.recipientEids.any { it in r } } }
            req.qList("assignees").takeIf { it.isNotEmpty() }?.let { a -> list = list.filter { t -> (addresseesOf(t) + t.recipientEids).any { it in a } } }
            req.q("excludeRecipient")?.let { r -> list = list.filter { r !in it.recipientEids } }
            req.qBool("completed")?.let { c -> list = list.filter { store.taskCompleted(it, who) == c } }
            // The tasks list sends its due-date range as startsAfter/startsBefore, the older lists as dueDateFrom/dueDateTo.
            val from = StubStore.parseDate(req.q("dueDateFrom") ?: req.q("startsAfter"))
            val to = StubStore.parseDate(req.q("dueDateTo") ?: req.q("startsBefore"))
            val noDue = req.qBool("dueDateNone") ?: false
            if (from != null || to != null || noDue) {
                list = list.filter {
                    val due = StubStore.parseDate(it.data.get("dueDate")?.takeIf { d -> !d.isJsonNull }?.asString)
                    (due == null && noDue) || (due != null && (from == null || due >= from) && (to == null || due <= to))
                }
            }
            val sorted = if (req.query.keys.any { it.startsWith("sort[dueDate]") }) {
                list.sortedBy { StubStore.parseDate(it.data.get("dueDate")?.takeIf { d -> !d.isJsonNull }?.asString) ?: Long.MAX_VALUE }
            } else {
                list.sortedByDescending { it.createdMillis }
            }
            return ok(store.messagesCollection(page(sorted, req).map { store.messageJson(it, call.me) }, sorted.size))
        }
        route("GET", "networks/{n}/tasks/my") { call -> tasks(call, mine = true) }
        route("GET", "networks/{n}/tasks/other") { call -> tasks(call, mine = false) }
        fun complete(call: Call, done: Boolean): StubResponse {
            member(call)
            val task = store.message(call.p("m"))
            if (task.messageType != "task") throw StubError(400, "Not a task")
            if (task.data.get("taskType")?.asString == "split") {
                if (done) task.completions[call.me] = StubStore.formatDate(System.currentTimeMillis()) else task.completions.remove(call.me)
                return StubResponse.noContent()
            }
            task.data.addProperty("completed", done)
            if (done) {
                task.data.addProperty("completedAt", StubStore.formatDate(System.currentTimeMillis()))
                val embedded = task.data.getAsJsonObject("_embedded") ?: JsonObject().also { task.data.add("_embedded", it) }
                embedded.add("completedBy", store.userJson(store.user(call.me)))
            } else {
                task.data.remove("completedAt")
                task.data.getAsJsonObject("_embedded")?.remove("completedBy")
            }
            return StubResponse.noContent()
        }
        route("POST", "networks/{n}/messages/{m}/complete") { call -> complete(call, true) }
        route("POST", "networks/{n}/messages/{m}/uncomplete") { call -> complete(call, false) }
        route("GET", "networks/{n}/messages/{m}/groupmessages") { call ->
            member(call)
            val task = store.message(call.p("m"))
            val list = store.visibleMessages(call.p("n")).filter { it.parentEid == task.eid && it.messageType == "task" }
            ok(store.messagesCollection(page(list, call.req).map { store.messageJson(it, call.me) }, list.size))
        }
    }

    private fun pollRoutes() {
        route("POST", "networks/{n}/polls") { call ->
            val network = member(call)
            val body = call.req.json ?: throw StubError(400, "Poll body required")
            eidAnswer(createMessage(network, call.me, body, "poll").eid)
        }
        fun poll(call: Call): StubMessage {
            member(call)
            return store.message(call.p("p")).takeIf { it.messageType == "poll" } ?: throw StubError(404, "Poll ${call.p("p")} not found")
        }
        route("GET", "networks/{n}/polls/{p}") { call -> ok(store.messageJson(poll(call), call.me)) }
        route("POST", "networks/{n}/polls/{p}") { call ->
            val poll = poll(call)
            if (poll.authorEid != call.me) throw StubError(403, "Only the author may edit the poll")
            editMessage(call, poll)
            eidAnswer(poll.eid)
        }
        route("POST", "networks/{n}/polls/{p}/vote") { call ->
            val poll = poll(call)
            if (poll.data.get("ended")?.asBoolean == true) throw StubError(409, "The poll has ended")
            val answer = call.req.field("answerEID") ?: throw StubError(400, "answerEID required")
            if (poll.data.getAsJsonArray("answers")?.none { it.asJsonObject.get("EID").asString == answer } != false) {
                throw StubError(400, "Unknown answer $answer")
            }
            poll.votes[call.me] = answer
            StubResponse.noContent()
        }
        route("POST", "networks/{n}/polls/{p}/unvote") { call -> poll(call).votes.remove(call.me); StubResponse.noContent() }
        route("POST", "networks/{n}/polls/{p}/end") { call -> poll(call).data.addProperty("ended", true); StubResponse.noContent() }
        route("POST", "networks/{n}/polls/{p}/reactivate") { call -> poll(call).data.addProperty("ended", false); StubResponse.noContent() }
        route("POST", "networks/{n}/polls/{p}/lock") { call -> poll(call).data.addProperty("locked", true); StubResponse.noContent() }
        route("POST", "networks/{n}/polls/{p}/unlock") { call -> poll(call).data.addProperty("locked", false); StubResponse.noContent() }
    }

    private fun eventRoutes() {
        fun events(call: Call, past: Boolean): StubResponse {
            val network = member(call)
            val req = call.req
            val cut = StubStore.parseDate(if (past) req.q("start_before_or_at") else req.q("start_from")) ?: System.currentTimeMillis()
            val all = store.visibleMessages(network).filter { it.messageType == "event" }
                .mapNotNull { m -> StubStore.eventStart(m)?.let { m to it } }
                .filter { (_, start) -> if (past) start <= cut else start >= cut }
                .let { list -> if (past) list.sortedByDescending { it.second } else list.sortedBy { it.second } }
                .map { it.first }
            val lastSeen = req.q("last_seen_eid")
            val rest = if (lastSeen.isNullOrEmpty()) all else all.dropWhile { it.eid != lastSeen }.drop(1)
            return ok(store.messagesCollection(rest.take(req.qInt("limit", 20)).map { store.messageJson(it, call.me) }, all.size))
        }
        route("GET", "networks/{n}/events") { call -> events(call, past = false) }
        route("GET", "networks/{n}/events/past") { call -> events(call, past = true) }
        route("POST", "networks/{n}/events/{m}/reminders") { call ->
            member(call)
            val event = store.message(call.p("m"))
            val body = call.req.json ?: JsonObject()
            val reminders = body.getAsJsonArray("reminders") ?: JsonArray()
            val meta = event.data.getAsJsonObject("_reminders") ?: JsonObject().also { event.data.add("_reminders", it) }
            meta.add(call.me, reminders)
            ok(JsonObject().apply { add("data", JsonObject().apply { add("reminders", reminders) }) })
        }
    }

    private fun fileRoutes() {
        route("POST", "networks/{n}/files") { call ->
            val network = member(call)
            val filePart = call.req.parts.firstOrNull { it.fileName != null } ?: call.req.parts.firstOrNull()
                ?: throw StubError(400, "No file part")
            // The app sends the name URI-encoded in the header (plain in the part).
            val name = call.req.headers["x-file-name"]?.let { java.net.URLDecoder.decode(it, "UTF-8") } ?: filePart.fileName ?: "file"
            val eid = store.newEid("file-")
            val now = StubStore.formatDate(System.currentTimeMillis())
            val fileUrl = "${url}networks/$network/files/$eid/content"
            val mimeType = filePart.contentType ?: "application/octet-stream"
            val data = JsonObject().apply {
                addProperty("EID", eid)
                addProperty("type", "message")
                addProperty("messageType", "file")
                addProperty("created", now)
                addProperty("createdAt", now)
                addProperty("modifiedAt", now)
                add("file", JsonObject().apply {
                    addProperty("filename", name)
                    addProperty("extension", name.substringAfterLast('.', ""))
                    addProperty("mimeType", mimeType)
                    addProperty("size", filePart.bytes.size.toLong())
                    addProperty("fileUrl", fileUrl)
                    addProperty("fileType", "file")
                    add("displayUrls", JsonObject().apply {
                        listOf("attachment", "lightboxPreview", "timelinePreviewSmall", "timelinePreviewLarge",
                            "androidTimelineHdpi", "profileImage").forEach { addProperty(it, fileUrl) }
                    })
                })
                call.req.parts.filter { it !== filePart }.forEach { part -> addProperty(part.name, part.text) }
                if (!has("parentFolder")) addProperty("parentFolder", store.network(network).get("rootFolderEid").asString)
            }
            val message = StubMessage(eid, network, call.me, data)
            message.fileBytes = filePart.bytes
            store.messages[eid] = message
            eidAnswer(eid, "ok")
        }
        route("GET", "networks/{n}/files/{f}/content", public = true) { call ->
            // The app's image loaders send no token: a file's address, handed out only to members, serves it without one.
            if (call.viewer != null) member(call)
            val file = store.message(call.p("f")).takeIf { it.networkEid == call.p("n") } ?: throw StubError(404, "No such file")
            StubResponse(200, file.fileBytes ?: ByteArray(0), file.data.getAsJsonObject("file")?.get("mimeType")?.asString ?: "application/octet-stream")
        }
        route("GET", "networks/{n}/recentfiles") { call ->
            val network = member(call)
            val q = call.req.q("q")
            val list = store.visibleMessages(network).filter {
                it.messageType == "file" &&
                    (q.isNullOrEmpty() || it.data.getAsJsonObject("file")?.get("filename")?.asString?.contains(q, true) == true)
            }.sortedByDescending { it.createdMillis }
            ok(store.messagesCollection(page(list, call.req).map { store.messageJson(it, call.me) }, list.size))
        }
        route("POST", "networks/{n}/attachments/{a}/duplicate") { call ->
            val network = member(call)
            val original = store.message(call.p("a"))
            val eid = store.newEid("file-")
            val copy = StubMessage(eid, network, call.me, original.data.deepCopy().apply { addProperty("EID", eid) })
            copy.fileBytes = original.fileBytes
            store.messages[eid] = copy
            eidAnswer(eid)
        }
    }

    /**
     * Global search: for each result list named in embed (users, messages:<type>, messages:file:<kind>,
     * groups:<kind>, knowledge_base_articles), the matches of q in names, titles, bodies and file names; _meta counts every
     * match, _embedded holds one page (limit / limit[key], offset[key]); a comment carries its parent message when
     * messages:comment.parent is embedded.
     */
    private fun searchRoutes() {
        route("GET", "networks/{n}/search") { call ->
            val network = member(call)
            val req = call.req
            val q = req.q("q")?.trim().orEmpty()
            if (q.isEmpty()) throw StubError(400, "q required")
            fun has(vararg values: String?) = values.any { it?.contains(q, ignoreCase = true) == true }
            fun text(m: StubMessage, key: String) = m.data.get(key)?.takeIf { it.isJsonPrimitive }?.asString
            fun fileKind(m: StubMessage): String {
                val mime = m.data.getAsJsonObject("file")?.get("mimeType")?.asString.orEmpty()
                return when {
                    mime.startsWith("image/") -> "image"
                    mime.startsWith("video/") -> "video"
                    else -> "document"
                }
            }
            val messages = store.visibleMessages(network)
            // A nested embed ("messages:comment.parent") also asks for its list ("messages:comment").
            val embeds = req.qList("embed")
            val keys = embeds.map { it.substringBefore('.') }.distinct()
            val meta = JsonObject()
            val embedded = JsonObject()
            keys.forEach { key ->
                val hits: List<JsonElement> = when {
                    key == "users" -> store.networkMembers[network].orEmpty().map { store.user(it) }
                        .filter { has(it.fullName) }.sortedBy { it.fullName.lowercase() }.map { store.userJson(it) }
                    key.startsWith("messages:file:") -> messages.filter {
                        it.messageType == "file" && fileKind(it) == key.removePrefix("messages:file:") &&
                            has(it.data.getAsJsonObject("file")?.get("filename")?.asString)
                    }.sortedByDescending { it.createdMillis }.map { store.messageJson(it, call.me) }
                    key.startsWith("messages:") -> messages.filter {
                        val type = key.removePrefix("messages:")
                        (if (type == "comment") it.parentEid != null else it.parentEid == null && it.messageType == type) &&
                            has(text(it, "title"), text(it, "body"), text(it, "markdownBody"))
                    }.sortedByDescending { it.createdMillis }.map { m ->
                        store.messageJson(m, call.me).also { json ->
                            m.parentEid?.takeIf { "$key.parent" in embeds }?.let { json.getAsJsonObject("_embedded").add("parent", store.messageJson(store.message(it), call.me)) }
                        }
                    }
                    key.startsWith("groups:") -> store.groups.values.filter {
                        val kind = key.removePrefix("groups:")
                        val groupType = it.data.get("groupType")?.asString ?: "basic"
                        it.networkEid == network && (groupType == kind || (kind == "any_department" && groupType.endsWith("department")) ||
                            (kind == "basic" && groupType in listOf("public", "private", "restricted", "secret"))) &&
                            has(it.data.get("name")?.asString)
                    }.map { store.groupJson(it, call.me) }
                    key == "knowledge_base_articles" -> store.items("knowledgeBasePages").filter {
                        it.get("status")?.asString == "published" && has(it.get("title")?.asString, it.get("body")?.asString)
                    }.map { pageJson(it) }
                    else -> emptyList()
                }
                meta.addProperty(key, hits.size)
                val offset = req.qInt("offset[$key]", 0)
                val limit = req.q("limit[$key]")?.toIntOrNull() ?: req.qInt("limit", 10)
                embedded.add(key, hits.drop(offset).take(limit).toJsonArray())
            }
            ok(JsonObject().apply {
                add("_meta", JsonObject().apply { add("numberOfHits", meta) })
                add("_embedded", embedded)
            })
        }
    }

    companion object {
        const val TEST_USERNAME = "test.user@vallelix.test"
        const val TEST_PASSWORD = "test-password"

        /** Wrong passwords in a row that lock a login, and the seconds it stays locked. */
        const val MAX_FAILED_LOGINS = 5
        const val LOGIN_LOCK_SECONDS = 30

        /** The system property naming a JSON file of content to load at construction (see loadContent). */
        const val CONTENT_PROPERTY = "vallelix.stub.content"

        /** The API version in the app's Accept header (DefaultHeaderInterceptor). */
        private val API_VERSION = Regex("application/vnd\\.vallelix\\.api-v([0-9][0-9.]*)\\+json")
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

        /** Compares dotted version numbers part by part ("2026.1.0" against "2025.12"). */
        internal fun compareVersions(a: String, b: String): Int {
            val x = a.split('.').map { it.toIntOrNull() ?: 0 }
            val y = b.split('.').map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(x.size, y.size)) {
                val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
                if (c != 0) return c
            }
            return 0
        }

        /** The seeded network's feature switches, as FeaturesResponse names them. */
        private val FEATURES = listOf(
            "task_management", "task_management_feedback", "journeys_100", "private_messages", "dynamic_pages",
            "personal_timeline", "knowledge_base_mobile", "knowledge_base_search", "knowledge_base", "comments_on_comments",
            "allow_comments_and_or_reactions", "timeline_formatting", "timeline_formatting_mobile", "task_formatting",
            "polls_new", "user_profile_redesign", "group_profile_redesign", "mention_suggestions_sorted_by_relevance",
            "knowledge_base_improvements", "scheduled_updates", "news_resharing_mobile", "activation_in_app",
        )

        /** The signed-in user's permissions in the seeded network. */
        private val PERMISSIONS = listOf(
            "access_network_groups", "access_network_users", "assign_group_tasks", "assign_individual_tasks",
            "manage_group_tasks", "manage_individual_tasks", "post_events_to_network", "post_events_to_all_groups",
            "post_news", "post_polls_to_network", "post_to_network", "view_group_timeline", "leave_group", "browse_files",
        )

        /** Runs the server alone: `VallelixStubServer [port]`; prints the base URL and serves until killed. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = VallelixStubServer()
            val url = server.start(args.firstOrNull()?.toIntOrNull() ?: 0)
            println(url)
            Thread.currentThread().join()
        }
    }
}
