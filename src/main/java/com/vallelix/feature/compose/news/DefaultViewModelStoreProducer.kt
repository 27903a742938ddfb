/*
 * Returns the activity's ViewModelStore on each invocation, reading the property at call time
 * rather than at construction.
 */
package com.vallelix.feature.compose.news

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DefaultViewModelStoreProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
