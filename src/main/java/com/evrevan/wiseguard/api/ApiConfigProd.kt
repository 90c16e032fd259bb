package com.evrevan.wiseguard.api

/**
 * PROD 环境
 */
@Suppress("EqualsOrHashCode")
data object ApiConfigProd : ApiConfig(
    "https://api.example",
    "api.example",
    "https://h5.example",
) {
    /**
     * A fixed name makes logs show which environment is active, since data object equality and
     * hashing come from the ApiConfig parent.
     */
    override fun toString() = "ApiConfigProd"

    /**
     * The name the environment switch uses for this environment.
     */
    val PROD: ApiConfigProd
        get() = this
}
