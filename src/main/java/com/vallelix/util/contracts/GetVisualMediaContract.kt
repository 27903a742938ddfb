package com.vallelix.util.contracts

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/**
 * A [ActivityResultContracts.PickMultipleVisualMedia] whose maximum number of
 * selectable items can be changed after creation.
 *
 * When the intent is created, the first maximum-items extra present on it
 * (platform, AndroidX fallback or GMS picker) is overwritten with [maxItems].
 */
@Deprecated("Should be removed and migrated back to base implementation once we can set maxItems class")
class GetVisualMediaContract(private var maxItems: Int) :
    ActivityResultContracts.PickMultipleVisualMedia() {

    /**
     * Only an extra that the base intent already carries is replaced, so the picker keeps
     * whichever key it reads. If none of the three keys is present, the intent is returned with no
     * limit changed.
     */
    @SuppressLint("InlinedApi")
    override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent =
        super.createIntent(context, input).apply {
            if (hasExtra(MediaStore.EXTRA_PICK_IMAGES_MAX)) {
                putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxItems)
            } else if (hasExtra("androidx.activity.result.contract.extra.PICK_IMAGES_MAX")) {
                putExtra("androidx.activity.result.contract.extra.PICK_IMAGES_MAX", maxItems)
            } else if (hasExtra(GMS_EXTRA_PICK_IMAGES_MAX)) {
                putExtra(GMS_EXTRA_PICK_IMAGES_MAX, maxItems)
            }
        }

    /**
     * Takes effect on the next launch, because the value is read only when the intent is built.
     */
    fun updateMaxItems(maxItems: Int) {
        this.maxItems = maxItems
    }

    fun getMaxItems(): Int {
        return maxItems
    }

    companion object {
        /**
         * This key has no public constant here, so it is spelled out as a literal.
         */
        private const val GMS_EXTRA_PICK_IMAGES_MAX =
            "com.google.android.gms.provider.extra.PICK_IMAGES_MAX"
    }
}
