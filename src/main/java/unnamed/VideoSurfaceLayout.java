/*
 * Black FrameLayout holding one centred SurfaceView that it sizes to a stored aspect ratio.
 * setVideoSize derives the ratio from the video dimensions and a pixel factor, onMeasure fits the
 * surface inside the measured area at that ratio, and setFirstFrame reports changes of a
 * first-frame flag to an optional listener.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.graphics.Color;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public final class VideoSurfaceLayout extends FrameLayout {
    public final boolean getFirstFrame() {
        return this.firstFrame;
    }

    public final Function1 getOnFirstFrame() {
        return this.firstFrameListener;
    }

    public final void setOnFirstFrame(Function1 action1) {
        this.firstFrameListener = action1;
    }

    public final SurfaceView getSurfaceView() {
        return this.surfaceView;
    }

    public final SurfaceView surfaceView;
    public float aspectRatio;
    public boolean firstFrame;
    public Function1 firstFrameListener;

    public VideoSurfaceLayout(Context context) {
        super(context);
        SurfaceView surfaceView = new SurfaceView(context);
        // Places this surface above other regular surface views in the window but still behind the
        // window itself.
        surfaceView.setZOrderMediaOverlay(true);
        this.surfaceView = surfaceView;
        setBackgroundColor(Color.BLACK);
        // The surface fills the layout in both directions and is centred.
        addView(this.surfaceView, new FrameLayout.LayoutParams(-1, -1, 17));
    }

    public final void setVideoSize(float f, int i, int i2) {
        // Non-positive dimensions are ignored, leaving the previous ratio.
        if (i <= 0 || i2 <= 0) {
            return;
        }
        // A non-positive or NaN factor falls back to 1; the negated test catches NaN, which fails
        // every comparison.
        if (!(f > 0.0f)) {
            f = 1.0f;
        }
        // 1920 x 1080 with factor 1 gives about 1.778; 720 x 576 with factor 16/15 gives 768 / 576
        // = 1.333.
        float f2 = (i * f) / i2;
        // An unchanged ratio skips the layout pass.
        if (f2 == this.aspectRatio) {
            return;
        }
        this.aspectRatio = f2;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int iMakeMeasureSpec;
        int iMakeMeasureSpec2;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With no ratio yet, the surface keeps the default FrameLayout measurement.
        if (this.aspectRatio <= 0.0f) {
            return;
        }
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        float f = this.aspectRatio;
        int i = (int) (measuredWidth / f);
        // If fitting to full width would be too tall, fit to height instead; a 1000 x 500 area at
        // 1.778 gives height 562 > 500, so the surface becomes 888 x 500.
        if (i > measuredHeight) {
            iMakeMeasureSpec2 = android.view.View.MeasureSpec.makeMeasureSpec((int) (measuredHeight * f), 1073741824);
            iMakeMeasureSpec = android.view.View.MeasureSpec.makeMeasureSpec(measuredHeight, 1073741824);
        } else {
            iMakeMeasureSpec2 = android.view.View.MeasureSpec.makeMeasureSpec(measuredWidth, 1073741824);
            iMakeMeasureSpec = android.view.View.MeasureSpec.makeMeasureSpec(i, 1073741824);
        }
        // Only the surface is measured again; the layout keeps the size set by super.onMeasure.
        this.surfaceView.measure(iMakeMeasureSpec2, iMakeMeasureSpec);
    }

    public final void setFirstFrame(boolean z) {
        // The listener fires only on a real change, with the new value boxed.
        if (this.firstFrame != z) {
            this.firstFrame = z;
            Function1 action1 = this.firstFrameListener;
            if (action1 != null) {
                action1.invoke(Boolean.valueOf(z));
            }
        }
    }
}
