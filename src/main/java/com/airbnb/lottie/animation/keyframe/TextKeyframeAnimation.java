/*
 * Animates text by choosing whole DocumentData values from keyframes instead of blending them. A
 * value callback, when set, replaces that choice entirely. setStringValueCallback adapts a
 * callback that supplies only the text.
 */
package com.airbnb.lottie.animation.keyframe;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class TextKeyframeAnimation extends KeyframeAnimation {
    @Override
    final Object getValue(Keyframe keyframe, float keyframeProgress) {
        DocumentData value;
        // With a callback, its result is returned directly. A keyframe with no end frame passes
        // Float.MAX_VALUE, and one with no end value passes its start value as the end.
        if (valueCallback != null) {
            float startFrame = keyframe.startFrame;
            Float endFrame = keyframe.endFrame;
            return (DocumentData) valueCallback.getValueInternal(
                    startFrame, endFrame == null ? Float.MAX_VALUE : endFrame, (DocumentData) keyframe.startValue, keyframe.endValue == null ? (DocumentData) keyframe.startValue : (DocumentData) keyframe.endValue, keyframeProgress, getInterpolatedCurrentKeyframeProgress(), progress);
        }
        // Text snaps instead of interpolating: at progress 0.99 the start value is still returned.
        // Only exactly 1f switches to the end value, and only if there is one.
        if (keyframeProgress == 1f && keyframe.endValue != null) {
            value = (DocumentData) keyframe.endValue;
        } else {
            value = (DocumentData) keyframe.startValue;
        }
        return value;
    }

    public TextKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    /**
     * Adapts a String callback: its result replaces only the text, while the other fields are
     * copied from the end value when the interpolated progress is 1f, otherwise from the start value.
     */
    public final void setStringValueCallback(final LottieValueCallback<String> callback) {
        // info and data are created once and reused on every call. Each returned DocumentData is
        // therefore the same object, overwritten on the next frame.
        final LottieFrameInfo info = new LottieFrameInfo();
        final DocumentData data = new DocumentData();
        setValueCallback(new LottieValueCallback() {
            @Override
            public final Object getValue(LottieFrameInfo frameInfo) {
                // The wrapped callback sees only the start and end text strings, along with the
                // frame and progress values copied from frameInfo.
                info.set(
                        frameInfo.getStartFrame(),
                        frameInfo.getEndFrame(),
                        ((DocumentData) frameInfo.getStartValue()).text,
                        ((DocumentData) frameInfo.getEndValue()).text,
                        frameInfo.getLinearKeyframeProgress(),
                        frameInfo.getInterpolatedKeyframeProgress(),
                        frameInfo.getOverallProgress()
                );
                String text = callback.getValue(info);
                // Chooses by interpolated progress here, whereas getValue above chooses by the
                // keyframeProgress it receives.
                DocumentData documentData = (DocumentData) (frameInfo.getInterpolatedKeyframeProgress() == 1f ? frameInfo.getEndValue() : frameInfo.getStartValue());
                data.text = text;
                data.fontName = (String) documentData.fontName;
                data.size = (float) documentData.size;
                data.justification = (DocumentData.Justification) documentData.justification;
                data.tracking = (int) documentData.tracking;
                data.lineHeight = (float) documentData.lineHeight;
                data.baselineShift = (float) documentData.baselineShift;
                data.color = (int) documentData.color;
                data.strokeColor = (int) documentData.strokeColor;
                data.strokeWidth = (float) documentData.strokeWidth;
                data.strokeOverFill = (boolean) documentData.strokeOverFill;
                return data;
            }
        });
    }
}
