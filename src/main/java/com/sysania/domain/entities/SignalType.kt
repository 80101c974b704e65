/*
 * Groups the connectivity levels, none or low, under one class.
 */
package com.sysania.domain.entities

class SignalType {
    enum class Connectivity { NO_SIGNAL, LOW }
}
