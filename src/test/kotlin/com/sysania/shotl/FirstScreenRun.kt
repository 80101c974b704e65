package com.sysania.shotl

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.sysania.shotl.features.loading.domain.ReloadEnvironmentsUrlUseCase
import com.sysania.shotl.features.loading.ui.LoadingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test (its name keeps it out of `mvn test`): `stubs/start` runs it to start the app from its
 * launcher, pointed at the backend stand-in on 127.0.0.1:$BACKEND_PORT, and writes what the first
 * screen shows to target/first-screen.txt and its picture to target/first-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FirstScreenRun {

    @Test
    fun run() {
        val address = "127.0.0.1:" + (System.getenv("BACKEND_PORT") ?: "8080")
        KoinJavaComponent.get<ReloadEnvironmentsUrlUseCase>(ReloadEnvironmentsUrlUseCase::class.java).setEnvironmentLOCAL(address)
        Robolectric.buildActivity(LoadingActivity::class.java).setup()
        val next = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()

        val root = screen.window.decorView
        val lines = listOf("First screen: ${screen.javaClass.simpleName} (backend stand-in at http://$address/)") +
            texts(root).map { "  $it" }
        File("target/first-screen.txt").writeText(lines.joinToString("\n", postfix = "\n"))

        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        File("target/first-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The texts of the shown views, in order: an empty field shows its hint in brackets. */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is EditText && view.text.isEmpty() -> listOf("[${view.hint ?: ""}]")
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
