package com.gartalix.luckyworld.entity

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * pEnum defaults to an empty list, so a payload without "p" still yields a usable event.
 */
data class NotificationEvent(
    @SerializedName("rid")
    val remoteInstanceId: Long?,
    @SerializedName("p")
    val pEnum: ArrayList<PBody> = arrayListOf()
)
