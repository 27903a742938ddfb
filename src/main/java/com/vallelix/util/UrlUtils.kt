package com.vallelix.util

import android.net.Uri
import java.net.URLEncoder

object UrlUtils {

    /**
     * The URL as people write it: without scheme, "www." and trailing slash
     * ("https://www.example.com/" becomes "example.com").
     */
    @JvmStatic
    fun friendlyUrl(url: String): String {
        return url.replaceFirst(Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://"), "")
            .removePrefix("www.")
            .removeSuffix("/")
    }

    /**
     * Encodes the entries as a form body, "key1=value1&key2=value2"; empty for a null map.
     */
    @JvmStatic
    fun param(params: Map<*, *>?): String {
        if (params == null) return ""
        return params.entries.joinToString("&") { (key, value) ->
            URLEncoder.encode(key.toString(), "UTF-8") + "=" + URLEncoder.encode(value?.toString() ?: "", "UTF-8")
        }
    }

    /**
     * Value of [name] in a fragment of the form "a=1&b=2", decoded; null when it isn't there.
     */
    @JvmStatic
    fun getFragmentParameter(fragment: String?, name: String): String? {
        if (fragment.isNullOrEmpty()) return null
        return fragment.split("&")
            .map { it.split("=", limit = 2) }
            .firstOrNull { it[0] == name }
            ?.let { Uri.decode(it.getOrElse(1) { "" }) }
    }

    /**
     * Adds the query parameter to the URL; a null value leaves the URL as it is.
     */
    @JvmStatic
    fun addQueryParam(url: String?, name: String, value: String?): String {
        if (url.isNullOrEmpty() || value == null) return url.orEmpty()
        return Uri.parse(url).buildUpon().appendQueryParameter(name, value).build().toString()
    }
}
