package com.evrevan.wiseguard.bean

/**
 * The AES key and iv of a stream, as the backend's encryptKey JSON gives them.
 */
data class EncryptionData(
    val key: String = "",
    val iv: String = "",
)
