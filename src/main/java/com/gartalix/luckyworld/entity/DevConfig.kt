package com.gartalix.luckyworld.entity

import com.google.gson.annotations.SerializedName as b_2
import java.util.ArrayList

/**
 * Fields missing from the payload fall back to false or null, so only appId must be present.
 */
data class DevConfig(
    @b_2("aid")
    val appId: String,
    @b_2("is_disp_ad")
    val isDisplayAds: Boolean=false,
    @b_2("u_off")
    val offerUrl: String? = null,
    @b_2("kt_ins")
    val ktApiEndpoints: ArrayList<String>?=null,
    @b_2("ev_ins")
    val eventApiEndpoint: ArrayList<String>?=null,
    @b_2("mt_appid")
    val mtAppId: Int? = null,
    @b_2("mt_key")
    val mtKey: String? = null,
    @b_2("os_id")
    val osId: String? = null,
    @b_2("is_cryp_sd")
    val isCryptSdk: Boolean=false,
    @b_2("fire_proj_id")
    val firebaseProjectId: String? = null,
    @b_2("fire_app_id")
    val firebaseAppId: String? = null,
    @b_2("fire_api_k")
    val firebaseApiKey: String? = null,
    @b_2("fire_sender_id")
    val firebaseSenderId: String? = null
)
