package com.vallelix.storage.repository.featuretoggle

/**
 * The API version that a (local) feature toggle needs: a toggle field that is on, or an enum
 * constant that is chosen, asks the server for at least this version (see extractApiVersions).
 * Read by reflection, so kept at run time.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class ApiVersion(val version: String)
