/*
 * Finds which location access the app holds. It reads the permissions the manifest declares, keeps
 * fine and coarse location if declared, and throws when neither is. If neither is granted the
 * result is denied. Before Android Q, or when background location is granted, the result is
 * always; otherwise it is whileInUse. For example, on API 30 with fine granted and background not
 * granted, the result is whileInUse.
 */
package com.solrerio

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

enum class PermissionStatus { denied, deniedForever, whileInUse, always }

class PermissionException(message: String) : Exception(message)

class PermissionHelper {
    /**
     * The location permission the user granted: always (background too), whileInUse, or denied.
     * Throws PermissionException when the manifest declares no location permission.
     */
    fun checkPermissionStatus(context: Context, activity: Activity?): PermissionStatus {
        // requestedPermissions is null when the manifest requests nothing, so orEmpty turns that
        // into an empty array.
        val declared = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        val location = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .filter { it in declared }
        if (location.isEmpty()) {
            throw PermissionException("No location permission is declared in the manifest.")
        }
        if (location.none { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) {
            return PermissionStatus.denied
        }
        // Before Q there is no separate background permission, so a foreground grant already
        // covers background use.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            context.checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return PermissionStatus.always
        }
        return PermissionStatus.whileInUse
    }
}
