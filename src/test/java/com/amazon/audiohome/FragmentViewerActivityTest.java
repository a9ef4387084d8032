/*
 * Launches FragmentViewerActivity with a VIEW intent for a deep link and inspects the
 * ReactRootView placed as the first child of the content view. It checks that the root runs the
 * FragmentLoader component and that the intent's action, host and path segments reach it as launch
 * properties.
 */
package com.amazon.audiohome;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ReactTestApplication.class)
public class FragmentViewerActivityTest {
    @Test
    public void startsTheFragmentLoaderComponentWithTheLaunchIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://com.amazon.audiohome/Fragment/lyrics"));
        // setup() drives the activity through create, start and resume, so its content view exists
        // by the next line.
        FragmentViewerActivity activity = Robolectric.buildActivity(FragmentViewerActivity.class, intent).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        ReactRootView root = (ReactRootView) content.getChildAt(0);
        assertEquals("FragmentLoader", root.getJSModuleName());
        Bundle props = root.getAppProperties();
        assertEquals(Intent.ACTION_VIEW, props.getString("intentAction"));
        assertEquals("com.amazon.audiohome", props.getString("intentHost"));
        // The path "/Fragment/lyrics" splits into ["Fragment", "lyrics"], so index 1 is "lyrics".
        assertEquals("lyrics", props.getStringArrayList("intentPathSegments").get(1));
    }
}
