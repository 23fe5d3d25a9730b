package com.gartalix.luckyworld.entity

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each property is serialized under the short key given in its b_2 annotation, not under its
 * Kotlin name.
 */
data class AppInstance(
    @b_2("aid")
    var applicationId: String,
    @b_2("mtaid")
    var mtAppId: String? = "",
    @b_2("mtiid")
    var mtInstanceId: String,
    @b_2("oid")
    var offerId: Int? = 0,
    @b_2("t")
    var fcmToken: String? = "",
    @b_2("gaid")
    var idfa: String,
    @b_2("ua")
    var httpAgent: String? = "",
    @b_2("lii")
    var localInstanceId: String,
    @b_2("rid")
    var remoteInstanceId: Long?
)
