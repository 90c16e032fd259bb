package com.evrevan.wiseguard.api

import com.evrevan.wiseguard.InstanceProvider

/**
 * Each environment gets its own lazily built service, so switching environments never reuses
 * another's client.
 */
val devApiService = lazy(
    LazyThreadSafetyMode.SYNCHRONIZED,
    InstanceProvider(3)
)

val prodApiService = lazy(
    LazyThreadSafetyMode.SYNCHRONIZED,
    InstanceProvider(4)
)

val alphaApiService = lazy(
    LazyThreadSafetyMode.SYNCHRONIZED,
    InstanceProvider(5)
)

// Picks the service instance matching the currently selected environment
val apiService: ApiService
  get() = when (ApiService.apiConfig) {
    is ApiConfigAlpha -> alphaApiService.value
    is ApiConfigDev -> devApiService.value
    is ApiConfigProd -> prodApiService.value
  }
