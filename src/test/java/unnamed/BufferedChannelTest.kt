/*
 * Subclasses BufferedChannel with a producer that sends 1, 2 and 3 into its producer scope, then
 * collects it with toList inside runBlocking. copyWith rebuilds the same subclass with the given
 * context, capacity and overflow, so any copy the base class makes still produces the same
 * numbers.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Collecting a channel flow gets what its producer sends into the producer scope. */
class BufferedChannelTest {

    private class Numbers(context: CoroutineContext, capacity: Int, overflow: BufferOverflow) :
        BufferedChannel(context, capacity, overflow) {
        override fun copyWith(context: CoroutineContext, capacity: Int, overflow: BufferOverflow): BufferedChannel =
            Numbers(context, capacity, overflow)

        override suspend fun produce(producerScope: ProducerScope<Any?>): Any? {
            // Each send can suspend when the buffer is full, so the producer runs in step with the
            // collector.
            for (i in 1..3) producerScope.send(i)
            return Unit
        }
    }

    @Test
    fun collectGetsTheProducedItems() {
        // Capacity -3 and SUSPEND are passed as given; the three items must arrive in the order
        // they were sent.
        val items = runBlocking { Numbers(EmptyCoroutineContext, -3, BufferOverflow.SUSPEND).toList() }
        assertEquals(listOf(1, 2, 3), items)
    }
}
