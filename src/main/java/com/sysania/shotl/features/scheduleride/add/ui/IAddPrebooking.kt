/*
 * Screen callbacks for the day list: load a day's hours and set or restore the month-and-year
 * header.
 */
package com.sysania.shotl.features.scheduleride.add.ui

import com.sysania.domain.entities.PrebookingDay

interface IAddPrebooking {
    interface View {
        fun findHoursByDay(day: PrebookingDay)
        fun changeTextMonthAndYear(monthAndYear: String)
        fun setCurrentMonthAndYear()
    }
}
