package com.gartalix.luckyworld.entity

import com.google.gson.annotations.SerializedName as JsonField

data class PBody(
    @JsonField(value = "e") var e: String,
    @JsonField(value = "pid") var pid: Long,
    @JsonField(value = "ets") var ets: Long,
    @JsonField(value = "ct") var ct: Long? = null,
)
