package com.vallelix.feature.knowledgebase.components.navigation

/**
 * Marks a preview parameter that is filled from sample data.
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class SampleData
