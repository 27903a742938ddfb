package com.vallelix.storage.repository

/**
 * Where a repository takes data from: the local store only, the API only, or the local store first
 * (as a preliminary result) and then the API.
 */
enum class CacheOptions {
    CACHE_ONLY,
    UPDATE_ONLY,
    CACHE_AND_UPDATE
}
