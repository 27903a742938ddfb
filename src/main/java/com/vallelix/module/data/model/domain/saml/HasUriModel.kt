/*
 * Any model that exposes a URI as a string through one property.
 */
package com.vallelix.module.data.model.domain.saml

interface HasUriModel {
    val uri: String
}
