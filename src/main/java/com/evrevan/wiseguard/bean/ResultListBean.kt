/*
 * Mutable response holding status fields, a non-null memo and an optional ArrayList of data.
 */
package com.evrevan.wiseguard.bean

data class ResultListBean<T>(
  var result: String,
  var msg: String,
  var code: String,
  var success: Boolean,
  var memo: String,
  var paginationOutput: Pagination? = null,
  var data: ArrayList<T>? = null
)
