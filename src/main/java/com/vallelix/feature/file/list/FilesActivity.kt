/*
 * Hosts a FilesListFragment for one folder and uses the folder name as the toolbar title.
 * getIntent stores the folder eid and an optional name. onCreate falls back to a string resource
 * for the title when no name is given. It adds the fragment only on a fresh start, so a restored
 * one is kept. System back and the toolbar home button both reach the fragment, and the fragment's
 * onBackPressed result decides whether the activity finishes.
 */
package com.vallelix.feature.file.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.UiExt
import com.vallelix.util.hideSoftKeyboard
import com.vallelix.util.updatePaddingFromInsets
import dagger.hilt.android.AndroidEntryPoint
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivitySimpleContainerBinding

@AndroidEntryPoint
class FilesActivity : Hilt_FilesActivity() {

    private lateinit var binding: ActivitySimpleContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivitySimpleContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing or null name extra leaves getString returning null, so the generic files title
        // is shown.
        binding.toolbar.title =
            intent.extras?.getString(PARENT_FOLDER_NAME) ?: getString(R.string.MENU_ITEM_FILES)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        NetworkColorUtils.updateToolbarAndSystemBarsColors(
            activity = this,
            toolbar = binding.toolbar,
            statusBarBackgroundView = binding.appBarLayout
        )
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.container.updatePaddingFromInsets(UiExt.Position.BOTTOM)
        // Back goes up one folder while inside a subfolder; at the top folder it leaves.
        onBackPressedDispatcher.addCallback(this) {
            // The cast assumes the container holds a FilesListFragment. A true return means there
            // is nothing left to go up to.
            if ((supportFragmentManager.findFragmentById(R.id.container) as FilesListFragment).onBackPressed()) finish()
        }

        // On recreation the fragment manager restores the existing fragment, so the eid extra is
        // read only on first creation.
        if (savedInstanceState == null) {
            // A missing eid extra throws here.
            val parentFolderEid = intent.getStringExtra(PARENT_FOLDER_EID)!!
            val fragment = FilesListFragment.newInstance(parentFolderEid)
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The keyboard is hidden before going back so it does not stay open over the
                // previous screen.
                hideSoftKeyboard(this)
                // Routing through the dispatcher runs the same callback as system back, so the
                // fragment can move up a folder before the activity finishes.
                onBackPressedDispatcher.onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {

        private const val PARENT_FOLDER_EID = "PARENT_FOLDER_EID"
        private const val PARENT_FOLDER_NAME = "PARENT_FOLDER_NAME"

        /**
         * JvmStatic makes this callable as a plain static method from Java.
         */
        @JvmStatic
        fun getIntent(
            context: Context,
            parentFolderEid: String,
            parentFolderName: String? = null,
        ): Intent {
            return Intent(context, FilesActivity::class.java).apply {
                putExtra(PARENT_FOLDER_EID, parentFolderEid)
                putExtra(PARENT_FOLDER_NAME, parentFolderName)
            }
        }
    }
}
