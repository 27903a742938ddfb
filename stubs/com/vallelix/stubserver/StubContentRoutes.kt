// Stand-in for the app's server, which can't be had here: the routes that serve the content its
// starter gave (StubContent.kt) and the state the app's requests make on it: alerts (and marking
// them read), journeys with their steps, questions and progress, the knowledge base, custom pages,
// glossary translations, legal texts, tags, tracking consent, search suggestions, joining a
// network by invite, activity control and apps (SAML bridge, signed requests).
package com.vallelix.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.vallelix.stubserver.StubStore.Companion.toJsonArray
import java.nio.charset.StandardCharsets
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal fun VallelixStubServer.contentRoutes() {
    alertRoutes()
    journeyRoutes()
    knowledgeBaseRoutes()
    pageRoutes()
    translationRoutes()
    networkContentRoutes()
    appRoutes()
}

private fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

private fun JsonObject.eid(): String = get("EID").asString

// ---- helpers the core routes use

/** An app as ApplicationResponse reads it (its secret and SAML address stay on the server). */
internal fun app(item: JsonObject): JsonObject = item.deepCopy().apply {
    remove("secret")
    remove("samlBridgeUrl")
}

/** The feature announcements that the viewer has not read yet (all of them for no viewer), newest first. */
internal fun VallelixStubServer.announcements(viewer: String?): JsonArray =
    store.items("announcements").filter { viewer == null || viewer !in store.seen[it.eid()].orEmpty() }
        .sortedByDescending { StubStore.parseDate(it.str("releasedAt")) ?: 0L }.map { it.deepCopy() }.toJsonArray()

/** The spotlight links of the network (group null) or of one group. */
internal fun VallelixStubServer.spotlight(group: String?): JsonObject = JsonObject().apply {
    add("links", store.items("spotlight").filter { it.str("group") == group }
        .map { link -> link.deepCopy().apply { remove("group"); remove("EID") } }.toJsonArray())
}

/**
 * The viewer's activity control, as the aggregate's networkProfile carries it, when the starter set
 * one: the seconds used today since the first request, the limit, and whether the viewer is exempt
 * (named in the setting or having accepted the statement).
 */
internal fun VallelixStubServer.activityControl(viewer: String): JsonObject? {
    val setting = store.settings["activityControl"]?.asJsonObject ?: return null
    val first = store.firstSeenToday[viewer] ?: System.currentTimeMillis()
    return JsonObject().apply {
        addProperty("exempt", viewer in store.activityControlAccepted ||
            setting.getAsJsonArray("exempt")?.any { userRef(it.asString) == viewer } == true)
        addProperty("durationSeconds", (System.currentTimeMillis() - first) / 1000)
        setting.get("limitSeconds")?.let { add("limitSeconds", it) }
    }
}

// ---- alerts

private fun VallelixStubServer.alertRoutes() {
    fun mine(call: VallelixStubServer.Call, network: String): List<JsonObject> {
        val category = call.req.q("category") ?: "user"
        return store.items("alerts").filter {
            it.str("recipientEID") == call.me && (it.str("networkEID") ?: network) == network &&
                (it.str("category") ?: "user") == category
        }
    }
    route("GET", "networks/{n}/alerts") { call ->
        val network = member(call)
        val before = StubStore.parseDate(call.req.q("date_before"))
        val list = mine(call, network)
            .filter { before == null || (StubStore.parseDate(it.str("created")) ?: 0L) < before }
            .sortedByDescending { StubStore.parseDate(it.str("created")) ?: 0L }
            .take(call.req.qInt("limit", 20))
            .map { alert ->
                alert.deepCopy().apply {
                    addProperty("read", call.me in store.alertReaders[alert.eid()].orEmpty())
                    remove("recipientEID")
                    remove("networkEID")
                }
            }
        ok(JsonObject().apply { add("_embedded", JsonObject().apply { add("alerts", list.toJsonArray()) }) })
    }
    route("POST", "networks/{n}/alerts/{a}/markread") { call ->
        val network = member(call)
        val alert = mine(call, network).firstOrNull { it.eid() == call.p("a") } ?: throw StubError(404, "Alert ${call.p("a")} not found")
        store.alertReaders.getOrPut(alert.eid()) { mutableSetOf() } += call.me
        StubResponse.noContent()
    }
    route("POST", "networks/{n}/alerts/markread") { call ->
        val network = member(call)
        mine(call, network).forEach { store.alertReaders.getOrPut(it.eid()) { mutableSetOf() } += call.me }
        StubResponse.noContent()
    }
}

// ---- journeys

private fun VallelixStubServer.journeyRoutes() {
    fun journey(call: VallelixStubServer.Call): JsonObject {
        member(call)
        val journey = store.items("journeys").firstOrNull { it.eid() == call.p("j") }
            ?: throw StubError(404, "Journey ${call.p("j")} not found")
        val participants = journey.getAsJsonArray("participants")?.map { it.asString }
        if (participants != null && call.me !in participants) throw StubError(403, "Not a participant of ${call.p("j")}")
        return journey
    }
    fun progress(journey: JsonObject, user: String): JsonObject = store.journeyProgress.getOrPut("${journey.eid()}/$user") {
        JsonObject().apply {
            addProperty("enrolledAt", journey.str("enrolledAt") ?: journey.str("createdAt"))
            add("done", JsonArray())
            add("answers", JsonObject())
        }
    }
    fun steps(journey: JsonObject) = journey.getAsJsonArray("steps").map { it.asJsonObject }
    fun step(journey: JsonObject, eid: String, type: String?): JsonObject =
        steps(journey).firstOrNull { it.eid() == eid && (type == null || it.str("type") == type) }
            ?: throw StubError(404, "Step $eid not found")
    fun choice(step: JsonObject, eid: String?) =
        step.getAsJsonArray("choices")?.map { it.asJsonObject }?.firstOrNull { it.eid() == eid }
            ?.let { JsonObject().apply { addProperty("EID", it.eid()); add("text", it.get("text")) } }

    /** The journey as the participant sees it: steps with their completion, progress and quiz results. */
    fun journeyJson(journey: JsonObject, user: String): JsonObject {
        val progress = progress(journey, user)
        val done = progress.getAsJsonArray("done").map { it.asString }
        val answers = progress.getAsJsonObject("answers")
        val steps = steps(journey)
        val json = journey.deepCopy()
        json.remove("participants")
        json.addProperty("networkEID", networkEid)
        json.add("steps", steps.map { step ->
            JsonObject().apply {
                addProperty("EID", step.eid())
                addProperty("type", step.str("type"))
                addProperty("title", step.str("title").orEmpty())
                addProperty("completionStatus", if (step.eid() in done) "completed" else "not_completed")
            }
        }.toJsonArray())
        val questions = steps.filter { it.str("type") == "question" }
        json.add("_meta", JsonObject().apply {
            add("progress", JsonObject().apply {
                addProperty("progressStatus", when {
                    progress.has("completedAt") -> "completed"
                    progress.has("startedAt") -> "started"
                    else -> "new"
                })
                add("enrolledAt", progress.get("enrolledAt"))
                // The app's date adapter reads no JSON null: a date not reached yet is left out.
                progress.get("startedAt")?.let { add("startedAt", it) }
                progress.get("completedAt")?.let { add("completedAt", it) }
                addProperty("totalSteps", steps.size)
                addProperty("completedSteps", steps.count { it.eid() in done })
            })
            if (questions.isNotEmpty()) add("quiz", JsonObject().apply {
                addProperty("totalQuestions", questions.size)
                addProperty("chosenCorrectly", questions.count {
                    answers.has(it.eid()) && answers.get(it.eid()).asString == it.str("correctChoice")
                })
                add("questions", questions.filter { answers.has(it.eid()) }.map { q ->
                    JsonObject().apply {
                        addProperty("EID", q.eid())
                        addProperty("title", q.str("title").orEmpty())
                        add("description", q.get("description") ?: JsonNull.INSTANCE)
                        add("correctChoice", choice(q, q.str("correctChoice")) ?: JsonNull.INSTANCE)
                        add("submittedChoice", choice(q, answers.get(q.eid()).asString) ?: JsonNull.INSTANCE)
                    }
                }.toJsonArray())
            }) else add("quiz", JsonNull.INSTANCE)
        })
        return json
    }
    fun complete(journey: JsonObject, user: String, step: JsonObject) {
        val progress = progress(journey, user)
        val done = progress.getAsJsonArray("done")
        if (done.none { it.asString == step.eid() }) done.add(step.eid())
        val now = StubStore.formatDate(System.currentTimeMillis())
        if (!progress.has("startedAt")) progress.addProperty("startedAt", now)
        if (done.size() == steps(journey).size && !progress.has("completedAt")) progress.addProperty("completedAt", now)
    }

    route("GET", "networks/{n}/journeys") { call ->
        member(call)
        val req = call.req
        val statuses = req.qList("progress")
        var list = store.items("journeys").filter { journey ->
            journey.str("status") == "published" &&
                journey.getAsJsonArray("participants")?.any { it.asString == call.me } != false
        }.map { journeyJson(it, call.me) }
        if (statuses.isNotEmpty()) {
            list = list.filter { it.getAsJsonObject("_meta").getAsJsonObject("progress").str("progressStatus") in statuses }
        }
        val enrolled: (JsonObject) -> Long = {
            StubStore.parseDate(it.getAsJsonObject("_meta").getAsJsonObject("progress").str("enrolledAt")) ?: 0L
        }
        list = if (req.q("sort[enrolledAt]")?.lowercase() == "desc") list.sortedByDescending(enrolled) else list.sortedBy(enrolled)
        ok(JsonObject().apply { add("_embedded", JsonObject().apply { add("journeys", page(list, req, 10).toJsonArray()) }) })
    }
    route("GET", "networks/{n}/journeys/{j}") { call -> ok(journeyJson(journey(call), call.me)) }
    route("POST", "networks/{n}/journeys/{j}/participant/start") { call ->
        val progress = progress(journey(call), call.me)
        if (!progress.has("startedAt")) progress.addProperty("startedAt", StubStore.formatDate(System.currentTimeMillis()))
        StubResponse.noContent()
    }
    route("GET", "networks/{n}/journeys/{j}/steps/{s}") { call ->
        val step = step(journey(call), call.p("s"), "page")
        ok(JsonObject().apply {
            addProperty("EID", step.eid())
            addProperty("pageType", "journey_page")
            addProperty("title", step.str("title").orEmpty())
            addProperty("body", step.str("body").orEmpty())
            add("coverImageUrl", step.get("coverImageUrl") ?: JsonNull.INSTANCE)
            add("_embedded", JsonObject().apply { listOf("images", "videos", "files").forEach { add(it, JsonArray()) } })
        })
    }
    route("POST", "networks/{n}/journeys/{j}/steps/{s}/complete") { call ->
        val journey = journey(call)
        complete(journey, call.me, step(journey, call.p("s"), "page"))
        ok(journeyJson(journey, call.me))
    }
    route("GET", "networks/{n}/journeys/{j}/steps/questions/{s}") { call ->
        val journey = journey(call)
        val question = step(journey, call.p("s"), "question")
        val submitted = progress(journey, call.me).getAsJsonObject("answers").get(question.eid())?.asString
        ok(JsonObject().apply {
            addProperty("EID", question.eid())
            addProperty("title", question.str("title").orEmpty())
            add("description", question.get("description") ?: JsonNull.INSTANCE)
            add("choices", question.getAsJsonArray("choices")?.mapNotNull { choice(question, it.asJsonObject.eid()) }?.toJsonArray() ?: JsonArray())
            add("submittedChoice", choice(question, submitted) ?: JsonNull.INSTANCE)
            // The right answer shows only once the participant has answered.
            add("correctChoice", submitted?.let { choice(question, question.str("correctChoice")) } ?: JsonNull.INSTANCE)
        })
    }
    route("POST", "networks/{n}/journeys/{j}/steps/questions/{s}/submit") { call ->
        val journey = journey(call)
        val question = step(journey, call.p("s"), "question")
        val choiceEid = call.req.field("choiceEID") ?: throw StubError(400, "choiceEID required")
        choice(question, choiceEid) ?: throw StubError(400, "Unknown choice $choiceEid")
        val answers = progress(journey, call.me).getAsJsonObject("answers")
        if (answers.has(question.eid())) throw StubError(409, "The question was answered already")
        answers.addProperty(question.eid(), choiceEid)
        complete(journey, call.me, question)
        ok(journeyJson(journey, call.me))
    }
    route("GET", "networks/{n}/journeys/{j}/translation") { call ->
        val journey = journey(call)
        val glossary = glossary()
        val title = translate(glossary, journey.str("title"))
        val steps = steps(journey).map { it to translate(glossary, it.str("title")) }
        if (title == null && steps.all { it.second == null }) throw StubError(404, "No translation of ${journey.eid()}")
        ok(translationAnswer(journey.eid(), JsonObject().apply {
            addProperty("title", title ?: journey.str("title"))
            addProperty("label", glossary.first().str("label"))
            add("steps", steps.map { (step, translated) ->
                JsonObject().apply {
                    addProperty("EID", step.eid())
                    addProperty("title", translated ?: step.str("title"))
                }
            }.toJsonArray())
        }))
    }
    route("GET", "networks/{n}/journeys/{j}/steps/pages/{s}/translation") { call ->
        val step = step(journey(call), call.p("s"), "page")
        val glossary = glossary()
        val title = translate(glossary, step.str("title"))
        val body = translate(glossary, step.str("body"))
        if (title == null && body == null) throw StubError(404, "No translation of ${step.eid()}")
        ok(translationAnswer(step.eid(), JsonObject().apply {
            addProperty("title", title ?: step.str("title"))
            addProperty("body", body ?: step.str("body").orEmpty())
            addProperty("label", glossary.first().str("label"))
        }))
    }
    route("GET", "networks/{n}/journeys/{j}/steps/questions/{s}/translation") { call ->
        val question = step(journey(call), call.p("s"), "question")
        val glossary = glossary()
        val title = translate(glossary, question.str("title"))
        val description = translate(glossary, question.str("description"))
        val choices = question.getAsJsonArray("choices")?.map { it.asJsonObject }.orEmpty()
            .map { it to translate(glossary, it.str("text")) }
        if (title == null && description == null && choices.all { it.second == null }) {
            throw StubError(404, "No translation of ${question.eid()}")
        }
        ok(translationAnswer(question.eid(), JsonObject().apply {
            addProperty("title", title ?: question.str("title"))
            addProperty("description", description ?: question.str("description"))
            addProperty("label", glossary.first().str("label"))
            add("choices", choices.map { (choice, text) ->
                JsonObject().apply {
                    addProperty("EID", choice.eid())
                    addProperty("text", text ?: choice.str("text"))
                }
            }.toJsonArray())
        }))
    }
}

// ---- knowledge base and custom pages

private fun VallelixStubServer.categoryJson(category: JsonObject, withParent: Boolean = true): JsonObject {
    val categories = store.items("knowledgeBaseCategories")
    val pages = store.items("knowledgeBasePages").filter { it.str("status") == "published" }
    fun children(eid: String) = categories.filter { it.str("parentKnowledgeBaseCategoryEID") == eid }
    fun articlesBelow(eid: String): Int = children(eid).sumOf { child -> pages.count { it.str("categoryEID") == child.eid() } + articlesBelow(child.eid()) }
    return category.deepCopy().apply {
        if (!has("parentKnowledgeBaseCategoryEID")) add("parentKnowledgeBaseCategoryEID", JsonNull.INSTANCE)
        remove("groups")
        addProperty("numArticles", pages.count { it.str("categoryEID") == category.eid() })
        addProperty("numSubcategories", children(category.eid()).size)
        addProperty("numSubArticles", articlesBelow(category.eid()))
        add("_embedded", JsonObject().apply {
            add("groups", category.getAsJsonArray("groups")?.map { store.recipientJson(it.asString, "group") }?.toJsonArray() ?: JsonArray())
            val parent = category.str("parentKnowledgeBaseCategoryEID")?.let { p -> categories.firstOrNull { it.eid() == p } }
            if (withParent) add("knowledgeBaseCategoryParent", listOfNotNull(parent).map { categoryJson(it, false) }.toJsonArray())
        })
    }
}

/** A knowledge-base or custom page as CustomPageResponse reads it. */
internal fun VallelixStubServer.pageJson(page: JsonObject): JsonObject = page.deepCopy().apply {
    remove("status")
    remove("categoryEID")
    remove("creatorEID")
    remove("recipients")
    val categories = store.items("knowledgeBaseCategories")
    add("_embedded", JsonObject().apply {
        listOf("images", "videos", "files").forEach { add(it, JsonArray()) }
        add("recipients", page.getAsJsonArray("recipients")?.map { store.recipientJson(it.asString, null) }?.toJsonArray() ?: JsonArray())
        val category = page.str("categoryEID")?.let { c -> categories.firstOrNull { it.eid() == c } }
        if (category != null) {
            add("knowledge_base_categories", categoryJson(category, false))
            val parent = category.str("parentKnowledgeBaseCategoryEID")?.let { p -> categories.firstOrNull { it.eid() == p } }
            add("parent_knowledge_base_category", listOfNotNull(parent).map { categoryJson(it, false) }.toJsonArray())
        }
        page.str("creatorEID")?.let { store.users[it] }?.let { creator ->
            val json = JsonObject().apply {
                addProperty("EID", creator.eid)
                addProperty("type", "user")
                addProperty("fullName", creator.fullName)
            }
            add("creator", json)
            add("modifier", json)
        }
    })
}

/** Sorts by the sort[field]=ASC|DESC pairs the app sends. */
private fun sorted(list: List<JsonObject>, req: StubRequest): List<JsonObject> {
    val sort = req.query.keys.firstOrNull { it.startsWith("sort[") } ?: return list
    val field = sort.removePrefix("sort[").removeSuffix("]")
    val ascending = !req.q(sort).equals("DESC", ignoreCase = true)
    val byField = if (field.endsWith("At")) {
        compareBy<JsonObject> { StubStore.parseDate(it.str(field)) ?: 0L }
    } else {
        compareBy { it.str(field)?.lowercase() }
    }
    return list.sortedWith(if (ascending) byField else byField.reversed())
}

private fun VallelixStubServer.knowledgeBaseRoutes() {
    route("GET", "networks/{n}/knowledge-base/home") { call ->
        member(call)
        val home = store.settings["knowledgeBaseHome"]?.asJsonObject
        ok(JsonObject().apply {
            addProperty("title", home?.str("title") ?: "Knowledge base")
            addProperty("description", home?.str("description").orEmpty())
            addProperty("coverImageUrl", home?.str("coverImageUrl").orEmpty())
        })
    }
    route("GET", "networks/{n}/knowledge-base/categories") { call ->
        member(call)
        val req = call.req
        val parent = req.q("parentKnowledgeBaseCategoryEID")
        var list = store.items("knowledgeBaseCategories").toList()
        list = if (req.qBool("highlighted") == true) {
            list.filter { it.str("highlightedAt") != null }.sortedByDescending { StubStore.parseDate(it.str("highlightedAt")) }
        } else {
            sorted(list.filter { it.str("parentKnowledgeBaseCategoryEID") == parent }, req)
        }
        ok(JsonObject().apply {
            add("_embedded", JsonObject().apply {
                add("knowledge_base_categories", page(list, req).map { categoryJson(it) }.toJsonArray())
            })
        })
    }
    route("GET", "networks/{n}/knowledge-base/categories/{c}") { call ->
        member(call)
        ok(categoryJson(store.item("knowledgeBaseCategories", call.p("c"))))
    }
    route("GET", "networks/{n}/knowledge-base/pages") { call ->
        member(call)
        val req = call.req
        val status = req.q("status")
        val category = req.q("categoryEID")
        val list = store.items("knowledgeBasePages").filter {
            (status == null || it.str("status") == status) && (category == null || it.str("categoryEID") == category)
        }
        ok(JsonObject().apply {
            add("_embedded", JsonObject().apply {
                add("knowledge_base_page", page(sorted(list, req), req).map { pageJson(it) }.toJsonArray())
            })
        })
    }
}

private fun VallelixStubServer.pageRoutes() {
    fun page(call: VallelixStubServer.Call): JsonObject {
        member(call)
        return (store.items("pages") + store.items("knowledgeBasePages")).firstOrNull { it.eid() == call.p("p") }
            ?.takeIf { it.str("status") == "published" } ?: throw StubError(404, "Page ${call.p("p")} not found")
    }
    route("GET", "networks/{n}/pages/{p}") { call -> ok(pageJson(page(call))) }
    route("POST", "networks/{n}/pages/{p}/markviewed") { call ->
        val page = page(call)
        store.seen.getOrPut(page.eid()) { mutableSetOf() } += call.me
        ok(pageJson(page))
    }
}

// ---- translations (by the starter's glossary)

private fun VallelixStubServer.glossary(): List<JsonObject> =
    store.items("translations").ifEmpty { throw StubError(404, "No translations are available") }

/** The text with every glossary source replaced by its target; null when no source occurs in it. */
private fun translate(glossary: List<JsonObject>, text: String?): String? {
    if (text.isNullOrEmpty()) return null
    var result: String = text
    glossary.sortedByDescending { it.str("source")!!.length }.forEach { entry ->
        result = result.replace(entry.str("source")!!, entry.str("target")!!)
    }
    return result.takeIf { it != text }
}

private fun translationAnswer(eid: String, translation: JsonObject) = JsonObject().apply {
    addProperty("EID", eid)
    add("translations", translation)
}

private fun VallelixStubServer.translationRoutes() {
    route("GET", "networks/{n}/messages/{m}/translation") { call ->
        member(call)
        val message = store.message(call.p("m"))
        val glossary = glossary()
        val title = translate(glossary, message.data.str("title"))
        val body = translate(glossary, message.data.str("body"))
        val answers = message.data.getAsJsonArray("answers")?.map { it.asJsonObject }.orEmpty()
            .map { it to translate(glossary, it.str("title")) }
        if (title == null && body == null && answers.all { it.second == null }) throw StubError(404, "No translation of ${message.eid}")
        ok(translationAnswer(message.eid, JsonObject().apply {
            addProperty("title", title ?: message.data.str("title"))
            addProperty("body", body ?: message.data.str("body"))
            if (answers.isNotEmpty()) add("answers", answers.map { (answer, text) ->
                JsonObject().apply {
                    addProperty("EID", answer.eid())
                    addProperty("answer", text ?: answer.str("title"))
                }
            }.toJsonArray())
        }))
    }
    route("GET", "networks/{n}/pages/{p}/translation") { call ->
        member(call)
        val page = (store.items("pages") + store.items("knowledgeBasePages")).firstOrNull { it.eid() == call.p("p") }
            ?: throw StubError(404, "Page ${call.p("p")} not found")
        val glossary = glossary()
        val title = translate(glossary, page.str("title"))
        val body = translate(glossary, page.str("body"))
        if (title == null && body == null) throw StubError(404, "No translation of ${page.eid()}")
        ok(translationAnswer(page.eid(), JsonObject().apply {
            addProperty("title", title ?: page.str("title"))
            addProperty("body", body ?: page.str("body"))
        }))
    }
}

// ---- legal texts, tags, tracking, suggestions, joining, activity control

private fun VallelixStubServer.networkContentRoutes() {
    fun legal(call: VallelixStubServer.Call, key: String): StubResponse {
        val network = store.network(member(call))
        return ok(network.get(key)?.takeIf { it.isJsonObject } ?: throw StubError(404, "The network has no $key"))
    }
    route("GET", "networks/{n}/legal-notice") { call -> legal(call, "legalNotice") }
    route("GET", "networks/{n}/terms") { call -> legal(call, "terms") }
    route("GET", "networks/{n}/privacy-statement") { call -> legal(call, "privacyStatement") }
    route("GET", "networks/{n}/tags") { call ->
        member(call)
        val tags = store.items("tags").sortedBy { it.getAsJsonObject("recommended").str("name")?.lowercase() }
            .map { tag -> JsonObject().apply { addProperty("EID", tag.eid()); add("recommended", tag.get("recommended")) } }
        ok(JsonObject().apply { add("_embedded", JsonObject().apply { add("tags", page(tags, call.req).toJsonArray()) }) })
    }
    fun tracking(call: VallelixStubServer.Call, consent: Boolean): StubResponse {
        val network = member(call)
        store.tracking[call.me] = consent
        return ok(JsonObject().apply {
            add("data", JsonObject().apply {
                add("trackingInfo", JsonObject().apply {
                    add("mixpanel", JsonObject().apply {
                        addProperty("shouldTrack", consent)
                        if (consent) addProperty("id", call.me) else add("id", JsonNull.INSTANCE)
                        add("properties", if (consent) JsonObject().apply { addProperty("network", network) } else JsonNull.INSTANCE)
                    })
                })
            })
        })
    }
    route("POST", "networks/{n}/tracking/accept") { call -> tracking(call, true) }
    route("POST", "networks/{n}/tracking/decline") { call -> tracking(call, false) }
    route("GET", "networks/{n}/search/suggestions") { call ->
        val network = member(call)
        val q = call.req.q("q")?.trim().orEmpty()
        if (q.isEmpty()) return@route ok(JsonObject().apply { add("suggestions", JsonArray()) }) // the app asks as the text is cleared
        val include = call.req.qList("include")
        fun has(text: String?) = text?.contains(q, ignoreCase = true) == true
        fun suggestion(eid: String, text: String?, description: String?, type: String) = JsonObject().apply {
            addProperty("EID", eid)
            addProperty("text", text)
            addProperty("description", description)
            addProperty("type", type)
        }
        val messages = store.visibleMessages(network).filter { it.parentEid == null }.sortedByDescending { it.createdMillis }
        val found = mutableListOf<JsonObject>()
        include.forEach { type ->
            found += when (type) {
                "user" -> store.networkMembers[network].orEmpty().map { store.user(it) }.filter { has(it.fullName) }
                    .map { suggestion(it.eid, it.fullName, it.profile.str("jobTitle"), type) }
                "group" -> store.groups.values.filter { it.networkEid == network && has(it.data.str("name")) }
                    .map { suggestion(it.eid, it.data.str("name"), it.data.str("groupType"), type) }
                "news_item" -> messages.filter { it.messageType == "news" && has(it.data.str("title")) }
                    .map { suggestion(it.eid, it.data.str("title"), it.data.str("publishedAt"), type) }
                "event" -> messages.filter { it.messageType == "event" && has(it.data.str("title")) }
                    .map { suggestion(it.eid, it.data.str("title"), StubStore.eventStart(it)?.let(StubStore::formatDate), type) }
                "poll" -> messages.filter { it.messageType == "poll" && (has(it.data.str("title")) || has(it.data.str("body"))) }
                    .map { suggestion(it.eid, it.data.str("title") ?: it.data.str("body"), null, type) }
                else -> emptyList()
            }.take(SUGGESTIONS_PER_TYPE)
        }
        ok(JsonObject().apply { add("suggestions", found.toJsonArray()) })
    }
    route("POST", "networks/{n}/join") { call ->
        val network = call.p("n")
        store.network(network)
        if (call.me in store.networkMembers[network].orEmpty()) throw StubError(409, "Already a member of $network")
        if (store.invites[network]?.contains(call.me) != true) throw StubError(403, "No invite to $network")
        val password = call.req.form["password"]?.takeIf { it.isNotEmpty() } ?: throw StubError(400, "password required")
        store.user(call.me).password = password
        store.invites.getValue(network) -= call.me
        store.networkMembers.getOrPut(network) { mutableSetOf() } += call.me
        // The versions the user agreed to on activation settle the network's pending terms and privacy statement for them.
        if (call.req.form["agreementVersion"] != null) store.accepted.getOrPut("$network/pendingTermsAndConditionsPrecondition") { mutableSetOf() } += call.me
        if (call.req.form["privacyStatementVersion"] != null) store.accepted.getOrPut("$network/pendingPrivacyStatementPrecondition") { mutableSetOf() } += call.me
        ok(JsonObject().apply { addProperty("status", "ok") })
    }
    route("GET", "networks/{n}/activity-control-statement") { call ->
        member(call)
        val setting = store.settings["activityControl"]?.asJsonObject ?: throw StubError(404, "No activity control statement")
        ok(JsonObject().apply { listOf("name", "body", "url").forEach { add(it, setting.get(it) ?: JsonNull.INSTANCE) } })
    }
    route("POST", "networks/{n}/users/{u}/accept-activity-control") { call ->
        member(call)
        if (call.p("u") != call.me) throw StubError(403, "Only the user may accept the statement")
        store.settings["activityControl"] ?: throw StubError(404, "No activity control statement")
        store.activityControlAccepted += call.me
        StubResponse.noContent()
    }
}

// ---- apps

private fun VallelixStubServer.appRoutes() {
    route("GET", "networks/{n}/apps/{a}") { call ->
        member(call)
        ok(app(store.item("apps", call.p("a"))))
    }
    route("GET", "networks/{n}/apps/{a}/saml-bridge/url") { call ->
        member(call)
        val app = store.item("apps", call.p("a"))
        val bridge = app.str("samlBridgeUrl") ?: throw StubError(404, "App ${call.p("a")} has no SAML bridge")
        val ticket = sign(app, "${call.me}:${call.p("n")}:${System.currentTimeMillis()}")
        ok(JsonObject().apply {
            addProperty("message", "ok")
            add("data", JsonObject().apply {
                addProperty("uri", bridge + (if ('?' in bridge) "&" else "?") + "ticket=$ticket")
            })
        })
    }
    route("POST", "apps/{a}/signrequest") { call ->
        val app = store.item("apps", call.p("a"))
        val form = call.req.form
        val network = form["networkEID"] ?: throw StubError(400, "networkEID required")
        if (call.me !in store.networkMembers[network].orEmpty()) throw StubError(403, "Not a member of $network")
        val position = form["position"]
        val entry = app.getAsJsonArray("entries").map { it.asJsonObject }.firstOrNull { it.str("position") == position }
            ?: throw StubError(400, "App ${app.eid()} has no entry at $position")
        val payload = JsonObject().apply {
            addProperty("userEID", call.me)
            addProperty("networkEID", network)
            addProperty("appEID", app.eid())
            listOf("appData", "device", "locale", "position").forEach { key -> form[key]?.let { addProperty(key, it) } }
            addProperty("issuedAt", System.currentTimeMillis() / 1000)
        }.toString()
        ok(JsonObject().apply {
            add("data", JsonObject().apply {
                // An entry without a full URL is hosted by the platform: its address is relative to the server.
                addProperty("appUrl", java.net.URI(url).resolve(entry.str("url")).toString())
                addProperty("signedRequest", sign(app, payload) + "." + base64(payload.toByteArray(StandardCharsets.UTF_8)))
            })
        })
    }
}

/** HMAC-SHA256 of the text with the app's secret, URL-safe base64. */
private fun sign(app: JsonObject, text: String): String {
    val mac = Mac.getInstance("HmacSHA256")
    mac.init(SecretKeySpec(app.str("secret")!!.toByteArray(StandardCharsets.UTF_8), "HmacSHA256"))
    return base64(mac.doFinal(text.toByteArray(StandardCharsets.UTF_8)))
}

private fun base64(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

private const val SUGGESTIONS_PER_TYPE = 5
