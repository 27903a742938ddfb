// Stand-in for the app's server (see VallelixStubServer.kt): the plain text that the server keeps beside a message's
// markdown. The app sends a message's text either as body (plain) or as markdownBody (the update composer's markdown,
// with body left out); what reads the plain body (the edit history through commonMappers.body, search, translations)
// then needs the server's plain text of that markdown, which this renders with commonmark's text renderer.
package com.vallelix.stubserver

import com.google.gson.JsonObject
import org.commonmark.parser.Parser
import org.commonmark.renderer.text.TextContentRenderer

/** Sets [data]'s body to the plain text of the markdownBody that [request] carries; leaves it alone if none. */
internal fun plainBodyFromMarkdown(data: JsonObject, request: JsonObject?) {
    val markdown = request?.get("markdownBody")?.takeIf { it.isJsonPrimitive }?.asString ?: return
    data.addProperty("body", TextContentRenderer.builder().build().render(Parser.builder().build().parse(markdown)).trim())
}
