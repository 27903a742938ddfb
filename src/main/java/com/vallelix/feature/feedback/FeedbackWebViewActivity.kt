/*
 * Shows a feedback web form for one of two feedback kinds. A caller builds the launch intent with
 * getIntent, which stores a FeedbackType extra. onCreate reads that extra back and maps the type
 * to a form token. It then asks the use case for the form URL inside a coroutine and adds a
 * WebViewFragment that loads it. The toolbar and inset padding are set up before the fragment
 * arrives, and the toolbar home button closes the screen.
 */
package com.vallelix.feature.feedback

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import com.vallelix.feature.moremenu.navigation.links.WebViewFragment
import com.vallelix.usecase.GetFeedbackFormUrlUseCase
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.UiExt
import com.vallelix.util.hideSoftKeyboard
import com.vallelix.util.updatePaddingFromInsets
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivityFeedbackWebViewBinding

@AndroidEntryPoint
class FeedbackWebViewActivity : Hilt_FeedbackWebViewActivity() {

    @Inject
    lateinit var getFeedbackFormUrlUseCase: GetFeedbackFormUrlUseCase

    private lateinit var binding: ActivityFeedbackWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()

        // The extra must be present, because the !! throws for any intent that was not built with
        // getIntent.
        val feedbackType = IntentCompat.getSerializableExtra(intent, EXTRA_FEEDBACK_TYPE, FeedbackType::class.java)!!

        // After recreation the restored fragment is kept, so no second URL lookup runs and no
        // duplicate fragment is added.
        if (supportFragmentManager.findFragmentByTag("FeedbackWebViewFragment") == null) {
            lifecycleScope.launch {
                showWebview(getUrl(feedbackType))
            }
        }
    }

    private fun initToolbar() {
        binding.toolbar.title = getString(R.string.SURVEY_FILL_OUT_FORM_BUTTON_TITLE)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        NetworkColorUtils.updateToolbarAndSystemBarsColors(
            activity = this,
            toolbar = binding.toolbar,
            statusBarBackgroundView = binding.appBarLayout
        )
        // Once edge-to-edge is on, top padding on the app bar and bottom padding on the container
        // keep the content clear of the system bars.
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.fragmentContainerView.updatePaddingFromInsets(UiExt.Position.BOTTOM)
    }

    /**
     * The type selects a token. Only the first value of the use case's flow for that token is
     * taken, and its string form becomes the URL.
     */
    private suspend fun getUrl(feedbackType: FeedbackType): String = when (feedbackType) {
        FeedbackType.EXPERIENCE -> FORM_TOKEN_EXPERIENCE
        FeedbackType.TIME -> FORM_TOKEN_TIME
    }
        .let { token -> getFeedbackFormUrlUseCase.executeCo(token, true) }
        .first()
        .toString()

    @SuppressLint("CommitTransaction")
    private fun showWebview(webviewUrl: String) {
        // onCreate only launches this when no fragment with this tag was restored.
        val fragment = WebViewFragment.getInstance(webviewUrl, "", true)
        // The tag here must match the string that onCreate looks up, or a restored fragment would
        // not be found.
        supportFragmentManager
            .beginTransaction()
            .add(binding.fragmentContainerView.id, fragment, "FeedbackWebViewFragment")
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The activity finishes directly here instead of dispatching a back press.
                hideSoftKeyboard(this)
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {

        private const val EXTRA_FEEDBACK_TYPE = "extra_feedback_type"
        private const val FORM_TOKEN_EXPERIENCE = "udmdp20v"
        private const val FORM_TOKEN_TIME = "E6smQXOG"

        /**
         * This builds the only intent shape that onCreate accepts, with the type stored as a
         * Serializable extra.
         */
        fun getIntent(context: Context, feedbackType: FeedbackType): Intent {
            return Intent(context, FeedbackWebViewActivity::class.java).apply {
                putExtra(EXTRA_FEEDBACK_TYPE, feedbackType)
            }
        }
    }
}
