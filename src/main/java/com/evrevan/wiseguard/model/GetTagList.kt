/*
 * Suspend wrapper passing the parameter map unchanged to requestTagList and returning its
 * ResultBean of TagBean list.
 */
package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.httpRequestManger
import com.evrevan.wiseguard.bean.ResultBean
import com.evrevan.wiseguard.bean.TagBean

suspend fun getTagList(paramMap: HashMap<String, Any>): ResultBean<List<TagBean>> {
    return httpRequestManger().requestTagList(paramMap)
}
