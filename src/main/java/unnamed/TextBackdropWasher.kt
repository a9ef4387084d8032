/*
 * Builds a washed backdrop for text: it loads a bitmap through renderer.washedLogo, turns its
 * pixels into RGB values and passes them through three core library calls that build a backdrop,
 * derive a veil rule from two colours and apply a treatment. The treatment's level goes into
 * flagState, its enabled flag into progress, and the bitmap into bitmapState. Empty text or
 * disabled clears bitmapState without loading anything.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.graphics.Bitmap
import com.amazon.audiohome.core.CoreBindingsKt
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.IdListConverter
import com.amazon.audiohome.core.FloatRectListConverter
import com.amazon.audiohome.core.RustBuffer
import com.amazon.audiohome.core.FlagStateConverter
import com.amazon.audiohome.core.MetricsConverter
import com.amazon.audiohome.core.TreatmentKindConverter
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class TextBackdropWasher(
    @JvmField val text: String,
    @JvmField val disabled: Boolean,
    @JvmField val renderer: LogoImageCache,
    @JvmField val payloadMode: Boolean,
    @JvmField val slot: Theme,
    @JvmField val bitmapState: MutableValue,
    @JvmField val flagState: FloatState,
    @JvmField val progress: MutableValue,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField var step: Int = 0

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as CoroutineScope
        return (create(o1 as Continuation<Any?>, scope) as TextBackdropWasher).invokeSuspend(Unit)
    }

    override fun create(e: Continuation<Any?>?, o: Any?): Continuation<Any?> {
        return TextBackdropWasher(text, disabled, renderer, payloadMode, slot, bitmapState, flagState, progress, e)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val v = bitmapState
        val unit = Unit
        val o1: Any?
        when (step) {
            0 -> {
                FailureUtils.throwOnFailure(o)
                if (text.isEmpty() || disabled) {
                    v.value = null
                    return unit
                }

                step = 1
                // step is set to 1 first so that, if loading suspends, the resume enters branch 1
                // with the bitmap in o; otherwise the bitmap comes back here directly.
                o1 = (suspend { renderer.washedLogo(text) }).startCoroutineUninterceptedOrReturn(this as Continuation<Bitmap?>)
                if (o1 === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }

            1 -> {
                FailureUtils.throwOnFailure(o)
                o1 = o
            }

            else -> {
                Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // A null bitmap ends the work and leaves bitmapState, flagState and progress unchanged.
        val bitmap = o1 as Bitmap? ?: return unit
        val u = slot
        val s = u.nowPlaying
        val width = bitmap.width
        // One entry per pixel, so a 4 by 3 bitmap gives 12. getPixels with a stride equal to the
        // width fills them row by row, so pixel (x, y) sits at y times width plus x.
        val i = bitmap.height * width
        val pixels = IntArray(i)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val list = ArrayList<IntText>(i)
        for (i1 in 0 until i) {
            // Drop the alpha channel
            val argb = 0xffffff and pixels[i1]
            // Example: 0x80FF0000 becomes 0x00FF0000.
            list.add(IntText(argb))
        }

        val width1 = bitmap.width
        val list1 = listOf(FloatRect(0.0f, 0.0f, 1.0f, 0.75f))
        val status = UniffiRustCallStatus();
        val lib = UniffiLib.INSTANCE;
        val backdrop = lib.uniffi_music_and_more_core_fn_func_wash_text_backdrop(
            IdListConverter.INSTANCE.lower(list),
            width1,
            FloatRectListConverter.INSTANCE.lower(list1),
            1.0,
            status
        )
        val errorHandler = CallErrorHandler.INSTANCE;
        // Each library call gets its own status object, which is checked before the result is
        // used; backdrop is passed on to the treatment call.
        CoreBindingsKt.checkCallStatus(errorHandler, status);
        // Both colours are masked to 24-bit RGB, like the pixels, before the veil rule call.
        val i1b = cf2.b and 0xffffff
        val i2 = u.palette.colors[32] and 0xffffff
        val status1 = UniffiRustCallStatus();
        val value: RustBuffer.ByValue = lib.uniffi_music_and_more_core_fn_func_wash_veil_rule(
            i1b,
            i2,
            status1
        )
        CoreBindingsKt.checkCallStatus(errorHandler, status1);
        val oo = MetricsConverter.INSTANCE.lift(value) as VeilRule
        val i3 = s.washVeil and 0xffffff
        val d = oo.level
        val f = oo.rank
        // Only level and rank come from the computed rule; the colour becomes the masked washVeil
        // and the other fields are fixed values.
        val oo1 = VeilRule(i3, 0.4f, 0.8f, d, 7.0, f, 4.5)
        val t = payloadMode
        val jk1 = if (t) TreatmentKind.PAYLOAD else TreatmentKind.ART_MATTE
        val status2 = UniffiRustCallStatus();
        val value1: RustBuffer.ByValue = lib.uniffi_music_and_more_core_fn_func_wash_treatment(
            TreatmentKindConverter.INSTANCE.lower(jk1),
            backdrop,
            MetricsConverter.INSTANCE.lower(oo1),
            status2
        );
        CoreBindingsKt.checkCallStatus(errorHandler, status2);
        val hj = FlagStateConverter.INSTANCE.lift(value1) as FlagState
        val number = hj.level
        val a4 = hj.enabled
        val floatValue = number.toFloat()
        flagState.set(floatValue)
        // progress is false whenever payloadMode is off, because ART_MATTE is used then and
        // hj.enabled does not count.
        val b = t && a4
        progress.value = b
        // bitmapState is set last, after flagState and progress.
        v.value = BitmapHolder(bitmap)
        return unit
    }
}
