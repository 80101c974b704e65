/*
 * Four size steps that Bitmap.scale in MapUi turns into fixed scale factors.
 */
package com.sysania.shotl.common.ui

enum class BitmapSize {
    TINY, SMALL, MEDIUM, BIG
}
