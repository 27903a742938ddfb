/*
 * Kinds of parent a files list belongs to, passed in Init.
 */
package com.vallelix.feature.files

enum class FilesParentType {
    NETWORK,
    GROUP,
    FOLDER
}
