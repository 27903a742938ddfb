/*
 * Full-screen page that shows a network's statement in a web view and lets the user accept it. The
 * network and user ids come from intent extras built by getIntent. onCreate wires the checkbox,
 * accept and retry controls to the view model and starts the first load, and onNewIntent swaps the
 * ids and loads again. Each state change redraws the progress, error and content views, and the
 * activity finishes only when the state carries a close value, since back presses are ignored.
 */
package com.vallelix.feature.activitycontrol

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.setVisible
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.UiExt
import com.vallelix.util.updatePaddingFromInsets
import nl.vallelix.vallelix.databinding.ActivityLockoutBinding

class LockoutActivity : Hilt_LockoutActivity(), Observer<LockoutStatementState> {

    private lateinit var binding: ActivityLockoutBinding

    private val viewModel by viewModels<LockoutViewModel>()

    private lateinit var networkEid: String
    private lateinit var userEid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityLockoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        NetworkColorUtils.setStatusBarForegroundAppearance(this, Color.WHITE)

        // Edge-to-edge drawing puts content under the system bars, so the root is padded by the
        // insets on every side.
        binding.contentRoot.updatePaddingFromInsets(UiExt.Position.ALL)

        // The !! throws if an extra is missing, so this activity must be started with an intent
        // from getIntent.
        networkEid = intent.getStringExtra(NETWORK_EID)!!
        userEid = intent.getStringExtra(USER_EID)!!

        viewModel.observeUiState(this, this)

        viewModel.loadStatement(networkEid = networkEid)

        binding.lockoutStatementAcceptButton.setOnClickListener {
            viewModel.acceptStatement(networkEid, userEid)
        }

        binding.lockoutStatementRetryButton.setOnClickListener {
            viewModel.loadStatement(networkEid = networkEid)
        }

        binding.lockoutStatementCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.readStatement(isChecked)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        networkEid = intent.getStringExtra(NETWORK_EID)!!
        userEid = intent.getStringExtra(USER_EID)!!
        viewModel.loadStatement(networkEid = networkEid)
    }

    override fun onChanged(value: LockoutStatementState) {
        binding.horizontalProgressBar.setVisible(value.isContentLoading)
        binding.lockoutErrorGroup.setVisible(value.showErrorLayout)
        binding.lockoutContentGroup.setVisible(!value.showErrorLayout)
        // A non-null result from error.get is passed to the shared error handler; a null result
        // shows nothing.
        value.error.get(value)?.let {
            ErrorHandler.handleError(this, it)
        }
        // With no content, the web view and checkbox text keep what they last showed.
        value.content?.let { content ->
            binding.lockoutStatementWebview.loadUrl(content.statementUrl)
            binding.lockoutStatementCheckbox.text = content.statementInformationText
        }
        binding.lockoutStatementAcceptButton.apply {
            // An accept request in progress overrides the enabled flag, so the button cannot be
            // pressed again until it ends.
            isEnabled = if (value.isAcceptStatementLoading) false else value.isAcceptStatementButtonEnabled
        }
        // Retry is disabled while content loads, which prevents starting a second load on top of
        // the first.
        binding.lockoutStatementRetryButton.isEnabled = !value.isContentLoading
        if (value.closeActivity.get(value) != null) {
            finish()
        }
    }

    /**
     * The empty body means back presses never close the screen.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Block the back button
    }

    companion object {
        private const val NETWORK_EID: String = "NETWORK_EID"
        private const val USER_EID: String = "USER_EID"

        /**
         * The only shown way to build the intent, setting both extras that onCreate and
         * onNewIntent require.
         */
        @JvmStatic
        fun getIntent(context: Context, networkEid: String, userEid: String): Intent {
            return Intent(context, LockoutActivity::class.java)
                .putExtra(NETWORK_EID, networkEid)
                .putExtra(USER_EID, userEid)
        }
    }
}
