/*
 * Lets the user crop an image given by uri and returns the uri of the cropped copy to the caller.
 * The companion helpers build the start intent, with the image uri as data and an ImageType extra.
 * onCreate reads that extra to choose the title, subtitle and crop limits, then loads the bitmap
 * through Glide into the cropper. Tapping done writes the crop asynchronously to a new private
 * file. The completion callback, attached only between onStart and onStop, sets RESULT_OK with
 * that file's uri and finishes.
 */
package com.vallelix.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.content.IntentCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.canhub.cropper.CropImageView
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.setVisible
import com.vallelix.util.ImageUtils
import com.vallelix.util.UiExt
import com.vallelix.util.NetworkColorUtils.setMenuIconsTint
import com.vallelix.util.updatePaddingFromInsets
import com.vallelix.util.NetworkColorUtils.updateToolbarAndSystemBarsColors
import java.io.IOException
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivityImageCropperBinding

class ImageCropperActivity : AppCompatActivity(), CropImageView.OnCropImageCompleteListener {
    private lateinit var binding: ActivityImageCropperBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        val uri = intent.data
        // The non-null assertion throws if the extra is absent, so this activity must be started
        // with an intent from one of the companion helpers.
        val type = IntentCompat.getSerializableExtra(intent, IMAGE_TYPE_EXTRA, ImageType::class.java)!!
        binding = ActivityImageCropperBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        updateToolbarAndSystemBarsColors(this, binding.toolbar, binding.appBarLayout)
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.subtitle.updatePaddingFromInsets(UiExt.Position.BOTTOM)
        // The branches cover every ImageType; only the profile image shows the subtitle, and only
        // cover types constrain the crop shape.
        when (type) {
            ImageType.USER_PROFILE_IMAGE -> {
                title = getString(R.string.PROFILE_EDIT_IMAGE_PROFILE)
                binding.subtitle.setText(R.string.PROFILE_IMAGE_EDITING_DISCLAIMER)
                binding.subtitle.setVisible(true)
            }

            ImageType.USER_CHAT_IMAGE -> title = getString(R.string.CONVERSATION_ICON_TITLE)

            ImageType.USER_COVER_IMAGE -> {
                title = getString(R.string.COVER_IMAGE)
                // 1200:400 is a 3:1 frame, and the minimum result of 474 by 158 keeps that ratio,
                // since 474 / 158 = 3.
                binding.imageCropper.setAspectRatio(1200, 400)
                binding.imageCropper.setMinCropResultSize(474, 158)
            }

            ImageType.NEWS_COVER_IMAGE, ImageType.EVENT_COVER_IMAGE, ImageType.PROFILE_COVER_IMAGE -> {
                title = getString(R.string.COVER_IMAGE)
                // A 14:5 frame, so a crop 1400 wide is 500 tall; unlike the user cover, no minimum
                // result size is set.
                binding.imageCropper.setAspectRatio(14, 5)
            }
        }

        // The load is bound to this activity's lifecycle. A failed load finishes without calling
        // setResult, so the caller gets RESULT_CANCELED.
        Glide.with(this)
            .asBitmap()
            .load(uri)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.imageCropper.setImageBitmap(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    finish()
                }

                // Glide may reuse the bitmap once it is cleared, so the cropper must drop its
                // reference here.
                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.imageCropper.setImageBitmap(null)
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.check_menu, menu)
        setMenuIconsTint(menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        // The listener is attached here and removed in onStop, so a crop that completes while the
        // activity is stopped is not handled by it.
        binding.imageCropper.setOnCropImageCompleteListener(this)
    }

    override fun onStop() {
        super.onStop()
        binding.imageCropper.setOnCropImageCompleteListener(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            R.id.actionDone -> {
                performCropping()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * createEmptyPrivateImageFile can throw IOException, and getUriForFile throws
     * IllegalArgumentException when the file lies outside the provider's configured paths. Both
     * are passed to ErrorHandler, and the activity stays open.
     */
    private fun performCropping() {
        try {
            val uri = FileProvider.getUriForFile(
                this,
                "nl.vallelix.libema.fileprovider",
                ImageUtils.createEmptyPrivateImageFile(this)
            )
            // The cropped image is written to the private file behind this uri
            binding.imageCropper.croppedImageAsync(customOutputUri = uri)
        } catch (e: IOException) {
            ErrorHandler.handleError(this, e)
        } catch (e: IllegalArgumentException) {
            ErrorHandler.handleError(this, e)
        }
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        // On failure the error is reported only if one is present, and the activity stays open so
        // the user can tap done again.
        if (!result.isSuccessful) {
            result.error?.let { ErrorHandler.handleError(this, it) }
            return
        }
        val intent = Intent().apply {
            // The caller reads the cropped image from the result intent's data, which is the
            // FileProvider uri passed to croppedImageAsync.
            data = result.uriContent
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        const val REQUEST_CODE = 171
        const val IMAGE_TYPE_EXTRA = "image_type_extra"

        @JvmStatic
        fun getStartIntentForProfileImage(context: Context, imageUriString: String): Intent =
            getIntent(imageUriString, context, ImageType.USER_PROFILE_IMAGE)

        /**
         * Uses USER_COVER_IMAGE, the only type that also sets a minimum crop result size.
         */
        @Deprecated("")
        @JvmStatic
        fun getStartIntentForCoverImage(context: Context, imageUriString: String): Intent =
            getIntent(imageUriString, context, ImageType.USER_COVER_IMAGE)

        @JvmStatic
        fun getStartIntentForProfileCoverImage(context: Context, imageUriString: String): Intent =
            getIntent(imageUriString, context, ImageType.PROFILE_COVER_IMAGE)

        @JvmStatic
        fun getStartIntentForChatImage(context: Context, imageUriString: String): Intent =
            getIntent(imageUriString, context, ImageType.USER_CHAT_IMAGE)

        @JvmStatic
        fun getStartIntentForNewsCover(context: Context, imageUriString: String): Intent =
            getIntent(imageUriString, context, ImageType.NEWS_COVER_IMAGE)

        @JvmStatic
        fun getStartIntentForEventCover(context: Context, imageUriString: String): Intent =
            getIntent(imageUriString, context, ImageType.EVENT_COVER_IMAGE)

        /**
         * Uri.parse does no validation, so a malformed string only shows up later, when Glide
         * fails to load it and the activity finishes.
         */
        private fun getIntent(
            imageUriString: String,
            context: Context,
            imageType: ImageType
        ): Intent {
            val imageUri = Uri.parse(imageUriString)
            return Intent(context, ImageCropperActivity::class.java).apply {
                data = imageUri
                putExtra(IMAGE_TYPE_EXTRA, imageType)
            }
        }

        /**
         * Enums are Serializable, which lets putExtra store the value and getSerializableExtra
         * read it back in onCreate.
         */
        enum class ImageType {
            USER_PROFILE_IMAGE,
            USER_CHAT_IMAGE,
            NEWS_COVER_IMAGE,
            EVENT_COVER_IMAGE,
            USER_COVER_IMAGE,
            PROFILE_COVER_IMAGE
        }
    }
}
