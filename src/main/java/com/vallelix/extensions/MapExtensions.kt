/*
 * Wraps a string-to-string map in an org.json JSONObject, with each entry becoming a string
 * property.
 */
package com.vallelix.extensions

import org.json.JSONObject

fun Map<String, String>.toJSONObject(): JSONObject {
    return JSONObject(this)
}
