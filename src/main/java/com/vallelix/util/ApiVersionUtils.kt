package com.vallelix.util

import com.vallelix.storage.repository.featuretoggle.ApiVersion

/**
 * Utility functions for handling API version operations.
 */

/**
 * Extracts API versions from any object by reflecting over its fields and their annotations.
 *
 * Handles both enum and boolean field types with corresponding [ApiVersion] annotations.
 *
 * @param model Any object to extract API versions from
 * @return List of API version strings
 */
fun extractApiVersions(model: Any): List<String> {
    return model::class.java.declaredFields
        .flatMap { field ->
            field.isAccessible = true
            when {
                field.type.isEnum -> {
                    val enumValue = field.get(model)
                    if (enumValue != null) {
                        // The annotation sits on the enum constant, found by name, so toString
                        // must return the constant's name.
                        field.type.getField(enumValue.toString()).annotations.filterIsInstance<ApiVersion>()
                    } else {
                        emptyList()
                    }
                }
                field.type == Boolean::class.java -> {
                    // Only primitive boolean fields match; a boxed Boolean field falls through to
                    // the empty branch.
                    val boolValue = field.get(model) as Boolean
                    if (boolValue) {
                        // A true field without the annotation contributes nothing.
                        field.getAnnotation(ApiVersion::class.java)?.let { listOf(it) } ?: emptyList()
                    } else {
                        emptyList()
                    }
                }
                else -> emptyList()
            }
        }
        .map { it.version }
}

/**
 * Comparator for sorting API version strings in ascending order.
 *
 * Compares versions by splitting on '.' and comparing numeric components.
 *
 * @return Comparator for API version strings
 */
fun apiVersionsComparator(): Comparator<String> = Comparator { version1: String, version2: String ->
    var result = 0
    val parts1 = version1.split(".")
    val parts2 = version2.split(".")
    var i = 0
    while (i < parts1.size || i < parts2.size) {
        // Missing parts count as 0, so "1.2" equals "1.2.0"; a non-numeric part throws
        // NumberFormatException.
        val v1 = if (i in parts1.indices) parts1[i].toInt() else 0
        val v2 = if (i in parts2.indices) parts2[i].toInt() else 0
        // Numeric comparison keeps "1.10" after "1.9", unlike string order.
        result = v1.compareTo(v2)
        if (result != 0) {
            return@Comparator result
        }
        i++
    }
    return@Comparator result
}
