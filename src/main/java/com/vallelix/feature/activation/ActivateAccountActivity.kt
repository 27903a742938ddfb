/*
 * Hosts the account activation screen: onCreate turns on edge-to-edge drawing, inflates the view
 * binding and sets it as content, then styles the status bar in white. The companion builds the
 * launch intent and attaches the activation UI model as an extra under a private key.
 */
package com.vallelix.feature.activation

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.setWhiteStatusBarProtection
import dagger.hilt.android.AndroidEntryPoint
import nl.vallelix.vallelix.databinding.ActivityActivateAccountBinding

@AndroidEntryPoint
class ActivateAccountActivity : Hilt_ActivateAccountActivity() {
    /**
     * Set only in initViewBinding, and it is lateinit, so reading it before onCreate runs throws.
     */
    lateinit var binding: ActivityActivateAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        initViewBinding()
        NetworkColorUtils.setStatusBarForegroundAppearance(this, Color.WHITE)
        binding.protectionLayout.setWhiteStatusBarProtection()
    }

    private fun initViewBinding() {
        val binding = ActivityActivateAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.binding = binding
    }

    companion object {
        private const val ACTIVATE_ACCOUNT_DATA_MODEL = "activateAccountData"
        /**
         * The model goes in under the private key, so its type must be one that putExtra accepts,
         * such as Parcelable or Serializable.
         */
        fun getStartIntent(context: Context, activateAccountUIModel: ActivateAccountUIModel): Intent {
            return baseIntent(context).apply {
                putExtra(ACTIVATE_ACCOUNT_DATA_MODEL, activateAccountUIModel)
            }
        }

        private fun baseIntent(context: Context): Intent {
            return Intent(context, ActivateAccountActivity::class.java)
        }
    }
}
