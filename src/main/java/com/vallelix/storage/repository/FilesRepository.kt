package com.vallelix.storage.repository

import com.vallelix.extensions.emptyToNull
import com.vallelix.module.data.model.domain.FileModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map

class FilesRepository {
    /**
     * Each save emits a fresh map copy, so StateFlow sees a new value and collectors re-run.
     * Entries hold only eids; file models live in filesByEid.
     */
    private val filesCollections = MutableStateFlow(ConcurrentHashMap<String, List<String>>())
    internal val filesByEid = ConcurrentHashMap<String, FileModel>()

    /**
     * Provides a Flow of file for given eid
     *
     * @param eid a unique file identifier.
     * @return a Flow of the cached file for the given eid. Emits null when the file was not cached before.
     */
    fun getFileByEidFlow(eid: String) = filesCollections.asSharedFlow().map { filesByEid[eid] }

    /**
     * Provides a Flow of file list for given compoundKey
     *
     * @param key a compound key made up of parentFolderEid and optional search query. See createCompoundKey for that.
     * @return a Flow of file list for a given compoundKey. Emits empty list when no files cached before.
     */
    fun getFilesFlow(key: String) = filesCollections.asSharedFlow().map { getFiles(it, key) }

    /**
     * Saves file list for given compoundKey
     *
     * @param key a compound key made up of parentFolderEid and optional search query. See createCompoundKey for that.
     * @param files a list of domain file models, not API file responses.
     */
    fun saveFiles(key: String, files: List<FileModel>) {
        // Copy instead of mutating in place: the current value is what collectors hold, and a
        // mutated same instance would not be emitted again.
        val newFilesCollections = ConcurrentHashMap(filesCollections.value)
        newFilesCollections[key] = files.map { file -> file.eid }

        // Models are stored before the emit so collectors mapping eids to files find them.
        files.forEach { file -> filesByEid[file.eid] = file }

        // tryEmit on a MutableStateFlow never fails; it only replaces the value.
        filesCollections.tryEmit(newFilesCollections)
    }

    /**
     * Adds files to existing file list for given compoundKey
     *
     * If key does not exist it will be created.
     * If file EIDs to be added already exist in the list they will be overwritten
     * with new file instances.
     *
     * @param key a compound key made up of parentFolderEid and optional search query. See createCompoundKey for that.
     * @param files a list of domain file models, not API file responses.
     */
    fun addFiles(key: String, files: List<FileModel>) {
        val newFilesCollections = ConcurrentHashMap(filesCollections.value)
        // Existing entries come first, so distinctBy keeps their position while filesByEid below
        // still gets the newer model for a repeated eid.
        val updatedFiles = getFiles(newFilesCollections, key) + files
        val deduplicatedFiles = updatedFiles.distinctBy { it.eid }

        newFilesCollections[key] = deduplicatedFiles.map { file -> file.eid }

        files.forEach { file -> filesByEid[file.eid] = file }

        filesCollections.tryEmit(newFilesCollections)
    }

    /**
     * Create a key to fetch the file collection by.
     *
     * @param parentFolderEid a folder EID by which files are sorted in db
     * @param search an optional query string by which files are searched in db
     * @return a compound key consisting of parentFolderEid and optional query, if provided not null or empty.
     */
    fun createCompoundKey(parentFolderEid: String, search: String?): String {
        // Null, and whatever emptyToNull turns into null, both count as no query, giving the bare
        // folder eid.
        val hasValidQuery = search != null && search.emptyToNull() != null
        // Example: "f1" with "cat" gives "f1_cat"; with null gives "f1".
        val compoundKey = parentFolderEid
            .takeIf { !hasValidQuery }
            ?: "${parentFolderEid}_${search}"
        return compoundKey
    }

    private fun getFiles(collections: ConcurrentHashMap<String, List<String>>, key: String) : List<FileModel> {
            // Eids with no cached model are dropped; an unknown key gives an empty list.
            return collections[key]?.mapNotNull { eid -> filesByEid[eid] } ?: emptyList()
        }
}
