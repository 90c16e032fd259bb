/*
 * Holds one connectivity flag, which defaults to connected when not given.
 */
package com.evrevan.common.network.manager

class NetState(val isConnected:Boolean = true)
