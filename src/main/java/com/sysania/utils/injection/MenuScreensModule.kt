/*
 * Registers the Koin view models of the favorites, notifications, notification settings and
 * contact screens. Favorites takes its parts from other modules. The other three get use cases
 * built here, each wrapping one ShotlCalls backend call in handleApi with a mapper that turns the
 * answer into domain objects.
 */
package com.sysania.utils.injection

import com.sysania.data.datamanager.api.model.getnotifications.NotificationsDataParam
import com.sysania.data.datamanager.api.shotl.v3.ShotlCalls
import com.sysania.data.datamanager.api.shotl.v3.handleApi
import com.sysania.domain.api.shotl.bodies.updatenotificationssettings.BodyUpdateNotificationsSettings
import com.sysania.domain.api.shotl.responses.contact.toDomain
import com.sysania.domain.api.shotl.responses.getnotifications.toDomain
import com.sysania.domain.api.shotl.responses.getnotificationssettings.toDomain
import com.sysania.domain.entities.ShotlLocation
import com.sysania.shotl.features.contact.ui.ContactInfoViewModel
import com.sysania.shotl.features.favorites.ui.FavoritesViewModel
import com.sysania.shotl.features.mynotifications.ui.MyNotificationsViewModel
import com.sysania.shotl.features.mynotifications.ui.manageSettings.ManageNotificationsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The screens of the main menu: favorites, notifications and contact. */
val menuScreensModule = module {
    viewModel {
        // The second argument is the place search from mapModule, found only by its SEARCH_PLACES
        // qualifier. The other three are resolved by type.
        FavoritesViewModel(get(), get(named(SEARCH_PLACES)), get(), get())
    }
    viewModel {
        val calls: ShotlCalls = get()
        // The first use case pages notifications by offset, limit and oldestDate, and reads a
        // missing body as an empty page. The second marks one notification read by id, and its
        // mapper keeps nothing of the answer.
        MyNotificationsViewModel(
            useCase { p: NotificationsDataParam ->
                handleApi({ it.body().orEmpty().map { n -> n.toDomain() } }) {
                    calls.service().getNotifications(p.offset, p.limit, p.oldestDate)
                }
            },
            useCase { id: String -> handleApi({ }) { calls.service().markNotificationRead(id) } },
        )
    }
    viewModel {
        val calls: ShotlCalls = get()
        // Loads the settings with no input and saves them by sending the given body. The saving
        // mapper returns Unit, so only success or error reaches the view model.
        ManageNotificationsViewModel(
            useCase { _: Unit -> handleApi({ it.body()!!.toDomain() }) { calls.service().getNotificationsSettings() } },
            useCase { body: BodyUpdateNotificationsSettings ->
                handleApi({ }) { calls.service().updateNotificationsSettings(body) }
            },
        )
    }
    viewModel {
        val calls: ShotlCalls = get()
        // A null location sends null latitude and longitude to getContactInfoAreas. An empty body
        // yields no areas.
        ContactInfoViewModel(useCase { at: ShotlLocation? ->
            handleApi({ it.body().orEmpty().map { area -> area.toDomain() } }) {
                calls.service().getContactInfoAreas(at?.latitude, at?.longitude)
            }
        })
    }
}
