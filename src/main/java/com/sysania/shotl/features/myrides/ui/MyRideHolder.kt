/*
 * Binds one Ride to a list card and opens a fare breakdown popup on request. render first wires
 * the click callbacks, which forward the ride to the listener, then fills the day, code and
 * passenger fields. It then settles visibility and colours in a fixed order: tab, ride type, ride
 * status, and last payment state. Any of the three when-else branches can hide the whole card
 * after it was shown. The popup Dialog and its content binding are built lazily once per holder
 * and reused on every breakdown request, and most views get both their shown and hidden states set
 * so a later render overwrites an earlier one.
 */
package com.sysania.shotl.features.myrides.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.sysania.domain.entities.PaymentsRideProperties
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.Ride.STATUS
import com.sysania.domain.entities.Ride.TAB
import com.sysania.domain.entities.Ride.TYPE
import com.sysania.domain.entities.toView
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseHolder
import com.sysania.shotl.common.ui.BaseViewModel
import com.sysania.shotl.databinding.ItemMyRideBinding
import com.sysania.shotl.databinding.PopupBreakDownBinding
import com.sysania.utils.DateConverter
import com.sysania.utils.PriceFormatter
import com.sysania.utils.orZero
import com.sysania.utils.toSpanned

import java.util.Locale

/**
 * baseViewModel is only handed to the data binding, so layout expressions can read it next to the
 * ride.
 */
class MyRideHolder(private val binding: ItemMyRideBinding, private val context: Context,
                   private val baseViewModel: BaseViewModel) : BaseHolder(binding.root) {
    /**
     * Stays null until setViewListener is called; the safe calls in the click lambdas then make
     * taps do nothing instead of failing.
     */
    private var viewListener: ICurrentRides.View? = null
    private val TAG = "MyRideHolder"

    /**
     * Created on the first breakdown tap with the holder's context and kept for later taps, so
     * only one popup instance exists per holder.
     */
    private val dialog: Dialog by lazy {
        Dialog(context)
    }

    /**
     * Inflated once; showBreakDownDialog sets this same root as the dialog content on every
     * opening and refreshes its fields.
     */
    private val dialogContentView: PopupBreakDownBinding by lazy {
        PopupBreakDownBinding.inflate(LayoutInflater.from(context))
    }

    fun setViewListener(listener: ICurrentRides.View?) {
        viewListener = listener
    }

    fun render(ride: Ride) {
        // Listeners are set again on each render so they capture the ride of this call; the new
        // listener replaces the earlier one on the same view.
        binding.imgDelete.setOnClickListener {
            viewListener?.openPopupDeleteCurrentRide(ride)
        }
        binding.txtChangePaymentMethod.setOnClickListener {
            viewListener?.clickChangePaymentMethod(ride)
        }
        binding.txtRequireAuthentication.setOnClickListener {
            viewListener?.clickRequireAuthentication(ride)
        }
        binding.baseViewModel = baseViewModel
        binding.ride = ride
        // The day label is hidden when the ride has no expected pickup time.
        ride.expectedPickupTime?.toLong()?.let {
            binding.txtDay.text = DateConverter.getDateByTimestampAndDateFormatAndLocaleAndTimezone(it, 0, timezone = ride.area?.timezone).capFirstChar()
            binding.txtDay.show()
        } ?: binding.txtDay.hide()

        // The code label is the localized code string, a colon and the ride code, so a code "AB12"
        // reads "<code string>: AB12"; no code hides the label.
        ride.code?.let {
            binding.txtCode.text = "${context.getString(R.string.code)}: $it"
            binding.txtCode.show()
        } ?: binding.txtCode.hide()

        // Shown first so the last branch can hide it: 1 uses the singular string, 3 gives "3 "
        // plus the plural string, and 0 or less hides the field.
        binding.txtPassengers.show()
        if (ride.passengers == 1) binding.txtPassengers.text = context.getString(R.string.one_passenger)
        else if (ride.passengers > 1) binding.txtPassengers.text =
                "${ride.passengers} ${context.getString(R.string.passengers)}"
        else binding.txtPassengers.hide()

        if (ride.wheelchair) binding.layoutWheelchair.show()
        else binding.layoutWheelchair.hide()

        // The card is made visible before the three whens because each of their else branches may
        // hide it; without this, a card hidden for one ride would stay hidden for the next.
        binding.holder.show()
        // CURRENT rides show the expected pickup block, HISTORY rides show the time and duration
        // block plus the repeat button instead.
        when (ride.tab) {
            TAB.CURRENT -> {
                binding.imgPinDropoff.setImageAndColor(R.drawable.ic_dropoff_salmon, R.color.colorPrimary)
                binding.layoutExpectedPickupTime.show()
                binding.layoutTimeDuration.hide()
                binding.layoutRepeatRide.hide()
            }
            TAB.HISTORY -> {
                binding.imgPinDropoff.setImageAndColor(R.drawable.ic_dropoff_salmon, R.color.sh_blue_gray)
                binding.layoutExpectedPickupTime.hide()
                binding.layoutTimeDuration.show()
                binding.layoutRepeatRide.show()
                binding.imgRepeatRide.setImageAndColor(R.drawable.redo, R.color.colorPrimary)
            }
            else -> binding.holder.hide()
        }

        when (ride.type) {
            TYPE.RIDE_NOW -> binding.imgRideType.setImageAndColor(
                R.drawable.ic_now_salmon,
                R.color.colorPrimary
            )
            // All three scheduled kinds share the clock icon.
            TYPE.SCHEDULE_RIDE, TYPE.REPETITIVE_RIDE, TYPE.FORCED_RIDE -> binding.imgRideType.setImageAndColor(
                R.drawable.ic_car_clock_gray,
                R.color.colorPrimary
            )
            else -> binding.holder.hide()
        }

        (binding.txtAreaName.layoutParams as RelativeLayout.LayoutParams).marginEnd = 8.dpToPixels()
        // The area name margin was reset to 8dp just above because the cancelled branch widens it
        // to 75dp, and that value would otherwise carry over.
        when (ride.status) {
            STATUS.ON_BOARD -> {
                binding.txtAreaName.textColor(R.color.sh_navy)
                // ON_BOARD replaces the pickup time with the upper-cased on-board label in bold.
                binding.txtExpectedPickupTime.text = context.getString(R.string.on_board).uppercase(Locale.ROOT)
                binding.txtExpectedPickupTime.textBold()
                binding.imgDelete.hide()
                binding.txtCancelled.hide()
            }
            STATUS.SCHEDULED, STATUS.WAITING_VEHICLE, STATUS.VEHICLE_LAUNCHED, STATUS.PASSENGER_LAUNCHED -> {
                binding.txtAreaName.textColor(R.color.sh_navy)
                binding.txtCancelled.hide()
                binding.imgDelete.show()
                // Resets the bold set by the ON_BOARD branch, which would otherwise persist on
                // this view.
                binding.txtExpectedPickupTime.setTypeface(null, Typeface.NORMAL)

                // Shows the pickup time as HH:mm in the area's timezone, for example "14:05"; with
                // no time the whole expected pickup block is hidden.
                ride.expectedPickupTime?.toLong()?.let {
                    binding.txtExpectedPickupTime.text = context.getString(
                        R.string.pickup_time_x,
                        DateConverter.getDateByTimestampAndFormatAndTimezone( it,"HH:mm", ride.area?.timezone, Locale.ENGLISH )
                    )
                } ?: binding.layoutExpectedPickupTime.hide()
            }
            // Cancelled rides gray the area name, show the expected pickup hour in the time block
            // and never show a duration.
            STATUS.CANCELLED_BY_INCIDENCE, STATUS.CANCELLED_BY_PASSENGER, STATUS.CANCELLED_BY_SYSTEM -> {
                binding.txtAreaName.textColor(R.color.sh_gray07)
                (binding.txtAreaName.layoutParams as RelativeLayout.LayoutParams).marginEnd = 75.dpToPixels()
                binding.txtCancelled.show()
                binding.imgDelete.hide()

                ride.expectedPickupTime?.toLong()?.let {
                    binding.txtTimeHour.text =
                        DateConverter.getDateByTimestampAndFormatAndTimezone(
                            it,
                            "HH:mm",
                            ride.area?.timezone,
                            Locale.ENGLISH
                        )
                } ?: binding.layoutTimeDuration.hide()

                binding.txtDuration.hide()
                binding.txtDurationMin.hide()
            }
            STATUS.FINISHED -> {
                binding.txtAreaName.textColor(R.color.sh_navy)
                binding.imgDelete.hide()
                binding.txtCancelled.hide()

                // Finished rides use the effective pickup time, not the expected one.
                ride.effectivePickupTime?.toLong()?.let {
                    binding.txtTimeHour.text =
                        DateConverter.getDateByTimestampAndFormatAndTimezone(
                            it,
                            "HH:mm",
                            ride.area?.timezone,
                            Locale.ENGLISH
                        )
                } ?: binding.layoutTimeDuration.hide()


                // A duration of 25 reads "25 " plus the minutes string; with no duration both
                // duration views are hidden.
                ride.duration?.toLong()?.let {
                    binding.txtDurationMin.text = "$it ${context.getString(R.string.min)}"
                    binding.txtDuration.show()
                    binding.txtDurationMin.show()
                } ?: run {
                    binding.txtDuration.hide()
                    binding.txtDurationMin.hide()
                }
            }
            else -> binding.holder.hide()
        }

        ride.paymentsRideProperties?.let { paymentProps ->
            val price = paymentProps.totalPrice
            // The price shows only when amount and currency are both set and the amount is above
            // zero; an amount of 0 hides the price and the breakdown link.
            if (price?.amount != null && price.currency != null && price.amount!! > 0f) {
                binding.layoutPrice.show()
                binding.txtPriceAmountCurrency.text = PriceFormatter.getPriceByLocale(
                        paymentProps.totalPrice?.amount.orZero(),
                        price.currency!!,
                        Locale.ENGLISH
                )
                binding.txtViewBreakDown.show()
                binding.txtViewBreakDown.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                // The listener captures this ride's payment properties, so the popup shows the
                // fare of the ride bound last.
                binding.txtViewBreakDown.setOnClickListener {
                    showBreakDownDialog(paymentProps)
                }
            } else {
                binding.layoutPrice.hide()
                binding.txtViewBreakDown.hide()
            }

            // Payment status is checked whether or not the price was shown above.
            when (paymentProps.paymentStatus) {
                // Unpaid and deleted payments both offer the change-payment action and turn the
                // card border and price red.
                PaymentsRideProperties.STATUS.UNPAID, PaymentsRideProperties.STATUS.DELETED -> {
                    showPaymentErrorChangePaymentMethod()
                    binding.txtPaymentError.text = context.getString(R.string.no_credit_card_on_file)
                    binding.txtChangePaymentMethod.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    binding.holder.setBackgroundResource(R.drawable.background_white_5dp_border_red_1dp)
                    binding.imgCreditCard.setImageAndColor(R.drawable.ic_creditcard_blue_gray, R.color.sh_red)
                    binding.txtTotalPrice.textColor(R.color.sh_red)
                    binding.txtPriceAmountCurrency.textColor(R.color.sh_red)
                }
                // Needing action offers the authenticate link instead of change-payment, with the
                // same red styling.
                PaymentsRideProperties.STATUS.REQUIRE_ACTION -> {
                    showPaymentErrorRequireAction()
                    binding.txtPaymentError.text =
                            context.getString(R.string.authentication_request)
                    binding.txtRequireAuthentication.text =
                            context.getString(R.string.authenticate_again).toSpanned()
                    binding.holder.setBackgroundResource(R.drawable.background_white_5dp_border_red_1dp)
                    binding.imgCreditCard.setImageAndColor(R.drawable.ic_creditcard_blue_gray, R.color.sh_red)
                    binding.txtTotalPrice.textColor(R.color.sh_red)
                    binding.txtPriceAmountCurrency.textColor(R.color.sh_red)
                }
                else -> {
                    // Resets to navy text and the plain background, undoing red styling left by an
                    // earlier render of this card.
                    hidePaymentError()
                    binding.imgCreditCard.setImageAndColor(R.drawable.ic_creditcard_blue_gray, R.color.sh_navy)
                    binding.txtTotalPrice.textColor(R.color.sh_navy)
                    binding.txtPriceAmountCurrency.textColor(R.color.sh_navy)
                    binding.holder.setBackgroundResource(R.drawable.background_white_5dp)
                }
            }
        } ?: hidePayments()
    }

    /**
     * Fills the reused popup with zones, total price and a per-passenger list, then shows it.
     */
    private fun showBreakDownDialog(paymentProps: PaymentsRideProperties) {
        val breakDown = paymentProps.breakDown
        val breakDownItemsView =
                paymentProps.breakDown?.breakdownItems?.toView()
        val currency = paymentProps.totalPrice?.currency
        val amount = paymentProps.totalPrice?.amount

        // The same inflated root is set as content on every call, so the dialog always shows this
        // one binding.
        dialog.setContentView(dialogContentView.root)
        dialogContentView.apply {
            // The zone line appears only when an origin zone exists, as the from string, origin,
            // the to string and destination.
            breakDown?.originZone?.let {
                txtZones.show()
                txtZones.text =
                        "${txtZones.context.getString(R.string.from)} ${breakDown.originZone} ${txtZones.context.getString(R.string.to)} ${breakDown.destinationZone}"
                txtZones.paintFlags =
                        Paint.UNDERLINE_TEXT_FLAG
            } ?: txtZones.hide()
            // Amount and currency go to the formatter as they are, even when null.
            txtPriceAmountCurrency.text = PriceFormatter.getPriceByLocale(amount, currency, Locale.ENGLISH)
            // A new adapter is built on every opening from the breakdown items and the total's
            // currency.
            rvPassengerBreakdown.adapter =
                    PassengerFareBreakdownAdapter(
                            breakDownItemsView,
                            currency
                    )
            // Both controls only dismiss, so the dialog object stays ready for the next tap.
            BtnOk.setOnClickListener {
                dialog.dismiss()
            }
            closePopup.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Shows the error row with the change-payment link and hides the authenticate link.
     */
    private fun showPaymentErrorChangePaymentMethod() {
        binding.apply {
            layoutPaymentError.show()
            txtChangePaymentMethod.show()
            txtRequireAuthentication.hide()
            separatorPaymentError.show()
        }
    }

    /**
     * Shows the error row with the authenticate link and hides the change-payment link.
     */
    private fun showPaymentErrorRequireAction() {
        binding.apply {
            layoutPaymentError.show()
            txtChangePaymentMethod.hide()
            txtRequireAuthentication.show()
            separatorPaymentError.show()
        }
    }

    /**
     * Hides every part of the error row.
     */
    private fun hidePaymentError() {
        binding.apply {
            layoutPaymentError.hide()
            txtChangePaymentMethod.hide()
            txtRequireAuthentication.hide()
            separatorPaymentError.hide()
        }
    }

    /**
     * Used when the ride has no payment properties: it hides the error row and the price and
     * restores the plain background.
     */
    private fun hidePayments() {
        hidePaymentError()
        binding.layoutPrice.hide()
        binding.holder.setBackgroundResource(R.drawable.background_white_5dp)
    }
}
