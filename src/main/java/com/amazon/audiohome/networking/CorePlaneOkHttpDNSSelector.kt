package com.amazon.audiohome.networking

import java.net.Inet4Address
import java.net.InetAddress
import okhttp3.Dns

/**
 * Resolves host names with the system resolver and orders the addresses by IP version, so
 * connections try the preferred version first.
 */
class CorePlaneOkHttpDNSSelector(private val mode: IPvMode) : Dns {
    enum class IPvMode {
        IPV4_FIRST,
        IPV6_FIRST,
    }

    override fun lookup(hostname: String): List<InetAddress> {
        val (v4, v6) = Dns.SYSTEM.lookup(hostname).partition { it is Inet4Address }
        return if (mode == IPvMode.IPV4_FIRST) v4 + v6 else v6 + v4
    }
}
