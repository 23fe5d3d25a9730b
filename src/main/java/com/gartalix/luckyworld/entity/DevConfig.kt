/*
 * Holds a configuration decoded from JSON, each property read from the short key in its
 * SerializedName annotation; EntryApp keeps one in its devConfig companion field, which starts out
 * null.
 */
package com.gartalix.luckyworld.entity

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Only appId has no default: the two flags default to false and every other property to null, so a
 * constructor call giving just appId builds a complete instance.
 */
data class DevConfig(
    @SerializedName("aid")
    val appId: String,
    @SerializedName("is_disp_ad")
    val isDisplayAds: Boolean=false,
    @SerializedName("u_off")
    val offerUrl: String? = null,
    @SerializedName("kt_ins")
    val ktApiEndpoints: ArrayList<String>?=null,
    @SerializedName("ev_ins")
    val eventApiEndpoint: ArrayList<String>?=null,
    @SerializedName("mt_appid")
    val mtAppId: Int? = null,
    @SerializedName("mt_key")
    val mtKey: String? = null,
    @SerializedName("os_id")
    val osId: String? = null,
    @SerializedName("is_cryp_sd")
    val isCryptSdk: Boolean=false,
    @SerializedName("fire_proj_id")
    val firebaseProjectId: String? = null,
    @SerializedName("fire_app_id")
    val firebaseAppId: String? = null,
    @SerializedName("fire_api_k")
    val firebaseApiKey: String? = null,
    @SerializedName("fire_sender_id")
    val firebaseSenderId: String? = null
)
