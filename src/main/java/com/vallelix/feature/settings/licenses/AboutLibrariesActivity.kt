package com.vallelix.feature.settings.licenses

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

// Host of the open source licences screen opened from SettingsAboutFragment. The licence list
// library that fills it is not on the class path, so the screen stays empty.
class AboutLibrariesActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, AboutLibrariesActivity::class.java)
    }
}
