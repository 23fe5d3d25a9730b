package com.gartalix.luckyworld.entity

import json.JsonField

data class PBody(
    @JsonField(value = "e") var e: String,
    @JsonField(value = "pid") var pid: Long,
    @JsonField(value = "ets") var ets: Long,
    @JsonField(value = "ct") var ct: Long? = null,
)
