package com.evrevan.wiseguard.api

/**
 * DEV 环境
 */
@Suppress("EqualsOrHashCode")
data object ApiConfigDev : ApiConfig(
    "http://api-dev.example:8080",
    "api-dev.example",
    "http://h5-dev.example:8080"
) {
    /**
     * A fixed name makes logs show which environment is active, since data object equality and
     * hashing come from the ApiConfig parent.
     */
    override fun toString() = "ApiConfigDev"

    /**
     * The name the environment switch uses for this environment.
     */
    val DEV: ApiConfigDev
        get() = this
}
