/*
 * Keeps one pending s51 record for repository: ensureHeartbeat submits a new one only when none is
 * pending, and both release paths wrap it in a t51, submit it and clear pending, suspending
 * through repository.a or immediately through repository.b.
 */
package unnamed

class PlaybackController3 : fy1(), rl2 {
    lateinit var repository: m02

    @JvmField var pending: s51? = null

    override fun D0() { releaseHeartbeatNow() }

    // Event types 4 and 5 start and end the interaction
    override fun I(hl: hl2, il: il2, l: Long) {
        // Events for any other il2 value are ignored.
        if (il != il2.Main) return
        when (hl.d) {
            4 -> CoroutineLauncher.launchCoroutine(y0(), null, x51(this, null, 0), 3)
            5 -> CoroutineLauncher.launchCoroutine(y0(), null, x51(this, null, 1), 3)
        }
    }

    suspend fun ensureHeartbeat() {
        if (pending != null) return
        val s = s51()
        repository.a(s)
        pending = s
    }

    suspend fun maybeReleaseHeartbeat() {
        val s = pending ?: return
        val t = t51(s)
        repository.a(t)
        pending = null
    }

    fun releaseHeartbeatNow() {
        val s = pending ?: return
        val t = t51(s)
        repository.b(t)
        pending = null
    }

    override fun i0() { releaseHeartbeatNow() }
}
