/*
 * Keeps a thread-safe map from device number to a weak reference on that device's player and drops
 * entries whose player was collected; register adds or clears a device's entry under the object
 * lock.
 */
package com.evrevan.wiseguard.flutter

import com.evrevan.wiseguard.player.KDBLivePlayer
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * 按设备注册活跃的 [KDBLivePlayer]，以弱引用保存。
 */
object FlutterPlayerHolder {

	val players = ConcurrentHashMap<String, WeakReference<KDBLivePlayer>>()

	/** 清理已被回收的条目；传入 null 时清理全部 */
	fun pruneEntries(deviceNo: String?) {
		if (deviceNo != null) {
			if (players[deviceNo]?.get() == null) {
				players.remove(deviceNo)
			}
			return
		}
		val iterator = players.entries.iterator()
		while (iterator.hasNext()) {
			if (iterator.next().value.get() == null) {
				iterator.remove()
			}
		}
	}

	@Synchronized
	fun register(deviceNo: String?, player: KDBLivePlayer?) {
		if (deviceNo.isNullOrEmpty()) {
			return
		}
		pruneEntries(deviceNo)
		if (player != null && player.isActive()) {
			players[deviceNo] = WeakReference(player)
		} else {
			val cur = players[deviceNo]?.get()
			// An inactive player clears only the slot it holds itself: if player B reports
			// inactive while live player A holds the device, A stays.
			if (cur == null || cur === player) {
				players.remove(deviceNo)
			}
		}
	}
}
