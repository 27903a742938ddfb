/*
 * Hosts the feedback bottom sheet in an activity. getIntent stores a FeedbackType as a
 * Serializable extra, and onCreate reads it back and passes it to
 * FeedbackBottomSheet.showFragment. The activity is also the sheet's listener, so onDismiss
 * finishes it.
 */
package com.vallelix.feature.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import dagger.hilt.android.AndroidEntryPoint
import nl.vallelix.vallelix.databinding.ActivityFeedbackTransparentBinding

@AndroidEntryPoint
class FeedbackTransparentActivity : Hilt_FeedbackTransparentActivity(), FeedbackBottomSheet.FeedbackBottomSheetListener {

    private lateinit var binding: ActivityFeedbackTransparentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackTransparentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! throws if the extra is missing, so the activity must be launched through
        // getIntent.
        val feedbackType: FeedbackType = IntentCompat.getSerializableExtra(intent, KEY_FEEDBACK_TYPE, FeedbackType::class.java)!!
        FeedbackBottomSheet.showFragment(supportFragmentManager, feedbackType)
    }

    override fun onDismiss() {
        finish()
    }

    companion object {
        /**
         * getIntent writes the extra under this key and onCreate reads it under the same key.
         */
        private const val KEY_FEEDBACK_TYPE = "feedbackTypeKey"

        fun getIntent(context: Context, feedbackType: FeedbackType): Intent {
            val intent = Intent(context, FeedbackTransparentActivity::class.java)
            intent.putExtra(KEY_FEEDBACK_TYPE, feedbackType)

            return intent
        }
    }
}
