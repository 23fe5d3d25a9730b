package com.gartalix.luckyworld.entity

import com.google.gson.annotations.SerializedName as b_2
import java.util.ArrayList

/**
 * pEnum defaults to an empty list, so a payload without "p" still yields a usable event.
 */
data class NotificationEvent(
    @b_2("rid")
    val remoteInstanceId: Long?,
    @b_2("p")
    val pEnum: ArrayList<PBody> = arrayListOf()
)
