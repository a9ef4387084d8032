/*
 * Activity with no UI that accepts a deep link, points the media session tracker at a launch id,
 * and closes in onResume. The link is used only if it is within the validator's length limit and
 * its first path segment is "NowPlaying". The id comes from the link or, failing that, from the
 * tracker's last launch id, but only if the tracker already exists. The tracker is updated and
 * refreshed only for an id that passes isValidLaunchId.
 */
package com.amazon.audiohome;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.Contexts;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

import unnamed.AppComponentImpl;
import unnamed.DeepLinkValidator;
import unnamed.HeadlessComponent;
import unnamed.MediaSessionTracker;

public final class HeadlessNowPlayingActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                // The tracker comes through a Lazy, so reading the fallback below does not force
                // it to be created.
                Lazy holder = (Lazy) ((AppComponentImpl) EntryPoints.get(Contexts.getApplication(getApplicationContext()), HeadlessComponent.class)).trackerHolderProvider.get();
                DeepLinkValidator validator = DeepLinkValidator.INSTANCE;
                if (DeepLinkValidator.isWithinLengthLimit(uri)) {
                    List<String> pathSegments = uri.getPathSegments();
                    // For example, a link with path "/NowPlaying/..." passes this check, while
                    // "/Other" or an empty path makes uri null.
                    if (!Intrinsics.areEqual(CollectionsKt.firstOrNull(pathSegments), "NowPlaying")) {
                        uri = null;
                    }
                } else {
                    uri = null;
                }
                String launchId;
                if (uri != null) {
                    launchId = validator.getQueueOrSessionId(uri);
                    if (launchId == null) {
                        // Checking isInitialized means an uncreated tracker yields no fallback id
                        // instead of being built just to read one.
                        launchId = holder.isInitialized() ? ((MediaSessionTracker) holder.getValue()).lastLaunchId : null;
                    }
                } else {
                    launchId = null;
                }
                if (launchId != null) {
                    // getValue here creates the tracker if it does not exist yet.
                    MediaSessionTracker tracker = (MediaSessionTracker) holder.getValue();
                    // The fallback id is validated too; an invalid id leaves the tracker's id,
                    // state and refresh untouched.
                    if (DeepLinkValidator.isValidLaunchId(launchId)) {
                        tracker.launchId = launchId;
                        tracker.launchState = null;
                        tracker.refresh();
                    }
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // All work happens in onCreate, so the activity closes as soon as it resumes.
        finish();
    }
}
