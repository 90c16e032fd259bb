/*
 * Builds one ApiService per environment from the shared NetworkApi, each created on first use, and
 * returns the one that matches the current ApiService.apiConfig.
 */
package com.evrevan.wiseguard.api


val devApiService = lazy(
    LazyThreadSafetyMode.SYNCHRONIZED,
    { NetworkApi.lazyApi.value.getApi<ApiService>(ApiConfigDev.baseUrl) }
)

val prodApiService = lazy(
    LazyThreadSafetyMode.SYNCHRONIZED,
    { NetworkApi.lazyApi.value.getApi<ApiService>(ApiConfigProd.baseUrl) }
)

val alphaApiService = lazy(
    LazyThreadSafetyMode.SYNCHRONIZED,
    { NetworkApi.lazyApi.value.getApi<ApiService>(ApiConfigAlpha.baseUrl) }
)

// Picks the service instance matching the currently selected environment
val apiService: ApiService
  get() = when (ApiService.apiConfig) {
    is ApiConfigAlpha -> alphaApiService.value
    is ApiConfigDev -> devApiService.value
    is ApiConfigProd -> prodApiService.value
  }

/**
 * Returns the same value as the apiService property.
 */
fun apiService(): ApiService = apiService
