/*
 * Models an access precondition response with its type, url, local message and optional nested
 * details.
 */
package com.vallelix.module.data.model.api.response

data class AccessPreconditionResponse(
    var type: String? = null,
    var url: String? = null,
    var localMessage: String? = null,
    var data: Data? = null
) {
    /**
     * Privacy statement and terms of use links with their versions; any may be null.
     */
    data class Data(
        var privacyStatementUrl: String? = null,
        var privacyStatementVersion: String? = null,
        var termsOfUseUrl: String? = null,
        var termsOfUseVersion: String? = null,
        var invitationType: String? = null
    )
}
