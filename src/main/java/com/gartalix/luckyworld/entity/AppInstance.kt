package com.gartalix.luckyworld.entity

import com.google.gson.annotations.SerializedName

/**
 * Each property is serialized under the short key given in its SerializedName annotation, not
 * under its Kotlin name.
 */
data class AppInstance(
    @SerializedName("aid")
    var applicationId: String,
    @SerializedName("mtaid")
    var mtAppId: String? = "",
    @SerializedName("mtiid")
    var mtInstanceId: String,
    @SerializedName("oid")
    var offerId: Int? = 0,
    @SerializedName("t")
    var fcmToken: String? = "",
    @SerializedName("gaid")
    var idfa: String,
    @SerializedName("ua")
    var httpAgent: String? = "",
    @SerializedName("lii")
    var localInstanceId: String,
    @SerializedName("rid")
    var remoteInstanceId: Long?
)
