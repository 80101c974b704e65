/*
 * Progress shown by the host activity for its rides pages.
 */
package com.sysania.shotl.features.myrides.ui

interface IMyRides {
    interface View {
        fun showProgressBar()
        fun hideProgressBar()
    }
}
