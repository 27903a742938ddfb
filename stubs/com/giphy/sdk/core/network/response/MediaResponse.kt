// Stand-in for the Giphy SDK (com.giphy.sdk), which the registry here does not serve.
package com.giphy.sdk.core.network.response

import com.giphy.sdk.core.models.Media

/** The answer to a lookup of one GIF. */
data class MediaResponse(val data: Media?)
