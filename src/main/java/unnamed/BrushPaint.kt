@file:JvmName("BrushPaint")

package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * A platform paint that paints with brush over an area of the given size (float bits, width
 * high), at alpha: a solid colour, or the brush's shader for that size.
 */
fun nativePaintOf(brush: Brush, size: Long, alpha: Float): android.graphics.Paint {
    val paint = Paint()
    brush.applyTo(Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())), paint, alpha)
    return paint.asFrameworkPaint()
}

/** A solid brush's colour as its packed bits (the form unnamed's Color helpers take). */
fun solidColorValue(brush: SolidColor): Long = brush.value.value.toLong()

/** A stroke of the given width with Compose's default miter, cap and join (Java can't call Stroke's constructor). */
fun strokeOf(width: Float): Stroke = Stroke(width)
