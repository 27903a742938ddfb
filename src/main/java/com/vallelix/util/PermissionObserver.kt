/*
 * Registers a multiple-permission request with the given registry in onCreate and republishes each
 * result map through permissionResult. It must be added to a lifecycle that has reached onCreate
 * before requestPermissions is called, or the lateinit launcher throws.
 */
package com.vallelix.util

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class PermissionObserver(private val registry: ActivityResultRegistry) : DefaultLifecycleObserver {

    companion object {
        private const val VALLELIX_REQUEST_PERMISSION_KEY = "vallelixPermissionRequest"
    }

    private lateinit var requestPermission: ActivityResultLauncher<Array<String>>

    private val _permissionResult = MutableLiveData<Map<String, Boolean>>()
    val permissionResult: LiveData<Map<String, Boolean>> get() = _permissionResult

    override fun onCreate(owner: LifecycleOwner) {
        // The callback posts a map from each permission name to whether it was granted; postValue
        // delivers it to observers on the main thread.
        requestPermission = registry.register(
            VALLELIX_REQUEST_PERMISSION_KEY,
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissionMap ->
            _permissionResult.postValue(permissionMap)
        }
    }

    fun requestPermissions(permissions: Array<String>) {
        requestPermission.launch(permissions)
    }
}
