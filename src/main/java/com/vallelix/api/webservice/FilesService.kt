/*
 * Lists a network's files, which the server returns as messages carrying a file, either by folder
 * and search or as recently used files. Both calls fix the same embed and property selection in
 * the URL, so each message arrives with only its ID, creation time, type, file and a few author
 * fields.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.response.MessagesCollectionResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface FilesService {

    @GET("networks/{network_eid}/messages/" +
        "?embed=messages,messages.author" +
        "&properties[messages]=EID,created,messageType,file" +
        "&properties[messages.author]=avatarThumbnailUrl,deleted,external,fullName,pronouns"
    )
    /**
     * A null parentFolderEid or search is left out of the query, while include_subfolders is
     * always sent as true or false.
     */
    suspend fun getFiles(
        @Path("network_eid") networkEid: String,
        @Query("parent_folder") parentFolderEid: String?,
        @Query("q") search: String?,
        @Query("include_subfolders") isIncludeSubfolders: Boolean,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): MessagesCollectionResponse

    @GET("networks/{network_eid}/recentfiles/" +
        "?embed=messages,messages.author" +
        "&properties[messages]=EID,created,messageType,file" +
        "&properties[messages.author]=avatarThumbnailUrl,deleted,external,fullName,pronouns"
    )
    suspend fun getRecentFiles(
        @Path("network_eid") networkEid: String,
        @Query("q") search: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): MessagesCollectionResponse
}
