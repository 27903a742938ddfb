/*
 * Two nullable string fields read from a join-network reply.
 */
package com.vallelix.module.data.model.api.response

data class JoinNetworkResponse(val ETC: String?, val status: String?)
