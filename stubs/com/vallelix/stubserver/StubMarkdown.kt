// Stand-in for the app's server (see VallelixStubServer.kt): the plain text that the server keeps beside a message's
// markdown. The app sends a message's text either as body (plain) or as markdownBody (the update composer's markdown,
// with body left out); what reads the plain body (the edit history through commonMappers.body, search, translations)
// then needs the server's plain text of that markdown, which this renders with commonmark's text renderer; and the
// users that a message mentions, from its mentions list or its markdown's links to users.
package com.vallelix.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.commonmark.node.AbstractVisitor
import org.commonmark.node.Link
import org.commonmark.parser.Parser
import org.commonmark.renderer.text.TextContentRenderer

/** Sets [data]'s body to the plain text of the markdownBody that [request] carries; leaves it alone if none. */
internal fun plainBodyFromMarkdown(data: JsonObject, request: JsonObject?) {
    val markdown = request?.get("markdownBody")?.takeIf { it.isJsonPrimitive }?.asString ?: return
    data.addProperty("body", TextContentRenderer.builder().build().render(Parser.builder().build().parse(markdown)).trim())
}

/**
 * The users that [request] mentions: its mentions list ({EID, type user}, from the plain-text composers) and the
 * links to a user's page (<network's base URL>/user/<EID>) that the update composer writes into markdownBody.
 */
internal fun mentionedUsers(request: JsonObject): Set<String> {
    val users = (request.get("mentions")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray())
        .map { it.asJsonObject }.filter { it.get("type")?.asString == "user" }.mapNotNull { it.get("EID")?.asString }.toMutableSet()
    val markdown = request.get("markdownBody")?.takeIf { it.isJsonPrimitive }?.asString ?: return users
    Parser.builder().build().parse(markdown).accept(object : AbstractVisitor() {
        override fun visit(link: Link) {
            link.destination.substringAfterLast("/user/", "").takeIf { it.isNotEmpty() }?.let { users += it }
        }
    })
    return users
}
