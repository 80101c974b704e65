/*
 * Serves as the common base for the app's screens. It locks the screen orientation, adds a toolbar
 * menu that opens the legal pages, and turns navigation calls and NavigationEvent values into
 * activity starts. It also maps message codes to toasts, snackbars or dialogs, and stores location
 * fixes from MyLocationProvider in the shared Singleton. Subclasses must assign view before
 * showSnackbar is called, and must call initMyLocationProvider before starting or stopping
 * location updates. onCreate runs observeNavigation once, so a subclass can subscribe to
 * navigation there and pass events on to processNavigation.
 */
package com.sysania.shotl.common.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.Singleton
import com.sysania.shotl.R
import com.sysania.shotl.features.addresssearcher.ui.AddressSearcherActivity
import com.sysania.shotl.features.changepassword.ui.ChangePasswordActivity
import com.sysania.shotl.features.confirmedride.ui.ConfirmedRideActivity
import com.sysania.shotl.features.contact.ui.ContactInfoUrlActivity
import com.sysania.shotl.features.error.ui.ErrorActivity
import com.sysania.shotl.features.favorites.ui.AddFavoriteActivity
import com.sysania.shotl.features.favorites.ui.MapFavoriteActivity
import com.sysania.shotl.features.favorites.ui.MyFavoritesActivity
import com.sysania.shotl.features.favorites.ui.SummaryFavoriteActivity
import com.sysania.shotl.features.legal.ui.AcceptTermsAndConditionsActivity
import com.sysania.shotl.features.legal.ui.AcknowledgmentsActivity
import com.sysania.shotl.features.legal.ui.ImprintActivity
import com.sysania.shotl.features.legal.ui.NewTermsAndConditionsActivity
import com.sysania.shotl.features.legal.ui.PrivacyPolicyActivity
import com.sysania.shotl.features.legal.ui.TermsAndConditionsActivity
import com.sysania.shotl.features.loading.ui.LoadingActivity
import com.sysania.shotl.features.mapservice.ui.MapServiceActivity
import com.sysania.shotl.features.mynotifications.ui.MyNotificationLinkActivity
import com.sysania.shotl.features.mynotifications.ui.MyNotificationsActivity
import com.sysania.shotl.features.mynotifications.ui.NotificationsActivity
import com.sysania.shotl.features.mynotifications.ui.manageSettings.ManageNotificationsActivity
import com.sysania.shotl.features.myrides.ui.MyRidesActivity
import com.sysania.shotl.features.reasoncancel.ui.ConfirmedCanceledReasonActivity
import com.sysania.shotl.features.reasoncancel.ui.ReasonCancelActivity
import com.sysania.shotl.features.scheduleride.confirm.ui.ConfirmScheduleRideActivity
import com.sysania.utils.Flavor
import com.sysania.utils.FlavorManagement
import com.sysania.utils.Log
import com.sysania.utils.MyLocationProvider
import com.google.android.material.snackbar.BaseTransientBottomBar.LENGTH_INDEFINITE
import com.google.android.material.snackbar.BaseTransientBottomBar.LENGTH_LONG
import com.google.android.material.snackbar.Snackbar
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Implements the IBase navigation and message methods and the location callbacks for every
 * subclass. These overrides are not marked final, so a subclass can replace any of them.
 */
@Suppress("unused")
abstract class BaseActivityV2 : AppCompatActivity(), IBase, MyLocationProvider.LocationCallback {
    /**
     * Tag for the location-system log lines written below.
     */
    private val TAG = "BaseActivityV2"

    /**
     * Anchor for every snackbar shown by showSnackbar. A subclass must assign it before
     * showSnackbar runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    protected lateinit var view: View
    /**
     * Stays null until initMyLocationProvider runs. Until then startLocationUpdates and
     * stopLocationUpdates do nothing, because they use safe calls.
     */
    private var myLocationProvider: MyLocationProvider? = null

    /**
     * Shared holder that handleNewLocation writes the latest location into.
     */
    private val singleton = Singleton.getInstance()

    /**
     * Hook for subclasses, called once from onCreate after the orientation is set. The default
     * does nothing.
     */
    open fun observeNavigation() {
    }

    /**
     * Built on first access from the publishable key held by the Stripe PaymentConfiguration,
     * which must already be initialized at that point.
     */
    val stripe: Stripe by lazy {
        Stripe(this, PaymentConfiguration.getInstance(this).publishableKey)
    }

    /**
     * Koin resolves this lazily and passes stripe as a parameter, so the first access to
     * sharedViewModel also creates the Stripe instance.
     */
    val sharedViewModel: SharedViewModel by inject { parametersOf(stripe) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the orientation from following the rotation sensor, so the screen is not recreated
        // when the device turns.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        observeNavigation()
    }

    /**
     * Inflates the shared toolbar menu on every screen.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_toolbar, menu)
        // One flavor hides the imprint entry. The safe call skips this step when the inflated menu
        // has no such item.
        if (FlavorManagement.getInstance().isFlavor(Flavor.ITOCHU)) {
            menu.findItem(R.id.action_imprint)?.isVisible = false
        }
        // Returning true makes the menu show.
        return true
    }

    /**
     * Each legal entry opens its page on top of the current screen and returns true to mark the
     * click as handled. Any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_terms -> {
                startActivity(Intent(this, TermsAndConditionsActivity::class.java))
                true
            }
            R.id.action_imprint -> {
                startActivity(Intent(this, ImprintActivity::class.java))
                true
            }
            R.id.action_policy -> {
                startActivity(Intent(this, PrivacyPolicyActivity::class.java))
                true
            }
            R.id.action_acknoledgments -> {
                startActivity(Intent(this, AcknowledgmentsActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The activity is passed for all three arguments, so it is also the callback that receives
     * handleNewLocation, lowSignalGPS and noSignalGPS.
     */
    protected fun initMyLocationProvider() {
        myLocationProvider = MyLocationProvider(this, this, this)
    }

    /**
     * Calling this before initMyLocationProvider only writes the log line.
     */
    protected fun startLocationUpdates() {
        Log.d(TAG, "[LOCATION_SYSTEM] start Location Updates")
        myLocationProvider?.connect()
    }

    /**
     * Meant to pair with startLocationUpdates. Like it, this does nothing if the provider was
     * never created.
     */
    protected fun stopLocationUpdates() {
        Log.d(TAG, "[LOCATION_SYSTEM] stop Location Updates")
        myLocationProvider?.disconnect()
    }

    /**
     * A null fix is ignored, so Singleton keeps the last known location instead of being cleared.
     */
    override fun handleNewLocation(location: Location?) {
        if (location != null) {
            Log.d(TAG, "[LOCATION_SYSTEM] Location Updated")
            // Each non-null fix replaces the shared current location, wrapped as a ShotlLocation.
            singleton.currentLocation = ShotlLocation(location)
        }
    }

    /**
     * Only logs here. A screen that must react to a weak signal overrides this.
     */
    override fun lowSignalGPS() {
        Log.d(TAG, "[LOCATION_SYSTEM] lowSignalGPS Base activity")
    }

    /**
     * Only logs here. A screen that must react to a lost signal overrides this.
     */
    override fun noSignalGPS() {
        Log.d(TAG, "[LOCATION_SYSTEM] No Signal GPS Base activity")
    }

    /**
     * Each goTo method below builds its intent through the target's getCallingIntent and adds no
     * flags, so the target is pushed on top of the current screen.
     */
    override fun goToLoading() {
        startActivity(LoadingActivity.getCallingIntent(this))
    }

    override fun goToNewTermsAndConditions() {
        startActivity(NewTermsAndConditionsActivity.getCallingIntent(this))
    }

    override fun goToAcceptTermsAndConditions() {
        startActivity(AcceptTermsAndConditionsActivity.getCallingIntent(this))
    }

    /**
     * Unlike navigateTo, which starts MapServiceActivity in a cleared task, this keeps the current
     * back stack under the map.
     */
    override fun goToMain() {
        startActivity(MapServiceActivity.getCallingIntent(this))
    }

    override fun goToAddressSearcher(
        currentLocation: ShotlLocation
    ) {
        startActivity(
            AddressSearcherActivity.getCallingIntent(
                this, currentLocation
            )
        )
    }

    /**
     * The location may be null here, unlike goToAddressSearcher, which requires one. initFlow is
     * passed through unchanged.
     */
    override fun goToAddFavorite(currentLocation: ShotlLocation?, initFlow: String) {
        startActivity(AddFavoriteActivity.getCallingIntent(this, currentLocation, initFlow))
    }

    override fun goToMapFavorite(currentLocation: ShotlLocation?, initFlow: String) {
        startActivity(MapFavoriteActivity.getCallingIntent(this, currentLocation, initFlow))
    }

    /**
     * favoritePlace and currentLocation may be null. from and initFlow go to the target as given.
     */
    override fun goToSummaryFavorite(
        favoritePlace: Place?, currentLocation: ShotlLocation?, from: String, initFlow: String
    ) {
        startActivity(
            SummaryFavoriteActivity.getCallingIntent(
                this, favoritePlace, currentLocation, from, initFlow
            )
        )
    }

    override fun goToChangePassword() {
        startActivity(
            ChangePasswordActivity.getCallingIntent(this)
        )
    }

    override fun goToMyRides() {
        startActivity(MyRidesActivity.getCallingIntent(this))
    }

    override fun goToContactInfoUrl(url: String) {
        startActivity(ContactInfoUrlActivity.getCallingIntent(this, url))
    }

    override fun goToConfirmPrebooking() {
        startActivity(ConfirmScheduleRideActivity.getCallingIntent(this))
    }

    /**
     * The whole Ride object is handed to the target's calling intent.
     */
    override fun goToConfirmedRide(currentRide: Ride) {
        startActivity(ConfirmedRideActivity.getCallingIntent(this, currentRide))
    }

    /**
     * Only the ride id is passed, not the Ride itself.
     */
    override fun goToReasonCancel(rideId: String) {
        startActivity(ReasonCancelActivity.getCallingIntent(this, rideId))
    }

    override fun goToConfirmedCanceledReason() {
        startActivity(ConfirmedCanceledReasonActivity.getCallingIntent(this))
    }

    override fun goToNotifications() {
        startActivity(NotificationsActivity.getCallingIntent(this))
    }

    override fun goToManageNotifications() {
        startActivity(ManageNotificationsActivity.getCallingIntent(this))
    }

    override fun goToMyNotifications() {
        startActivity(MyNotificationsActivity.getCallingIntent(this))
    }

    override fun goToMyNotificationLink(url: String) {
        startActivity(MyNotificationLinkActivity.getCallingIntent(this, url))
    }

    override fun goToMyFavorites() {
        startActivity(MyFavoritesActivity.getCallingIntent(this))
    }

    override fun goToError() {
        startActivity(ErrorActivity.getCallingIntent(this))
    }

    /**
     * Offers a way into the system location settings when location services are off.
     */
    override fun showDialogGPS() {

        val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.myDialog)

        builder.setTitle(R.string.location_services_disabled)
        // The dialog cannot be cancelled, so the user must pick yes or no. Yes opens the system
        // location settings screen and No cancels the dialog.
        builder.setMessage(R.string.enable_location_services).setCancelable(false)
            .setPositiveButton(R.string.yes) { di, i ->

                startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))

            }.setNegativeButton(R.string.no) { di, i -> di.cancel() }

        val dialog = builder.create()
        dialog.show()


        // AlertDialog creates its buttons only once it is shown, so this lookup must come after
        // show(). Called earlier it would return null.
        val buttonbackground = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)

        // Only the negative button gets the custom text colour; the positive button keeps the
        // style default.
        buttonbackground.setTextColor(ContextCompat.getColor(this, R.color.alert_color_negative))


    }


    /**
     * Known codes are swapped for localized text, for example "ERROR_NETWORK" shows the
     * error_network string. Any other non-null text is shown as it stands, so showToast("Card
     * declined") shows "Card declined".
     */
    override fun showToast(msg: String?) {


        if (msg != null) {

            // USERNAME_INVALID and PASSWORD_INVALID share one message, so the user is not told
            // which of the two was wrong. Codes handled only by showSnackbar, such as
            // EMAIL_NOT_VALID, fall to the else branch here and appear as the raw code.
            when (msg) {
                "USERNAME_INVALID" -> {
                    val toastMessage = getString(R.string.invalid_username_password)
                    Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show()
                }
                "PASSWORD_INVALID" -> {
                    val toastMessage = getString(R.string.invalid_username_password)
                    Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show()
                }
                "INVALID_FIELD" -> {
                    val toastMessage = getString(R.string.invalid_fields)
                    Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show()
                }
                "PASSWORDS_NOT_MATCH" -> {
                    val toastMessage = getString(R.string.passwords_do_not_match)
                    Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show()
                }
                "AUTHENTICATION_ERROR" -> {
                    val toastMessage = getString(R.string.authentication_error)
                    Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show()
                }
                "AGE_NOT_ENOUGHT" -> {
                    val toastMessage = getString(R.string.error_api_117)
                    Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show()
                }
                "PAYMENT_UNSUCCESSFUL" -> {
                    val toastMessage = getString(R.string.payment_unsuccessful_try_again)
                    Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show()
                }
                "ERROR_NETWORK" -> {
                    val toastMessage = getString(R.string.error_network)
                    Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show()
                }
                "DELETE_ACCOUNT_ERROR" -> {
                    val toastMessage = getString(R.string.your_account_has_not_been_deleted)
                    Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show()
                }
                else -> {
                    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
                }
            }

        } else {
            val toastMessage = getString(R.string.something_went_wrong)
            Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show()
        }


    }

    /**
     * Works like showToast but anchors each snackbar on view, and it knows two more codes:
     * UPDATE_NOTIFICATIONS_SETTINGS_SUCCESSFULLY and EMAIL_NOT_VALID.
     */
    override fun showSnackbar(msg: String?) {
        if (msg != null) {

            when (msg) {
                "UPDATE_NOTIFICATIONS_SETTINGS_SUCCESSFULLY" -> {
                    val msgSnackbar = getString(R.string.notification_management_confirm)
                    val snackbar = Snackbar.make(view, msgSnackbar, LENGTH_LONG)
                    snackbar.show()
                }
                "EMAIL_NOT_VALID" -> {
                    val msgSnackbar = getString(R.string.email_not_valid)
                    val snackbar = Snackbar.make(view, msgSnackbar, LENGTH_LONG)
                    snackbar.show()
                }
                "USERNAME_INVALID" -> {
                    val msgSnackbar = getString(R.string.invalid_username_password)
                    val snackbar = Snackbar.make(view, msgSnackbar, LENGTH_LONG)
                    snackbar.show()
                }
                "PASSWORD_INVALID" -> {
                    val msgSnackbar = getString(R.string.invalid_username_password)
                    val snackbar = Snackbar.make(view, msgSnackbar, LENGTH_LONG)
                    snackbar.show()
                }
                "INVALID_FIELD" -> {
                    val msgSnackbar = getString(R.string.invalid_fields)
                    val snackbar = Snackbar.make(view, msgSnackbar, LENGTH_LONG)
                    snackbar.show()
                }
                "PASSWORDS_NOT_MATCH" -> {
                    val msgSnackbar = getString(R.string.passwords_do_not_match)
                    val snackbar = Snackbar.make(view, msgSnackbar, LENGTH_LONG)
                    snackbar.show()
                }
                "AUTHENTICATION_ERROR" -> {
                    val msgSnackbar = getString(R.string.authentication_error)
                    val snackbar = Snackbar.make(view, msgSnackbar, LENGTH_LONG)
                    snackbar.show()
                }
                "AGE_NOT_ENOUGHT" -> {
                    val msgSnackbar = getString(R.string.error_api_117)
                    val snackbar = Snackbar.make(view, msgSnackbar, LENGTH_LONG)
                    snackbar.show()
                }
                "ERROR_NETWORK" -> {
                    val msgSnackbar = getString(R.string.error_network)
                    // Network errors are the only case that stays on screen until acted on. Retry
                    // reopens the loading screen through goToLoading instead of repeating the
                    // failed call.
                    val snackbar = Snackbar.make(view, msgSnackbar, LENGTH_INDEFINITE)
                    snackbar.setAction(getString(R.string.retry)) {
                        goToLoading()
                    }
                    snackbar.show()
                }
                "PAYMENT_UNSUCCESSFUL" -> {
                    val msgSnackbar = getString(R.string.payment_unsuccessful_try_again)
                    val snackbar = Snackbar.make(view, msgSnackbar, LENGTH_LONG)
                    snackbar.show()
                }
                "DELETE_ACCOUNT_ERROR" -> {
                    val msgSnackbar = getString(R.string.your_account_has_not_been_deleted)
                    val snackbar = Snackbar.make(view, msgSnackbar, LENGTH_LONG)
                    snackbar.show()
                }
                else -> {
                    val snackbar = Snackbar.make(view, msg, LENGTH_LONG)
                    snackbar.show()
                }

            }


        } else {
            val msgSnackbar = getString(R.string.something_went_wrong)
            val snackbar = Snackbar.make(view, msgSnackbar, LENGTH_LONG)
            snackbar.show()
        }
    }

    /**
     * Member extension, usable only where this activity is the receiver. "hello world" becomes
     * "Hello world", "Already" is returned unchanged, and the empty string comes back as is.
     */
    fun String.capFirstChar(): String {
        if (length > 0) {
            val first = get(0)
            val r = if (first.isLowerCase()) {
                // titlecase returns a String because some characters title-case to more than one
                // character, so the result can be longer than the input.
                first.titlecase(Locale.getDefault())
            } else {
                first.toString()
            }
            // substring(1) is safe here because the length check above guarantees at least one
            // character.
            val sub = substring(1)
            return r + sub
        }
        return this
    }

    /**
     * The positive button sends the user to the store. The negative button has no listener, so it
     * only closes the dialog, and the dialog stays cancelable because setCancelable is not called.
     */
    override fun showNewVersionMandatory() {
        val alertDialog = AlertDialog.Builder(this, R.style.myDialog)
        alertDialog.setMessage(getString(R.string.error_api_144))
        alertDialog.setPositiveButton(getString(R.string.go_to_google_play)) { dialog, which ->
            goToGooglePlay()
        }
        alertDialog.setNegativeButton(getString(R.string.accept), null)
        alertDialog.create().show()
    }


    /**
     * Tries the store app first through the market: scheme. If no app handles that scheme,
     * startActivity throws ActivityNotFoundException, and the same details page is opened as a web
     * URL.
     */
    override fun goToGooglePlay() {
        val appPackageName = this.packageName
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    /**
     * Maps each NavigationEvent variant to a plain startActivity call. No flags are added, so
     * every target but the main map is pushed onto the current task's back stack.
     */
    fun processNavigation(navigationEvent: NavigationEvent) {
        when (navigationEvent) {
            is NavigationEvent.Forward -> navigateTo(navigationEvent.direction)
            is NavigationEvent.ForwardWithDirections -> {
                // The cast throws ClassCastException if direction.activity is not an
                // AppCompatActivity. Only its class is used after that.
                navigateTo(navigationEvent.direction.activity as AppCompatActivity)
            }
            is NavigationEvent.ForwardWithIntent -> navigateTo(navigationEvent.intent)
        }
    }

    /**
     * Only the runtime class of the given instance is used. The instance itself and any state on
     * it are not passed, and the intent carries no extras. The main map starts a fresh task,
     * leaving nothing behind it, as sign-up does.
     */
    private fun navigateTo(activity: AppCompatActivity) {
        val intent = Intent(this, activity::class.java)
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, so both
        // are set, and pressing back from the map leaves the app.
        if (activity is MapServiceActivity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * The intent is started exactly as given, so any extras and flags the caller set are kept.
     */
    private fun navigateTo(intent: Intent) {
        startActivity(intent)
    }

}
