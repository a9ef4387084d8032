package com.airbnb.lottie.animation.keyframe;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

/**
 * Text keyframes hold whole DocumentData values, which are swapped rather than interpolated.
 */
public class TextKeyframeAnimation extends KeyframeAnimation {
    @Override
    final Object getValue(Keyframe keyframe, float keyframeProgress) {
        DocumentData value;
        // A missing end frame becomes Float.MAX_VALUE, and a missing end value falls back to the
        // start value.
        if (valueCallback != null) {
            float startFrame = keyframe.startFrame;
            Float endFrame = keyframe.endFrame;
            return (DocumentData) valueCallback.getValueInternal(
                    startFrame, endFrame == null ? Float.MAX_VALUE : endFrame, (DocumentData) keyframe.startValue, keyframe.endValue == null ? (DocumentData) keyframe.startValue : (DocumentData) keyframe.endValue, keyframeProgress, d(), d);
        }
        // The end document is used only at progress of exactly 1; anything less keeps the start.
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
     * copied from b() when c() is 1f, otherwise from g().
     */
    public final void n(final LottieValueCallback<String> callback) {
        final LottieFrameInfo info = new LottieFrameInfo();
        // info and data are reused on every call, so each returned DocumentData is overwritten by
        // the next.
        final DocumentData data = new DocumentData();
        setValueCallback(new LottieValueCallback() {
            @Override
            public final Object getValue(LottieFrameInfo frameInfo) {
                info.set(
                        frameInfo.f(),
                        frameInfo.a(),
                        ((DocumentData) frameInfo.g()).text,
                        ((DocumentData) frameInfo.b()).text,
                        frameInfo.d(),
                        frameInfo.c(),
                        frameInfo.e()
                );
                String text = callback.getValue(info);
                DocumentData documentData = (DocumentData) (frameInfo.c() == 1f ? frameInfo.b() : frameInfo.g());
                data.text = text;
                data.fontName = (String) documentData.fontName;
                data.c = (float) documentData.c;
                data.justification = (DocumentData.Justification) documentData.justification;
                data.e = (int) documentData.e;
                data.f = (float) documentData.f;
                data.g = (float) documentData.g;
                data.h = (int) documentData.h;
                data.i = (int) documentData.i;
                data.j = (float) documentData.j;
                data.strokeOverFill = (boolean) documentData.strokeOverFill;
                return data;
            }
        });
    }
}
