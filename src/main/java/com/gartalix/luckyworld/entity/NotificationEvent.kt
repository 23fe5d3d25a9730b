package com.gartalix.luckyworld.entity

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * events defaults to an empty list, so a payload without "p" still yields a usable event.
 */
data class NotificationEvent(
    @SerializedName("rid")
    val remoteInstanceId: Long?,
    @SerializedName("p")
    val events: ArrayList<PBody> = arrayListOf()
)
