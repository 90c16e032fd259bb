package com.evrevan.wiseguard.api

/**
 * ALPHA 环境
 */
@Suppress("EqualsOrHashCode")
data object ApiConfigAlpha : ApiConfig(
    "http://api-test.example:8080",
    "api-test.example",
    "http://h5-test.example:8080",
) {
    /**
     * A fixed name makes logs show which environment is active, since data object equality and
     * hashing come from the ApiConfig parent.
     */
    override fun toString() = "ApiConfigAlpha"

    /**
     * The name the environment switch uses for this environment.
     */
    val ALPHA: ApiConfigAlpha
        get() = this
}
