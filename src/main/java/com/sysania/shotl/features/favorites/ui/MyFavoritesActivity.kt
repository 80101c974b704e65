package com.sysania.shotl.features.favorites.ui

import android.content.Context
import android.content.Intent
import com.sysania.shotl.common.ui.BaseActivityV2

class MyFavoritesActivity : BaseActivityV2() {
    companion object {
        const val TAG = "MyFavoritesActivity"

        fun getCallingIntent(context: Context): Intent = Intent(context, MyFavoritesActivity::class.java)
    }
}
