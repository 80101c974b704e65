/*
 * Gson model of app settings that maps the snake_case created_at, last_modified and
 * register_captcha keys onto camelCase fields, with defaults for every field.
 */
package com.sysania.domain.entities

import com.google.gson.annotations.SerializedName

data class AppSettingResponse(@SerializedName("created_at") val createdAt: Long = 0,
                              @SerializedName("last_modified") val lastModified: Long = 0,
                              @SerializedName("register_captcha") val registerCaptcha: Boolean = false,
                              val id: String = "",
                              val name: String = "")
