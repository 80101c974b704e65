/*
 * Whether a newer version exists and its number, compared by value.
 */
package com.sysania.shotl.common.domain

data class VersionControlParams(val newVersionAvailable: Boolean, val versionAvailable: Int)
