package unnamed;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.PathParser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * DrawPath's draw block: each path of the list, scaled from its 24 x 24 box to the node, filled
 * and stroked strokePx wide in tint (even-odd where the path asks for it).
 */
public final class PathDraw implements Function1 {
    public final float strokePx;
    public final PathList pathData;
    public final long tint;

    public PathDraw(float strokePx, PathList pathData, long tint) {
        this.strokePx = strokePx;
        this.pathData = pathData;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawer drawer = (ContentDrawer) obj;
        Matrix scale = new Matrix();
        scale.setScale(drawer.width / 24.0F, drawer.height / 24.0F);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(this.strokePx);
        paint.setColor(ColorUtils.toArgb(this.tint));
        for (Object item : this.pathData.paths) {
            PathSegment2 segment = (PathSegment2) item;
            Path path = PathParser.createPathFromPathData(segment.pathData);
            path.setFillType(segment.evenOdd ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
            path.transform(scale);
            drawer.canvas.drawPath(path, paint);
        }
        return Unit.INSTANCE;
    }
}
