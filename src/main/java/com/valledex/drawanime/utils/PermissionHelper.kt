/*
 * Checks and asks for runtime permissions for one screen. The answer to a request reaches callback
 * as true only when every asked permission was granted.
 */
package com.valledex.drawanime.utils

import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Must be created before the activity is started, because it registers a result launcher.
 */
class PermissionHelper(
    private val activity: ComponentActivity,
    callback: ActivityResultCallback<in Boolean>
) {
    private val launcher = activity.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results -> callback.onActivityResult(results.values.all { it }) }

    fun hasPermissions(permissions: Array<String>): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Shows rationale first when it is not blank, then asks for the permissions.
     */
    fun requestPermissions(rationale: String, permissions: Array<String>) {
        if (rationale.isNotBlank()) Toast.makeText(activity, rationale, Toast.LENGTH_SHORT).show()
        launcher.launch(permissions)
    }
}
