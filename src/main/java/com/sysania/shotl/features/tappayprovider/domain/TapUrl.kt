/*
 * Two base addresses, each ending in "?" so query pairs append directly.
 */
package com.sysania.shotl.features.tappayprovider.domain

enum class TapUrl(val url: String) {
    TEST("https://payments-test.example/?"),
    PRO("https://payments.example/?")
}
