/*
 * Gives back the activity's ViewModelStore as a no-argument function, reading it from the activity
 * each time it is invoked.
 */
package com.vallelix.feature.news.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
