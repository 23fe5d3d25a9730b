/*
 * Gson maps these JSON keys onto same-named properties; only ct may be absent, defaulting to null.
 */
package com.gartalix.luckyworld.entity

import com.google.gson.annotations.SerializedName

data class PBody(
    @SerializedName(value = "e") var e: String,
    @SerializedName(value = "pid") var pid: Long,
    @SerializedName(value = "ets") var ets: Long,
    @SerializedName(value = "ct") var ct: Long? = null,
)
