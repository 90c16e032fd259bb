package com.evrevan.wiseguard.flutter

import com.evrevan.wiseguard.player.KDBLivePlayer
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * 按设备注册活跃的 [KDBLivePlayer]，以弱引用保存。
 */
object FlutterPlayerHolder {

	/**
	 * Weak references let players be collected without unregistering; dead entries are pruned
	 * lazily.
	 */
	val players = ConcurrentHashMap<String, WeakReference<KDBLivePlayer>>()

	/** 清理已被回收的条目；传入 null 时清理全部 */
	fun pruneEntries(deviceId: String?) {
		// With a key, only that entry is checked, keeping register cheap.
		if (deviceId != null) {
			if (players[deviceId]?.get() == null) {
				players.remove(deviceId)
			}
			return
		}
		val it = players.entries.iterator()
		while (it.hasNext()) {
			if (it.next().value.get() == null) {
				it.remove()
			}
		}
	}

	/**
	 * Serialises the read-then-write below; the map alone would not make it atomic.
	 */
	@Synchronized
	fun register(deviceId: String?, player: KDBLivePlayer?) {
		if (deviceId.isNullOrEmpty()) {
			return
		}
		pruneEntries(deviceId)
		if (player != null && player.isActive()) {
			players[deviceId] = WeakReference(player)
		} else {
			val cur = players[deviceId]?.get()
			// Removes only if the slot is dead or holds this same player, so a newer player for
			// the device survives an old one's release.
			if (cur == null || cur === player) {
				players.remove(deviceId)
			}
		}
	}
}
