/*
 * Sealed screen outcomes: each case except None carries an optional integer message that may be
 * null.
 */
package com.sysania.shotl.features.tappayprovider.domain

sealed class ScreenTapState {
    object None: ScreenTapState()
    class Success(val message: Int?): ScreenTapState()
    class Error(val message: Int?): ScreenTapState()
    class CloseResult(val message: Int?): ScreenTapState()
}
