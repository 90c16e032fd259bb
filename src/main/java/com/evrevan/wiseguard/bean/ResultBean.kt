/*
 * Holds a response's status fields, optional data and optional pagination.
 */
package com.evrevan.wiseguard.bean

data class ResultBean<out T>(
  val result: String,
  val msg: String,
  val code: String,
  val success: Boolean,
  val memo: String? = null,
  val data: T? = null,
  val paginationOutput: Pagination? = null
) {
  /**
   * Copies every other field unchanged; transform receives data even when null.
   */
  fun <R> transForm(transform: (T?) -> R): ResultBean<R> =
      ResultBean(result, msg, code, success, memo, transform(data), paginationOutput)
}
