/*
 * Lists the legal documents by having this activity's own onCreateOptionsMenu fill a throwaway
 * popup menu, then showing the titles of the items left visible. A tap goes back through
 * onOptionsItemSelected, so each entry is handled as if it were picked from the options menu.
 */
package com.sysania.shotl.features.legal.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import com.sysania.shotl.R
import com.sysania.shotl.common.navigation.DirectionsActivity
import com.sysania.shotl.common.ui.BaseActivityV2

/**
 * The legal documents as a list: the entries of the legal menu (so the same flavor rules hide the
 * same ones), each opening its document.
 */
class LegalDocumentsActivity : BaseActivityV2(), DirectionsActivity {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view = layoutInflater.inflate(R.layout.activity_legal_documents, null)
        setContentView(view)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        setTitle(R.string.legal_documents)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }

        // The PopupMenu only supplies an empty Menu for onCreateOptionsMenu to fill; it is never
        // shown.
        val menu = PopupMenu(this, view).menu.also { onCreateOptionsMenu(it) }
        // Positions in the list match indexes in this filtered list, and the click listener relies
        // on that.
        val documents = (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }
        findViewById<ListView>(R.id.list_legal_documents).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, documents.map { it.title })
            setOnItemClickListener { _, _, position, _ -> onOptionsItemSelected(documents[position]) }
        }
    }

    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, LegalDocumentsActivity::class.java)
    }
}
