/*
 * Follows one favorite through four screens: the list, a place search, a summary that saves it
 * under a name, and the list again, where dialogs rename and then delete it. Each screen runs in
 * its own ActivityScenario. The intent it starts is carried out in the var next and launched by
 * the following block, so the blocks must run in this order. namesAtBackend reads the names back
 * through FavoritesDataSource after each change, so the list can be checked against the backend.
 */
package com.sysania.shotl.features.favorites

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.sysania.shotl.AppTest
import com.sysania.shotl.R
import com.sysania.shotl.features.favorites.data.FavoritesDataSource
import com.sysania.shotl.features.favorites.ui.AddFavoriteActivity
import com.sysania.shotl.features.favorites.ui.MyFavoritesActivity
import com.sysania.shotl.features.favorites.ui.SummaryFavoriteActivity
import com.sysania.utils.common.MyResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Favorites: added from a search with a name, then renamed and deleted, each held by the backend. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest : AppTest() {

    /**
     * A non-Ok result fails the test through the cast.
     */
    private fun namesAtBackend() = runBlocking {
        (get<FavoritesDataSource>().getFavorites() as MyResult.Ok).value.map { it.name }
    }

    private fun RecyclerView.titles() =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.addressTitle).text.toString() }

    /**
     * indexOf gives -1 for a missing title, and getChildAt then returns null.
     */
    private fun RecyclerView.row(title: String) = getChildAt(titles().indexOf(title))

    @Test
    fun aFavoriteAddedWithANameIsListedThenRenamedThenDeleted() {
        logIn()
        var next: Intent? = null
        ActivityScenario.launch<MyFavoritesActivity>(MyFavoritesActivity.getCallingIntent(context)).onActivity { activity ->
            val list = activity.findViewById<RecyclerView>(R.id.rv_places)
            waitUntil { list.childCount == 2 }
            assertEquals(listOf("Home", "Favorite 2"), list.titles())
            // Favorite 2 is an empty slot, not a stored favorite, as the backend holding only Home
            // below shows; tapping it leads to AddFavoriteActivity.
            list.row("Favorite 2").performClick()
            next = shadowOf(activity).nextStartedActivity
        }
        assertEquals(AddFavoriteActivity::class.java.name, next!!.component?.className)
        ActivityScenario.launch<AddFavoriteActivity>(next).onActivity { activity ->
            val list = activity.findViewById<RecyclerView>(R.id.rv_places)
            activity.findViewById<EditText>(R.id.et_search).setText("libr")
            // Results arrive asynchronously after typing, so the wait is on the exact title list.
            waitUntil { list.titles() == listOf("Central Library") }
            list.getChildAt(0).performClick()
            next = shadowOf(activity).nextStartedActivity
        }
        assertEquals(SummaryFavoriteActivity::class.java.name, next!!.component?.className)
        ActivityScenario.launch<SummaryFavoriteActivity>(next).onActivity { activity ->
            assertEquals("Book Lane 4", activity.findViewById<TextView>(R.id.txt_address).text.toString())
            // Saving with no name is refused with invalid_fields, and nothing reaches the backend.
            activity.findViewById<View>(R.id.btn_save).performClick()
            idle()
            assertEquals(context.getString(R.string.invalid_fields), ShadowToast.getTextOfLatestToast())
            assertEquals(listOf("Home"), namesAtBackend())

            activity.findViewById<EditText>(R.id.et_fav_name).setText("Books")
            activity.findViewById<View>(R.id.btn_save).performClick()
            // Saving is asynchronous; peeking waits without consuming the intent that the next
            // line takes.
            waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
            val back = shadowOf(activity).nextStartedActivity
            assertEquals(MyFavoritesActivity::class.java.name, back.component?.className)
            // The flag is masked out of the intent's flags, so other flags set on it do not
            // matter.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        assertEquals(listOf("Home", "Books"), namesAtBackend())

        ActivityScenario.launch<MyFavoritesActivity>(MyFavoritesActivity.getCallingIntent(context)).onActivity { activity ->
            val list = activity.findViewById<RecyclerView>(R.id.rv_places)
            // The new favorite now fills the Favorite 2 slot, and a Favorite 3 slot follows it.
            waitUntil { list.titles() == listOf("Home", "Books", "Favorite 3") }

            // Tapping a stored favorite opens an options dialog: item 0 leads to renaming, item 1
            // to the delete confirmation.
            list.row("Books").performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
            idle()
            // After idle() the rename dialog is the latest one, so it is fetched again instead of
            // reusing the options dialog.
            val rename = ShadowDialog.getLatestDialog() as AlertDialog
            rename.findViewById<EditText>(R.id.et_fav_name)!!.setText("Library")
            rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitUntil { list.titles() == listOf("Home", "Library", "Favorite 3") }
            assertEquals(listOf("Home", "Library"), namesAtBackend())

            list.row("Library").performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
            idle()
            (ShadowDialog.getLatestDialog() as Dialog).findViewById<View>(R.id.btnYes).performClick()
            // After the delete the slots fall back to Home and Favorite 2, and the backend keeps
            // only Home.
            waitUntil { list.titles() == listOf("Home", "Favorite 2") }
            assertEquals(listOf("Home"), namesAtBackend())
        }
    }
}
