package com.sysania.shotl.common.ui

import androidx.appcompat.widget.Toolbar

/** The toolbar as the action bar with [title] and an up arrow that closes the screen. */
fun BaseActivityV2.setBackToolbar(toolbar: Toolbar, title: CharSequence = "") {
    setSupportActionBar(toolbar)
    this.title = title
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)
    toolbar.setNavigationOnClickListener { finish() }
}
