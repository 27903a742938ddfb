/*
 * Drives the Mixpanel SDK from a MixPanel tracking model and keeps a persisted flag in
 * SharedStorageUtils in step with the opt-in state. init must run first: it stores the model, and
 * until then clearAll, logEvent and sendEvents do nothing. While tracking is enabled, init opts in
 * or out according to shouldTrack. When it is disabled, the stored flag decides whether an opt-out
 * is still owed. Each SDK access fetches the instance by token and locks on it, so the opt-out
 * check and the call that follows run together.
 */
package com.vallelix.usecase.kvi

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.vallelix.Environment
import com.vallelix.extensions.toJSONObject
import com.vallelix.util.SharedStorageUtils
import nl.vallelix.vallelix.BuildConfig
import org.json.JSONObject

class MixpanelAnalyticsImpl(
    private val environment: Environment,
    private val mixpanelContext: MixpanelContext,
    private val context: Context,
    private val sharedStorageUtils: SharedStorageUtils
) : Analytics {

    /**
     * Last model passed to init; null until then, and a non-MixPanel model leaves the previous
     * value in place.
     */
    private var trackingModel: TrackingModel.MixPanel? = null

    override fun init(trackingModel: TrackingModel) {
        if (trackingModel is TrackingModel.MixPanel) {
            this.trackingModel = trackingModel

            if (trackingModel.isTrackingEnabled) {
                getMixpanelInstance().apply {
                    synchronized(this) {
                        if (trackingModel.shouldTrack) {
                            val trackingId = trackingModel.trackingId
                            // Opting in again when already opted in under a different distinct id
                            // re-identifies the user with the new trackingId and re-registers the
                            // super properties.
                            if (hasOptedOutTracking() || distinctId != trackingId) {
                                optInTracking(this, trackingId, trackingModel)
                            }
                        } else {
                            if (!hasOptedOutTracking()) {
                                optOutOfTracking(this)
                            }
                        }
                    }
                }
            } else {
                // Tracking is off in the model, so any opt-in left from an earlier session (stored
                // flag true) is undone.
                ensureOptedOut()
            }
        }
    }

    override fun clearAll() {
        trackingModel?.let { trackingModel ->
            val isTrackingEnabled = trackingModel.isTrackingEnabled
            // The stored flag lets a user who was tracked before tracking got disabled still be
            // reset. For example, enabled=false with a stored true resets, then ensureOptedOut
            // opts out and stores false.
            if (isTrackingEnabled || sharedStorageUtils.isMixpanelTrackingEnabled()) {
                getMixpanelInstance().apply {
                    synchronized(this) {
                        reset()
                    }
                }
            }
            if (!isTrackingEnabled) {
                ensureOptedOut()
            }
        }
    }

    override fun logEvent(event: Event, developmentOnly: Boolean) {
        trackingModel?.let { trackingModel ->
            if (trackingModel.isTrackingEnabled) {
                getMixpanelInstance().apply {
                    synchronized(this) {
                        if (!hasOptedOutTracking()) {
                            // Only Test (sent as "test") and SimpleEvent (its name plus properties
                            // converted to JSON) reach Mixpanel; the developmentOnly argument is
                            // not consulted here.
                            when (event) {
                                is Event.Test -> track("test")
                                is Event.SimpleEvent -> track(event.name, event.properties?.toJSONObject())
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }

    override fun sendEvents() {
        trackingModel?.let { trackingModel ->
            if (trackingModel.isTrackingEnabled) {
                getMixpanelInstance().apply {
                    synchronized(this) {
                        if (!hasOptedOutTracking()) {
                            flush()
                        }
                    }
                }
            }
        }
    }

    private fun getMixpanelInstance(): MixpanelAPI =
        MixpanelAPI.getInstance(context, mixpanelContext.token, false)

    private fun optOutOfTracking(mixpanel: MixpanelAPI) {
        mixpanel.optOutTracking()
        // The persisted flag mirrors the SDK opt state so later calls can tell whether an opt-out
        // or reset is still needed.
        sharedStorageUtils.storeMixpanelTrackingEnabled(false)
    }

    private fun optInTracking(
        mixpanel: MixpanelAPI,
        trackingId: String?,
        trackingModel: TrackingModel.MixPanel
    ) {
        mixpanel.optInTracking(trackingId)
        mixpanel.identify(trackingId)
        mixpanel.registerSuperProperties(getSuperProperties(trackingModel.properties))
        sharedStorageUtils.storeMixpanelTrackingEnabled(true)
    }

    private fun ensureOptedOut() {
        // A stored false means nothing was opted in, so the SDK instance is not even fetched.
        if (sharedStorageUtils.isMixpanelTrackingEnabled()) {
            getMixpanelInstance().apply {
                if (!hasOptedOutTracking()) {
                    optOutOfTracking(this)
                }
            }
        }
    }

    /**
     * Model properties are added first and the fixed keys after, so a model entry with the same
     * key is replaced. APP_VERSION combines name and code, e.g. name 3.2 and code 45 give "3.2
     * (45)".
     */
    private fun getSuperProperties(properties: Map<String, String>?) =
        JSONObject().apply {
            properties?.forEach {
                put(it.key, it.value)
            }

            put(SuperProperties.WHITE_LABEL_APP_NAME.property, "acme_production")
            put(SuperProperties.APP_VERSION.property, "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})")
            put(SuperProperties.PLATFORM.property, "Android")
            put(SuperProperties.API_VERSION.property, "2026.1.0")
            put(SuperProperties.ENVIRONMENT.property, environment.name)
        }
}
