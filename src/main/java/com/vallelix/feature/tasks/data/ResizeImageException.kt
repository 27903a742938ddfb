package com.vallelix.feature.tasks.data

/**
 * Wraps the failure of resizing an image, or of reading its size, so callers can tell it from
 * other upload errors; the cause is always present.
 */
class ResizeImageException(override val cause: Throwable) : Exception(cause)
