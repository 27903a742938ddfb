/*
 * Holds a module-internal named constant for HTTP status 406, Not Acceptable.
 */
package com.vallelix.module.data.model.error

internal object HttpStatusCode {
    const val NOT_ACCEPTABLE = 406
}
