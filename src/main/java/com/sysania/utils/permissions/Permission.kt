/*
 * Groups Android permission name strings into fixed sealed singletons, each holding the names
 * requested together. The companion's from maps one name back to a group, so callers can go from a
 * single permission string to its group.
 */
package com.sysania.utils.permissions

sealed class Permission(vararg val permissions: String) {
    object Camera : Permission("android.permission.CAMERA")
    object Location : Permission(
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION"
    )

    object Phone : Permission("android.permission.READ_PHONE_STATE")


    /**
     * Both of its names also belong to Storage or Location, so from never returns this group.
     */
    object MandatoryForFeatureOne : Permission(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.ACCESS_FINE_LOCATION"
    )


    object Storage : Permission(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE"
    )

    companion object {
        /**
         * Maps a single Android permission name to the group it belongs to.
         */
        fun from(permission: String): Permission {
            // Matching is by exact string equality. For example, ACCESS_COARSE_LOCATION yields
            // Location, and any name not listed here throws IllegalArgumentException.
            return when (permission) {
                "android.permission.CAMERA" -> Camera
                "android.permission.ACCESS_FINE_LOCATION" -> Location
                "android.permission.ACCESS_COARSE_LOCATION" -> Location
                "android.permission.READ_EXTERNAL_STORAGE" -> Storage
                "android.permission.WRITE_EXTERNAL_STORAGE" -> Storage
                "android.permission.READ_PHONE_STATE" -> Phone
                else -> throw IllegalArgumentException("Unknown permission: $permission")
            }
        }
    }
}
