package com.sysania.shotl.common

/**
 * The number as the API expects it: digits only, with a leading "+" kept. "+34 600-00 00 01"
 * gives "+34600000001".
 */
fun String.formatPhoneNumber(): String =
    trim().filterIndexed { index, c -> c.isDigit() || (c == '+' && index == 0) }
