package com.vallelix.util.helper

import com.vallelix.module.data.model.domain.PageModel

/**
 * Falls back to the raw body if the regex replacement throws.
 */
fun PageModel.stripBodyHtml(): String {
    return try {
        // Entities are decoded after tag removal so decoded "<" and ">" are not stripped as tags;
        // "&amp;" goes last so "&amp;lt;" becomes "&lt;", not "<".
        this.body.replace("<(?:.|\\n)*?>".toRegex(), "").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")
    } catch (ex: Exception) {
        this.body
    }
}
