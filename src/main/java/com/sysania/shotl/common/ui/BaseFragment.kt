/*
 * Base for app fragments that supplies a lazily built Stripe client, a Koin-injected
 * SharedViewModel created with that client, a location provider whose fixes are written into the
 * shared Singleton, and helpers that turn error codes into toasts and snackbars. Subclasses call
 * initMyLocationProvider before startLocationUpdates and stopLocationUpdates, because both do
 * nothing while the provider is null. The provider reports back through the LocationCallback
 * methods here; only handleNewLocation changes state, and the GPS-signal callbacks just log.
 * Messages given to showToast or showSnackbar are matched against fixed code strings, and any
 * other text is shown as given.
 */
package com.sysania.shotl.common.ui

import android.location.Location
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.Singleton
import com.sysania.shotl.R
import com.sysania.utils.Log
import com.sysania.utils.MyLocationProvider
import com.google.android.material.snackbar.Snackbar
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

abstract class BaseFragment : Fragment(), MyLocationProvider.LocationCallback
{
    private val TAG = "BaseFragment"
    // Stays null until initMyLocationProvider runs, so the safe calls in start and stop make them
    // no-ops before that.
    private var myLocationProvider: MyLocationProvider? = null
    // The same shared instance other code reads currentLocation from, so fixes stored here are
    // visible app-wide.
    private val singleton = Singleton.getInstance()

    // Built on first read from the attached activity and the publishable key held by
    // PaymentConfiguration; if no activity is attached at that moment the value is null.
    val stripe by lazy {
        activity?.let {
            Stripe(
                it, PaymentConfiguration.getInstance(it).publishableKey
            )
        }
    }

    // Koin resolves this on first access and passes the stripe value, possibly null, as the
    // definition parameter, so reading it also forces stripe to be built.
    val sharedViewModel: SharedViewModel by inject {
        parametersOf(
            stripe
        )
    }

    // requireContext and requireActivity throw if the fragment is not attached, so call this from
    // a lifecycle point where it is; this fragment is passed as the callback target.
    protected fun initMyLocationProvider()
    {
        myLocationProvider = MyLocationProvider(requireContext(), requireActivity(), this)
    }

    protected fun startLocationUpdates()
    {
        Log.d(TAG, "[LOCATION_SYSTEM] start Location Updates")
        myLocationProvider?.connect()
    }

    protected fun stopLocationUpdates()
    {
        Log.d(TAG, "[LOCATION_SYSTEM] stop Location Updates")
        myLocationProvider?.disconnect()
    }

    override fun lowSignalGPS()
    {
        Log.d(TAG, "[LOCATION_SYSTEM] lowSignalGPS Base activity")
    }

    override fun noSignalGPS()
    {
        Log.d(TAG, "[LOCATION_SYSTEM] No Signal GPS Base activity")
    }

    // Null fixes are ignored, so currentLocation keeps the last non-null fix rather than being
    // cleared.
    override fun handleNewLocation(location: Location?)
    {
        if (location != null)
        {
            Log.d(TAG, "[LOCATION_SYSTEM] Location Updated")
            singleton.currentLocation = ShotlLocation(location)

        }
    }

    // Known codes map to localized strings, a null message shows the generic error, and any other
    // text is shown verbatim; requireContext throws if the fragment is detached.
    fun showToast(msg:String?)
    {
        if (msg != null)
        {
            when(msg)
            {
                "AUTHENTICATION_ERROR" -> {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.authentication_error),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }


                "INVALID_FIELD" -> {
                    Toast.makeText(requireContext(),
                        getString(R.string.invalid_fields),
                        Toast.LENGTH_LONG).show()
                }

                "PAYMENT_UNSUCCESSFUL" -> {
                    Toast.makeText(requireContext(),
                        getString(R.string.payment_unsuccessful_try_again),
                        Toast.LENGTH_LONG).show()
                }

                "DELETE_ACCOUNT_ERROR" -> {
                    Toast.makeText(requireContext(),
                        getString(R.string.your_account_has_not_been_deleted),
                        Toast.LENGTH_LONG).show()
                }

                "USERNAME_INVALID" -> {
                    // USERNAME_INVALID and PASSWORD_INVALID show the same combined message, so the
                    // user is not told which field failed.
                    Toast.makeText(requireContext(),
                        getString(R.string.invalid_username_password),
                        Toast.LENGTH_LONG).show()
                }
                "PASSWORD_INVALID" -> {
                    Toast.makeText(requireContext(),
                        getString(R.string.invalid_username_password),
                        Toast.LENGTH_LONG).show()
                }
                "PASSWORDS_NOT_MATCH" -> {
                    Toast.makeText(requireContext(),
                        getString(R.string.passwords_do_not_match),
                        Toast.LENGTH_LONG).show()
                }
                "AGE_NOT_ENOUGHT" -> {
                    Toast.makeText(requireContext(),
                        getString(R.string.error_api_117),
                        Toast.LENGTH_LONG).show()
                }
                "ERROR_NETWORK" -> {
                    Toast.makeText(requireContext(),
                        getString(R.string.error_network),
                        Toast.LENGTH_LONG).show()
                }
                else -> {
                    // Matching is exact and case-sensitive, so "error_network" lands here and is
                    // shown as raw text.
                    Toast.makeText(requireContext(),msg,Toast.LENGTH_LONG).show()
                }
            }
        }
        else
        {
            Toast.makeText(
                requireContext(),
                getString(R.string.something_went_wrong),
                Toast.LENGTH_LONG
            )
                .show()
        }

    }

    // Same mapping as showToast but anchored to the given view, with two extra codes;
    // ERROR_NETWORK has no case here, so it falls through to the else branch and the code text
    // itself is shown.
    fun showSnackbar(view:View,msg:String?)
    {
        if (msg != null)
        {
            when(msg)
            {
                "AUTHENTICATION_ERROR" -> {
                    Snackbar.make(
                        view,
                        getString(R.string.authentication_error),
                        Snackbar.LENGTH_LONG
                    )
                        .show()
                }

                "INVALID_FIELD" -> {
                    Snackbar.make(view,
                        getString(R.string.invalid_fields),
                        Snackbar.LENGTH_LONG).show()
                }

                "PAYMENT_UNSUCCESSFUL" -> {
                    Snackbar.make(view,
                        getString(R.string.payment_unsuccessful_try_again),
                        Snackbar.LENGTH_LONG).show()
                }

                "DELETE_ACCOUNT_ERROR" -> {
                    Snackbar.make(view,
                        getString(R.string.your_account_has_not_been_deleted),
                        Snackbar.LENGTH_LONG).show()
                }

                "EMAIL_NOT_VALID" -> {
                    Snackbar.make(view,
                        getString(R.string.email_not_valid),
                        Snackbar.LENGTH_LONG).show()
                }

                "USERNAME_INVALID" -> {
                    Snackbar.make(view,
                        getString(R.string.invalid_username_password),
                        Snackbar.LENGTH_LONG).show()
                }
                "PASSWORD_INVALID" -> {
                    Snackbar.make(view,
                        getString(R.string.invalid_username_password),
                        Snackbar.LENGTH_LONG).show()
                }

                "UPDATE_NOTIFICATIONS_SETTINGS_SUCCESSFULLY" -> {
                    // The only success message in either mapping; every other case reports an
                    // error.
                    Snackbar.make(view,
                        getString(R.string.notification_management_confirm),
                        Snackbar.LENGTH_LONG).show()
                }

                "PASSWORDS_NOT_MATCH" -> {
                    Snackbar.make(view,
                        getString(R.string.passwords_do_not_match),
                        Snackbar.LENGTH_LONG).show()
                }
                "AGE_NOT_ENOUGHT" -> {
                    Snackbar.make(view,
                        getString(R.string.error_api_117),
                        Snackbar.LENGTH_LONG).show()
                }


                else -> {
                    Snackbar.make(view,msg,Snackbar.LENGTH_LONG).show()
                }
            }
        }
        else
        {
            Snackbar.make(view,getString(R.string.something_went_wrong),Snackbar.LENGTH_LONG).show()
        }
    }

}
