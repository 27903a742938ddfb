/*
 * Marks classes, functions or constructors with a required reason; kept in bytecode but invisible
 * to reflection.
 */
package com.vallelix.util.annotations

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
annotation class UseWithCaution(
    val reason: String,
)
