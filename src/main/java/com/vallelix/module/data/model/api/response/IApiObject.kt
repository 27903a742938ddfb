package com.vallelix.module.data.model.api.response

/**
 * An object of the REST API: every one carries its external id ("EID") and its type name.
 */
interface IApiObject {
    val eid: String
    val type: String
}
