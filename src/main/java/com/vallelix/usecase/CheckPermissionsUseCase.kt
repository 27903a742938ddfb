/*
 * Reads the permission state once, when execute is called, and emits it as a single-value flow
 * that never updates.
 */
package com.vallelix.usecase

import android.content.Context
import com.vallelix.util.PermissionUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class CheckPermissionsUseCase(
    private val context: Context
) {

    fun execute(permission: String): Flow<Boolean> {
        return flowOf(PermissionUtil.isPermissionGranted(context, permission))
    }

}
