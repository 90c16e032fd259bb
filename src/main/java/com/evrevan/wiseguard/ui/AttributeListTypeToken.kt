/*
 * Supplies Gson with the full generic type for a list of AttributeBean.
 */
package com.evrevan.wiseguard.ui

import com.google.gson.reflect.TypeToken
import com.evrevan.wiseguard.bean.AttributeBean

/**
 * The anonymous subclass keeps the list's element type, which erasure otherwise drops.
 */
class AttributeListTypeToken : TypeToken<List<AttributeBean>>()
