/*
 * Builds the bookable days from today, in the area's time zone, for maxAdvanceDays or
 * DEFAULT_ADVANCE_DAYS. The view model marks days already in the cart and, when a round trip's
 * outbound is in the cart, limits the days to those allowed for the return. A day picked through
 * IAddPrebooking.View asks the view model for time ranges, and each markedPrebookingDay emission
 * fills the hour picker. add passes the picker index to addScheduleRide. A round trip with fewer
 * than two rides rebuilds the days for the return, and everything else goes to the request screen.
 */
package com.sysania.shotl.features.scheduleride.add.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.PrebookingDay
import com.sysania.shotl.R
import com.sysania.shotl.common.navigation.DirectionsActivity
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.observeBaseViewModel
import com.sysania.shotl.features.scheduleride.add.ui.AddScheduleRideViewModel.UIError
import com.sysania.utils.DateConverter
import com.sysania.utils.show
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Schedule a ride: the area's bookable days (days already in the cart marked, and for a round trip's
 * return only the days it allows), the hours of the chosen day, and add, which puts the ride in the
 * cart; a round trip collects its outbound and return before going on to the cart.
 */
class AddScheduleRideActivity : BaseActivityV2(), DirectionsActivity, IAddPrebooking.View {
    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, AddScheduleRideActivity::class.java)

        /** Set by choose ride, where a new schedule starts. */
        const val NEW_SCHEDULE = "newSchedule"

        /**
         * Used when the area, its config or maxAdvanceDays is null.
         */
        private const val DEFAULT_ADVANCE_DAYS = 7
    }

    private val viewModel: AddScheduleRideViewModel by viewModel()
    /**
     * The adapter is built with this activity as its IAddPrebooking.View.
     */
    private val adapter = DaysPrebookingAdapter(this)
    private lateinit var txtMonthYear: TextView
    private lateinit var pickerHours: NumberPicker
    private lateinit var btnAdd: Button

    override fun observeNavigation() = observeBaseViewModel(viewModel) { findViewById(R.id.included_progress_bar) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view = layoutInflater.inflate(R.layout.activity_add_schedule_ride, null)
        setContentView(view)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.schedule_ride)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        txtMonthYear = findViewById(R.id.txt_month_year)
        pickerHours = findViewById(R.id.picker_hours)
        btnAdd = findViewById(R.id.btn_add)
        findViewById<RecyclerView>(R.id.rv_days).adapter = adapter
        // A new schedule starts from an empty cart, whatever an earlier one left in it.
        if (savedInstanceState == null && intent.getBooleanExtra(NEW_SCHEDULE, false)) viewModel.emptyCart()
        // The days are built after the cart may have been emptied, so no marks from an earlier
        // schedule remain.
        adapter.setDays(days())
        setCurrentMonthAndYear()
        btnAdd.setOnClickListener { add() }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.markedPrebookingDay.collect { day -> day?.let { showHours(it.hours) } } }
                launch {
                    viewModel.showError.collect { error ->
                        when (error) {
                            is UIError.Toast -> showToast(error.msg)
                            is UIError.Snackbar -> showSnackbar(error.msg)
                            // The picker is hidden, so an hour from an unavailable day cannot be
                            // added.
                            UIError.ShowBookingNotAvailable -> {
                                hideHours()
                                showToast(getString(R.string.booking_not_available))
                            }
                            UIError.ShowErrorMessage -> showToast(null)
                            null -> {}
                        }
                    }
                }
            }
        }
    }

    /** With rides in the cart, back returns to them. */
    override fun onBackPressed() {
        // Back opens the cart when it holds at least one ride, and finishes when it is empty.
        if (viewModel.scheduleRidesCartCount > 0) viewModel.goToRequestScheduleRides() else finish()
    }

    /**
     * A null area passes a null id through to getTimeRangesByDay.
     */
    override fun findHoursByDay(day: PrebookingDay) =
        viewModel.getTimeRangesByDay(day, viewModel.area?.id, viewModel.desiredDropoffLocation, viewModel.desiredPickupLocation)

    override fun changeTextMonthAndYear(monthAndYear: String) {
        txtMonthYear.text = monthAndYear
    }

    override fun setCurrentMonthAndYear() {
        // Takes the month of the first day and capitalises its first letter for the default
        // locale; with no days the header gets null.
        txtMonthYear.text = adapter.days.firstOrNull()?.monthAndYear?.replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }

    /** From today, the area's days in advance, in its time zone. */
    private fun days(): List<PrebookingDay> {
        val timezone = viewModel.area?.timezone
        // The index is passed negated as the days-ago argument, in the area's time zone.
        fun day(index: Int, format: String, locale: Locale = Locale.getDefault()) =
            DateConverter.getDaybyFormatAndDaysAgo(format, -index, timezone, locale)
        val days = (0 until (viewModel.area?.config?.maxAdvanceDays ?: DEFAULT_ADVANCE_DAYS)).map {
            // The key and day number use English formatting so they stay comparable; the weekday
            // and month names use the device locale.
            PrebookingDay(day(it, "yyyyMMdd", Locale.ENGLISH), day(it, "EEE"), day(it, "dd", Locale.ENGLISH), day(it, "MMMM yyyy"))
        }
        // The cart marks are applied before any return-trip limit.
        val marked = viewModel.checkAndUpdateRidesAlreadyScheduled(days)
        // The return limit applies only to a round trip that already has a ride in the cart.
        return if (viewModel.isRoundTrip && viewModel.scheduleRidesCartCount > 0) viewModel.updateAllowedDaysForReturnTrip(marked) else marked
    }

    private fun showHours(hours: List<String>) {
        // Clearing the old labels before changing the range keeps a longer or shorter previous
        // array from conflicting with the new bounds.
        pickerHours.displayedValues = null
        pickerHours.minValue = 0
        pickerHours.maxValue = hours.size - 1
        pickerHours.displayedValues = hours.toTypedArray()
        // The picker always starts on the first hour of the new day.
        pickerHours.value = 0
        pickerHours.show()
        // The button follows activateButtonAdd, so hours shown does not mean adding is allowed.
        btnAdd.isEnabled = viewModel.activateButtonAdd.value == true
    }

    private fun add() {
        // When the view model refuses, the screen stays as it is.
        if (!viewModel.addScheduleRide(pickerHours.value)) return
        // For example, a round trip with one ride after this add rebuilds the days for its return;
        // the second add brings the count to 2 and opens the request screen.
        if (viewModel.isRoundTrip && viewModel.scheduleRidesCartCount < 2) {
            adapter.updateDays(days())
            hideHours()
        } else viewModel.goToRequestScheduleRides()
    }

    private fun hideHours() {
        // INVISIBLE keeps the picker's space in the layout, and disabling add stops a hidden hour
        // from being submitted.
        pickerHours.visibility = View.INVISIBLE
        btnAdd.isEnabled = false
    }
}
