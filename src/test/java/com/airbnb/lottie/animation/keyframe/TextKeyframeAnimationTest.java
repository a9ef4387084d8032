/*
 * Builds a TextKeyframeAnimation from one linear keyframe over frames 0 to 10, running from a
 * size-10 document reading start to a size-20 document reading end, then reads values at set
 * progress points.
 */
package com.airbnb.lottie.animation.keyframe;

import static org.junit.Assert.assertEquals;

import android.view.animation.LinearInterpolator;
import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The project's text keyframes swap whole documents; a string callback replaces only the text. */
@RunWith(RobolectricTestRunner.class)
public class TextKeyframeAnimationTest {

    /**
     * Only text and size vary between documents; every other argument is fixed.
     */
    private static DocumentData document(String text, float size) {
        return new DocumentData(text, "Sans", size, DocumentData.Justification.CENTER, 0, 12f, 0f,
                0xFF000000, 0, 0f, false, null, null);
    }

    private static TextKeyframeAnimation animation() {
        Keyframe<DocumentData> keyframe = new Keyframe<>(null, document("start", 10f), document("end", 20f),
                new LinearInterpolator(), 0f, 10f);
        return new TextKeyframeAnimation(Collections.singletonList(keyframe));
    }

    @Test
    public void documentSwitchesOnlyAtTheEndOfTheKeyframe() {
        TextKeyframeAnimation animation = animation();
        // Just short of the end, the start document is still returned whole, not blended with the
        // end one.
        animation.setProgress(0.99f);
        assertEquals("start", ((DocumentData) animation.getValue()).text);
        animation.setProgress(1f);
        assertEquals("end", ((DocumentData) animation.getValue()).text);
    }

    @Test
    public void stringCallbackSeesBothTextsAndKeepsTheOtherFields() {
        TextKeyframeAnimation animation = animation();
        // The callback joins the keyframe's start and end values, which for text are the two
        // documents' texts.
        animation.setStringValueCallback(new LottieValueCallback<String>() {
            @Override
            public String getValue(LottieFrameInfo<String> frameInfo) {
                return frameInfo.getStartValue() + "->" + frameInfo.getEndValue();
            }
        });
        animation.setProgress(0.5f);
        DocumentData middle = (DocumentData) animation.getValue();
        // The callback's string replaces the text, while the size still comes from the start
        // document, 10; at progress 1 the size is the end document's 20.
        assertEquals("start->end", middle.text);
        assertEquals(10f, middle.size, 0f);
        animation.setProgress(1f);
        assertEquals(20f, ((DocumentData) animation.getValue()).size, 0f);
    }
}
