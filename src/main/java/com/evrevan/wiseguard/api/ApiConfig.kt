package com.evrevan.wiseguard.api

/**
 * One server environment: the base URL of the REST API, the value of the "project" header sent
 * with every request, and the base URL of the H5 pages.
 */
sealed class ApiConfig(
    val baseUrl: String,
    val project: String,
    val webBaseUrl: String,
) {
    /**
     * Two environments are equal when all three addresses are; final, so the data objects use
     * this instead of generating their own.
     */
    final override fun equals(other: Any?): Boolean =
        other is ApiConfig && baseUrl == other.baseUrl && project == other.project && webBaseUrl == other.webBaseUrl

    /**
     * This hashes the same three fields that equals compares, so equal environments hash alike and
     * work as map keys.
     */
    final override fun hashCode(): Int = (baseUrl.hashCode() * 31 + project.hashCode()) * 31 + webBaseUrl.hashCode()
}
