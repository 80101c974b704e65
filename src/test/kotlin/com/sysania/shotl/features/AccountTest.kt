package com.sysania.shotl.features

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.sysania.data.datasource.cloud.CloudUserDataSourceV2
import com.sysania.domain.api.shotl.bodies.Login.BodyLogin
import com.sysania.domain.api.shotl.bodies.Login.BodyLoginClientDetails
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.shotl.AppTest
import com.sysania.shotl.R
import com.sysania.utils.common.MyResultV2
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** AppTest plus what the account screens' tests do: type, tap, read snackbars, follow to the next screen. */
abstract class AccountTest : AppTest() {
    /** waitUntil with room for a machine shared by several builds. */
    protected fun await(done: () -> Boolean) = waitUntil(15_000, done)

    protected fun View.type(id: Int, text: String?) = findViewById<TextView>(id).setText(text)

    protected fun View.tap(id: Int) = findViewById<View>(id).performClick()

    protected fun View.typeCode(code: String?) =
        listOf(R.id.et_input_code_1, R.id.et_input_code_2, R.id.et_input_code_3, R.id.et_input_code_4)
            .forEachIndexed { i, id -> type(id, code?.get(i).toString()) }

    /** A code that is not the one [sent]. */
    protected fun wrongCode(sent: String?) = if (sent == "1111") "2222" else "1111"

    protected fun Activity.nextScreen(): Intent {
        var next: Intent? = null
        await { shadowOf(this).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    protected fun login(phone: String, password: String): MyResultV2<*, ApiError> = runBlocking {
        get<CloudUserDataSourceV2>().login(BodyLogin(phone, password, BodyLoginClientDetails.fromDevice()))
    }
}
