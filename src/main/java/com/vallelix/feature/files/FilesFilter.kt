/*
 * Defines four fixed constants, in declaration order, naming the file filter choices.
 */
package com.vallelix.feature.files

enum class FilesFilter { RECENT, NETWORK, GROUPS, ORGANIZATIONS }
