/*
 * Keeps the app's session and settings state in one SharedPreferences instance. Tokens and the
 * last username are stored as ciphertext from KeyStoreUtil, under keys whose names contain
 * "encrypted". Flags, counts, ids and timestamps are stored as plain values. Encrypted values go
 * through storeEncryptedString and getDecryptedString, which share an in-memory map of plaintexts
 * so that a cached value skips decryption until the entry is removed. Both clear paths remove
 * every stored key outside an allow list, drop the matching cached plaintext and ask KeyStoreUtil
 * to clear each removed encrypted entry. Reading the refresh token has a side effect: when no
 * plaintext can be obtained, most stored state is wiped.
 */
package com.vallelix.util

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import androidx.core.content.edit
import java.security.KeyStoreException
import java.time.ZonedDateTime

/**
 * Every encrypted write and read passes the preference key itself as the second argument to
 * keyStoreUtil.encrypt and keyStoreUtil.decrypt.
 */
class SharedStorageUtils(
    private val sharedPreferences: SharedPreferences,
    private val keyStoreUtil: KeyStoreUtil,
) {
    /**
     * Plaintext per preference key. It is filled on each successful store or decrypt, and a key is
     * dropped wherever this class removes that preference. It holds only non-null values and lives
     * only as long as this instance.
     */
    private val decryptedTokensCached: MutableMap<String, String> = HashMap()

    /**
     * Saves the access_token and expiresIn time to SharedPreferences.
     *
     * @param accessToken The main access token
     * @param accessTokenExpiresIn number of seconds of access_token validity
     */
    fun storeAccessToken(accessToken: String, accessTokenExpiresIn: Int) {
        // The time is in seconds since the epoch as an Int, and the expiry is stored in the same
        // unit. For example, a current time of 1000 and accessTokenExpiresIn of 3600 give an
        // expiry of 4600.
        val currentTime = (System.currentTimeMillis() / 1000).toInt()
        val expiryTimestamp = currentTime + accessTokenExpiresIn

        // The old ciphertext and its cached plaintext are removed before the new value is written.
        // If encryption then fails inside storeEncryptedString, which only logs the error, no
        // earlier token is left to read, while the new expiry is already stored.
        sharedPreferences.edit {
            putInt(ACCESS_TOKEN_EXPIRY_DATE_KEY, expiryTimestamp)
            remove(ACCESS_TOKEN_KEY_ENCRYPTED)
        }
        decryptedTokensCached.remove(ACCESS_TOKEN_KEY_ENCRYPTED)
        storeEncryptedString(ACCESS_TOKEN_KEY_ENCRYPTED, accessToken)
    }

    /**
     * An empty refresh token is only logged, not rejected, and is still stored. The previous
     * ciphertext is not removed first, so a failed encryption leaves the earlier token readable.
     * The save timestamp in milliseconds is written afterwards in either case.
     */
    fun storeRefreshToken(refreshToken: String) {
        if (refreshToken.isEmpty()) {
            Logger.logBreadcrumbs(TAG, "storeRefreshToken: refresh token is empty")
        }
        storeEncryptedString(REFRESH_TOKEN_KEY_ENCRYPTED, refreshToken)
        sharedPreferences.edit {
            putLong(REFRESH_TOKEN_LAST_SAVED_TIMESTAMP_KEY, System.currentTimeMillis())
        }
    }

    /**
     * Milliseconds since the epoch of the last storeRefreshToken call, or 0 if none was recorded.
     * clearAllExceptPersistent keeps this value, but clearAllExceptNecessary removes it.
     */
    fun getRefreshTokenLastSavedTimestamp(): Long {
        return sharedPreferences.getLong(REFRESH_TOKEN_LAST_SAVED_TIMESTAMP_KEY, 0)
    }

    /**
     * Logout-style reset. It keeps only the environment key, the last username ciphertext and its
     * formatted secret key entry, the low data mode flag and the last network base URL. The base
     * URL survives only when isIntentionalLogout is false; otherwise a second edit removes it.
     */
    fun clearAllExceptNecessary(isIntentionalLogout: Boolean = false) {
        clearAllExcept(
            KEY_ENV,
            String.format(KEY_STORE_SECRET_KEY, LAST_USERNAME_KEY_ENCRYPTED),
            LAST_USERNAME_KEY_ENCRYPTED,
            KEY_LOW_DATA_MODE_ENABLED,
            LAST_NETWORK_BASE_URL_KEY,
        )
        if (isIntentionalLogout) {
            sharedPreferences.edit {
                remove(LAST_NETWORK_BASE_URL_KEY)
            }
        }
    }

    /**
     * Preferences and cache are cleared before the key store call. If KeyStoreUtil.clear throws,
     * the token and its expiry are already gone and the exception reaches the caller.
     */
    @Throws(KeyStoreException::class)
    fun clearStreamToken() {
        sharedPreferences.edit {
            remove(STREAM_TOKEN_ENCRYPTED_KEY)
            remove(STREAM_TOKEN_EXPIRY_KEY)
        }
        decryptedTokensCached.remove(STREAM_TOKEN_ENCRYPTED_KEY)
        keyStoreUtil.clear(STREAM_TOKEN_ENCRYPTED_KEY)
    }

    fun setForceUpdateRequired(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(FORCE_UPDATE_REQUIRED, value)
        }
    }

    /**
     * A null value passed to putString removes the key, so getLastNetworkBaseUrl then returns
     * null.
     */
    fun setLastNetworkBaseUrl(value: String?) {
        sharedPreferences.edit {
            putString(LAST_NETWORK_BASE_URL_KEY, value)
        }
    }

    fun setLockedAppVersionCode(value: Int) {
        sharedPreferences.edit {
            putInt(LOCKED_APP_VERSION_CODE, value)
        }
    }

    /**
     * Uses the same remove-then-store order as storeAccessToken. The expiry is kept as epoch
     * milliseconds of the instant, so the zone of expiration does not change the stored number,
     * and it is written even if encryption failed.
     */
    fun storeStreamCredentials(token: String, expiration: ZonedDateTime) {
        sharedPreferences.edit {
            remove(STREAM_TOKEN_ENCRYPTED_KEY)
        }
        decryptedTokensCached.remove(STREAM_TOKEN_ENCRYPTED_KEY)
        storeEncryptedString(STREAM_TOKEN_ENCRYPTED_KEY, token)
        val expirationInMillis = expiration.toInstant().toEpochMilli()
        sharedPreferences.edit {
            putLong(STREAM_TOKEN_EXPIRY_KEY, expirationInMillis)
        }
    }

    /**
     * Expiry is not checked here: any stored token that decrypts is returned. isAccessTokenValid
     * adds the expiry test.
     */
    fun getValidAccessToken(): String? {
        return getDecryptedString(ACCESS_TOKEN_KEY_ENCRYPTED)
    }

    /**
     * Epoch seconds written by storeAccessToken, or 0 when absent, which makes isAccessTokenValid
     * treat the token as expired.
     */
    fun getAccessTokenExpiryDate(): Int {
        return sharedPreferences.getInt(ACCESS_TOKEN_EXPIRY_DATE_KEY, 0)
    }

    /**
     * A null result, whether from a missing entry or a failed decrypt, first wipes all state not
     * kept by clearAllExceptPersistent, including the access and stream tokens and the last
     * username. An empty token that decrypts is returned without any clearing.
     */
    fun getValidRefreshToken(): String? {
        val decryptedString = getDecryptedString(REFRESH_TOKEN_KEY_ENCRYPTED)
        if(decryptedString == null){
            Logger.logBreadcrumbs(TAG, "getValidRefreshToken: refresh token is null, clearing all except persistent")
            clearAllExceptPersistent()
        }
        return decryptedString
    }

    /**
     * An empty id throws IllegalStateException; clearNetworkEid is the only path here that stores
     * an empty value.
     */
    fun storeNetworkEid(eid: String) {
        if (eid.isEmpty()) {
            throw IllegalStateException("NetworkEid is empty")
        }
        setNetworkEid(eid)
    }

    /**
     * Stores "" rather than removing the key, and getNetworkEid reads that back as null.
     */
    fun clearNetworkEid() { setNetworkEid("") }

    private fun setNetworkEid(eid: String?) {
        sharedPreferences.edit {
            putString(NETWORK_EID_KEY, eid)
        }
    }

    /**
     * Null, "" and the literal text "null" all read as no id.
     */
    fun getNetworkEid(): String? {
        val networkEid = sharedPreferences.getString(NETWORK_EID_KEY, null)
        return if (networkEid.isNullOrEmpty() || networkEid == "null") null else networkEid
    }

    fun storeNetworkCount(count: Int) {
        sharedPreferences.edit {
            putInt(NETWORK_COUNT_KEY, count)
        }
    }

    fun getNetworkCount(): Int {
        return sharedPreferences.getInt(NETWORK_COUNT_KEY, 0)
    }

    /**
     * Names are collected into a hash set so that a username present in both sources appears once.
     * The order of the returned list is not defined.
     */
    fun getUsernamesForLoginAutocomplete(): List<String> {
        val accounts = hashSetOf<String>()
        accounts.addAll(getAccountsFromSystem())
        getLastUserName()?.let {
            accounts.add(it)
        }
        return accounts.toList()
    }

    val lastRegisteredDeviceId: String? get() {
        return sharedPreferences.getString(LAST_DEVICE_ID, null)
    }

    fun storeLastRegisteredDeviceId(deviceId: String) {
        sharedPreferences.edit {
            putString(LAST_DEVICE_ID, deviceId)
        }
    }

    /**
     * The default of -1 separates "never stored" from a stored count of 0.
     */
    val lastEnabledSettingsCount: Int get() {
        return sharedPreferences.getInt(LAST_ENABLED_SETTINGS_COUNT, -1)
    }

    fun storeLastEnabledSettingsCount(count: Int) {
        sharedPreferences.edit {
            putInt(LAST_ENABLED_SETTINGS_COUNT, count)
        }
    }

    fun isTermsPending(): Boolean {
        return sharedPreferences.getBoolean(HAS_PENDING_TERMS, false)
    }

    /**
     * edit().apply() writes asynchronously, the same as the edit { } helper used elsewhere, whose
     * default also applies rather than commits.
     */
    fun storeIsTermsPending(isTermsPending: Boolean) {
        sharedPreferences.edit()
            .putBoolean(HAS_PENDING_TERMS, isTermsPending)
            .apply()
    }

    fun isForceShowTermsAccepted(): Boolean {
        return sharedPreferences.getBoolean(IS_FORCE_SHOW_TERMS_ACCEPTED, false)
    }

    fun storeIsForceShowTermsAccepted(isForceShowTermsAccepted: Boolean) {
        sharedPreferences.edit()
            .putBoolean(IS_FORCE_SHOW_TERMS_ACCEPTED, isForceShowTermsAccepted)
            .apply()
    }

    fun storeLastUsername(username: String) {
        storeEncryptedString(LAST_USERNAME_KEY_ENCRYPTED, username)
    }

    fun saveLocallyAcceptedPrivacyStatementVersion(privacyStatementVersion: String) {
        sharedPreferences.edit()
            .putString(ACCEPTED_PRIVACY_STATEMENT_VERSION, privacyStatementVersion)
            .apply()
    }

    /**
     * Returns true only when a stored version exactly matches the argument, so a null argument or
     * no stored version both give false.
     */
    fun isPrivacyStatementAcceptedLocally(privacyStatementVersion: String?): Boolean {
        val storedVersion = sharedPreferences.getString(ACCEPTED_PRIVACY_STATEMENT_VERSION, null)
        return storedVersion != null && storedVersion == privacyStatementVersion
    }

    fun isMixpanelTrackingEnabled(): Boolean {
        return sharedPreferences.getBoolean(KEY_MIXPANEL_TRACKING_ENABLED, false)
    }

    fun storeMixpanelTrackingEnabled(enabled: Boolean) {
        sharedPreferences.edit()
            .putBoolean(KEY_MIXPANEL_TRACKING_ENABLED, enabled)
            .apply()
    }

    private fun getLastUserName(): String? {
        return getDecryptedString(LAST_USERNAME_KEY_ENCRYPTED)
    }

    fun isLowDataModeEnabled(): Boolean {
        return sharedPreferences.getBoolean(KEY_LOW_DATA_MODE_ENABLED, false)
    }

    fun storeLowDataModeEnabled(enabled: Boolean) {
        sharedPreferences.edit()
            .putBoolean(KEY_LOW_DATA_MODE_ENABLED, enabled)
            .apply()
    }

    fun isForceUpdateRequired(): Boolean {
        return sharedPreferences.getBoolean(FORCE_UPDATE_REQUIRED, false)
    }

    /**
     * The default of -1 separates "never stored" from any stored version code.
     */
    fun getLockedAppVersionCode(): Int {
        return sharedPreferences.getInt(LOCKED_APP_VERSION_CODE, -1)
    }

    fun getLastNetworkBaseUrl(): String? {
        return sharedPreferences.getString(LAST_NETWORK_BASE_URL_KEY, null)
    }

    val streamToken: String? get() {
        return getDecryptedString(STREAM_TOKEN_ENCRYPTED_KEY)
    }

    val streamTokenExpiration: Long get() {
        return sharedPreferences.getLong(STREAM_TOKEN_EXPIRY_KEY, 0)
    }

    private fun getAccountsFromSystem(): List<String> {
        return listOf()
    }

    fun registerOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener) {
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    fun unregisterOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Only checks that a non-empty token decrypts, with no expiry test. Unlike
     * getValidRefreshToken, it does not wipe anything when the token is missing.
     */
    fun isRefreshTokenValid(): Boolean {
        val refreshToken = getDecryptedString(REFRESH_TOKEN_KEY_ENCRYPTED)
        return !refreshToken.isNullOrEmpty()
    }

    /**
     * The token must stay valid for at least 300 more seconds. With an expiry of 4600, a current
     * time of 4300 compares against 4600 and passes, while 4301 compares against 4601 and fails.
     * The token is decrypted only after the time check passes.
     */
    fun isAccessTokenValid(): Boolean {
        val expiryDate = getAccessTokenExpiryDate()
        val currentDate = (System.currentTimeMillis() / 1000).toInt() + 300

        if (expiryDate < currentDate) {
            return false
        }

        val accessToken = getDecryptedString(ACCESS_TOKEN_KEY_ENCRYPTED)
        return accessToken?.isNotEmpty() == true
    }

    /**
     * Same non-empty check as isAccessTokenValid, without the expiry test.
     */
    fun isAccessTokenStored(): Boolean {
        val accessToken = getDecryptedString(ACCESS_TOKEN_KEY_ENCRYPTED)
        return accessToken?.isNotEmpty() == true
    }

    /**
     * The literal key "GLOBAL_USER_EID" is in neither allow list, so both clear paths remove it.
     */
    val accountId: String?
        get() {
            return sharedPreferences.getString("GLOBAL_USER_EID", null)
        }

    /**
     * Any exception from encrypt or from building the edit is logged and swallowed, leaving the
     * cache untouched. The cache is updated only after the ciphertext has been put into the
     * editor.
     */
    private fun storeEncryptedString(key: String, phrase: String) {
        try {
            sharedPreferences.edit {
                putString(key, keyStoreUtil.encrypt(phrase, key))
            }
            decryptedTokensCached[key] = phrase
        } catch (e: Exception) {
            Logger.reportWarning(TAG, null, e)
        }
    }

    /**
     * Serves from the cache first; on a miss it decrypts the stored ciphertext and caches the
     * result. A missing entry and a decrypt exception both yield null and are only logged. Because
     * a null result is not cached, the next call reads storage again.
     */
    private fun getDecryptedString(stringKey: String): String? {
        if (decryptedTokensCached.containsKey(stringKey)) {
            val token = decryptedTokensCached[stringKey]
            token?.let { return it }
            Logger.logBreadcrumbs(TAG, "getDecryptedString: token found in cache but is null")
        } else {
            Logger.logBreadcrumbs(TAG, "getDecryptedString: token NOT found in cache")
        }

        var decryptedString: String? = null
        try {
            val cipherPhrase = sharedPreferences.getString(stringKey, null)
            if (cipherPhrase != null) {
                decryptedString = keyStoreUtil.decrypt(cipherPhrase, stringKey)
            } else {
                Logger.logBreadcrumbs(TAG, "getDecryptedString: cipherPhrase is null for key $stringKey")
            }
        } catch (e: Exception) {
            Logger.reportWarning(TAG, "getDecryptedString: exception during decryption for key $stringKey", e)
        }

        if (decryptedString != null) {
            decryptedTokensCached[stringKey] = decryptedString
        } else {
            Logger.logBreadcrumbs(TAG, "getDecryptedString: decryptedString is null for key $stringKey")
        }
        return decryptedString
    }

    /**
     * Allow list for the wipe triggered by a missing refresh token. It keeps device and network
     * identity, the environment, the low data mode flag, the refresh token save time and the last
     * base URL. Tokens, the last username and every unlisted flag are removed.
     */
    private fun clearAllExceptPersistent() {
        clearAllExcept(
            KEY_ENV,
            LAST_DEVICE_ID,
            NETWORK_EID_KEY,
            NETWORK_COUNT_KEY,
            KEY_LOW_DATA_MODE_ENABLED,
            REFRESH_TOKEN_LAST_SAVED_TIMESTAMP_KEY,
            LAST_NETWORK_BASE_URL_KEY,
        )
    }

    /**
     * Takes a snapshot of all keys, then removes every key not in skipKeys within one editor,
     * which is applied when the block ends. Keys must match exactly. Removed keys whose name
     * contains "encrypted" also go to KeyStoreUtil.clear, and each failure is logged on its own so
     * the remaining keys are still processed.
     */
    private fun clearAllExcept(vararg skipKeys: String) {
        val allPreferences = sharedPreferences.all
        val skipKeysSet = skipKeys.toList()
        sharedPreferences.edit {
            allPreferences.forEach { (key, _) ->
                if (!skipKeysSet.contains(key)) {
                    remove(key)
                    decryptedTokensCached.remove(key)
                    if (key.contains("encrypted")) {
                        try {
                            keyStoreUtil.clear(key)
                        } catch (e: Exception) {
                            Logger.reportWarning(TAG, null, e)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The class's simple name, used as the log tag for every breadcrumb and warning here.
         */
        private val TAG: String = SharedStorageUtils::class.java.simpleName

        const val AT_BANNER_DISMISSED_KEY: String = "at_banner_dismissed"
        const val ACCESS_TOKEN_KEY: String = "access_token"
        const val ACCESS_TOKEN_EXPIRY_DATE_KEY: String = "access_token_expiry_date"
        const val REFRESH_TOKEN_KEY: String = "refresh_token"
        /**
         * Key names containing "encrypted" hold ciphertext, and clearAllExcept relies on that
         * substring to clear their key store entries.
         */
        const val ACCESS_TOKEN_KEY_ENCRYPTED: String = "access_token_encrypted"
        private const val REFRESH_TOKEN_KEY_ENCRYPTED: String = "refresh_token_encrypted"

        private const val STREAM_TOKEN_ENCRYPTED_KEY: String = "stream_token_encrypted"
        private const val STREAM_TOKEN_EXPIRY_KEY: String = "stream_token_expiry"

        const val NETWORK_EID_KEY: String = "network_eid"
        private const val NETWORK_COUNT_KEY: String = "network_count"

        private const val LAST_USERNAME_KEY_ENCRYPTED: String = "last_email_encrypted"

        /**
         * A format template filled with an encrypted key's name; for example,
         * LAST_USERNAME_KEY_ENCRYPTED gives "secret_key_last_email_encrypted".
         */
        const val KEY_STORE_SECRET_KEY: String = "secret_key_%s"

        private const val KEY_ENV = "KEY_ENV"

        const val KEY_LOW_DATA_MODE_ENABLED: String = "low_data_mode_enable"
        const val FEED_SORTING_KEY: String = "feed_sorting_key"

        const val LAST_DEVICE_ID: String = "last_device_id"
        const val LAST_ENABLED_SETTINGS_COUNT: String = "last_enabled_settings_count"

        private const val HAS_PENDING_TERMS = "has_pending_terms"
        private const val IS_FORCE_SHOW_TERMS_ACCEPTED = "is_force_show_terms_accepted"
        private const val ACCEPTED_PRIVACY_STATEMENT_VERSION =
            "accepted_privacy_statement_version"

        private const val KEY_MIXPANEL_TRACKING_ENABLED = "key_mixpanel_tracking_enabled"

        const val FORCE_UPDATE_REQUIRED: String = "force_update_required"
        const val LOCKED_APP_VERSION_CODE: String = "locked_app_version_code"
        const val LAST_NETWORK_BASE_URL_KEY: String = "last_network_base_url"
        private const val REFRESH_TOKEN_LAST_SAVED_TIMESTAMP_KEY: String =
            "refresh_token_last_saved_timestamp"
    }
}
