/*
 * Sets "corners" on a QuadClipView through its manager and checks the scale and translation given
 * to the view's child. The corners describe a 150 px square inside a 600 px view.
 */
package com.amazon.audiohome.quadclip;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.amazon.audiohome.ReactTestApplication;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ReactTestApplication.class, qualifiers = "mdpi")
public class QuadClipViewManagerTest {
    @Test
    public void cornersPropScalesAndCentresTheChildOnTheClip() {
        ReactTestApplication app = (ReactTestApplication) RuntimeEnvironment.getApplication();
        QuadClipViewManager manager = new QuadClipViewManager();
        QuadClipView view = manager.createView(1, new ThemedReactContext(app.reactContext(), app));
        View child = new View(app);
        view.addView(child);
        // The clip view must be laid out first: the scale is relative to its 600 px width.
        view.layout(0, 0, 600, 600);

        // A 150 x 150 square at (300, 300), sharp corners: [x, y, radius] for each of 4 corners.
        List<Object> corners = List.of(300, 300, 0, 450, 300, 0, 450, 450, 0, 300, 450, 0);
        manager.updateProperties(view, new ReactStylesDiffMap(Arguments.makeNativeMap(Map.of("corners", corners))));

        // 150 / 600 = 0.25.
        assertEquals(0.25f, child.getScaleX(), 0.001f);
        // The child is placed at the square's left and top edges, both at 300.
        assertEquals(300f, child.getTranslationX(), 0.5f);
        assertEquals(300f, child.getTranslationY(), 0.5f);
    }
}
