/*
 * Chooses and tunes media track selections. Static helpers score language matches, copy per-group
 * overrides, and pick the best group of mergeable track candidates, while each instance holds the
 * selection parameters and spatializer state. parameters is read and replaced only under lock, and
 * changes that need a new selection post message 10 to the player's handler outside that lock. The
 * constructor builds default parameters from the Context and creates a SpatializerHelper only on
 * non-TV devices at SDK 32 or later, which onSpatializerChanged then consults.
 */
package unnamed;

import androidx.media3.common.util.Util;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Pair;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public final class TrackSelector {
    /**
     * Shared by all instances; it wraps a BanditProvider3 comparator in a ComparatorAdapter, built
     * once in the static initializer.
     */
    public static final ReversibleComparator sharedCache;
    public Player player;
    public final Context context;
    public final StateEqualityPolicy capabilities;
    public final Object lock;
    public TrackParameters parameters;
    public AudioCapabilities audioCapabilities;
    public TrackListener listener;
    public SpatializerHelper spatializerHelper;
    public final boolean deviceSupported;

    /**
     * Collects overrides from config for the groups present in the array, keyed by each override's
     * source group ID, and writes them into trackOverrides.
     */
    public static void copyTrackOverrides(TrackGroupArray trackGroupArray, MediaConfig config, HashMap trackOverrides) {
        int i = 0;
        while (i < trackGroupArray.length) {
            TrackGroup trackGroup = trackGroupArray.get(i);
            IndexSelection selection = (IndexSelection) config.label.get(trackGroup);
            if (selection != null) {
                TrackGroup source = selection.source;
                IndexSelection existing = (IndexSelection) trackOverrides.get(source.id);
                // A non-empty override replaces an empty one for the same ID, but never the
                // reverse. For example, an existing empty entry is replaced by one with indices
                // [0, 1], while an existing [2] is kept when a new empty one arrives.
                if (existing == null || (existing.indices.isEmpty() && !selection.indices.isEmpty())) {
                    trackOverrides.put(source.id, selection);
                }
            }
            i++;
        }
    }

    /**
     * Scores from 4 down to 0: 4 for an exact, non-empty match; 3 when one language is a prefix of
     * the other, such as "en" and "en-US"; 2 for the same primary subtag; 1 for an unknown format
     * language when matchAnyOrUnd is set; and 0 otherwise.
     */
    public static int getLanguageMatchScore(Format format, String language, boolean matchAnyOrUnd) {
        if (!TextUtils.isEmpty(language) && language.equals(format.language)) {
            return 4;
        }
        String stripped = normalizeLanguage(language);
        String formatLanguage = normalizeLanguage(format.language);
        if (formatLanguage != null && stripped != null) {
            if (formatLanguage.startsWith(stripped) || stripped.startsWith(formatLanguage)) {
                return 3;
            }
            // Same primary language subtag, e.g. "en-US" and "en-GB".
            if (formatLanguage.split("-", 2)[0].equals(stripped.split("-", 2)[0])) {
                return 2;
            }
            return 0;
        }
        // Score 1 applies only when the format's language is empty or "und". Also, a null query
        // against a format language of "fr" reaches this point and scores 0.
        if (matchAnyOrUnd && formatLanguage == null) {
            return 1;
        }
        return 0;
    }

    public static String normalizeLanguage(String key) {
        // Empty and "und" are both treated as no language, which lets the scoring treat them the
        // same.
        return (TextUtils.isEmpty(key) || TextUtils.equals(key, "und")) ? null : key;
    }

    /**
     * Returns null when no renderer of the requested type yields a candidate. Otherwise it returns
     * the best candidate list as an override of track indices, paired with the first candidate's
     * offset.
     */
    public static Pair selectTrackGroup(int rendererType, MappedTrackInfo mappedTrackInfo, int[][][] formatSupport, SelectionProvider selectionProvider, Comparator comparator) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < mappedTrackInfo.rendererCount; i++) {
            if (rendererType == mappedTrackInfo.rendererTypes[i]) {
                TrackGroupArray groups = mappedTrackInfo.trackGroups[i];
                for (int j = 0; j < groups.length; j++) {
                    TrackGroup trackGroup = groups.get(j);
                    SelectionList elementAt = selectionProvider.createSelection(i, trackGroup, formatSupport[i][j]);
                    int trackCount = trackGroup.length;
                    boolean[] merged = new boolean[trackCount];
                    for (int k = 0; k < trackCount; k++) {
                        SlotOperation selection = (SlotOperation) elementAt.get(k);
                        int size = selection.size();
                        // Tracks already absorbed into an earlier list, and candidates whose
                        // size() is 0, do not start a list of their own.
                        if (!merged[k] && size != 0) {
                            AbstractCollection collection;
                            if (size == 1) {
                                collection = CollectionsKt.listOf(selection);
                            } else {
                                ArrayList arrayList2 = new ArrayList();
                                arrayList2.add(selection);
                                for (int l = k + 1; l < trackCount; l++) {
                                    SlotOperation candidate = (SlotOperation) elementAt.get(l);
                                    // Only later tracks whose size() is exactly 2 and that
                                    // canMerge with the current one join its list, and each one is
                                    // marked merged so it is not reused.
                                    if (candidate.size() == 2 && selection.canMerge(candidate)) {
                                        arrayList2.add(candidate);
                                        merged[l] = true;
                                    }
                                }
                                collection = arrayList2;
                            }
                            arrayList.add(collection);
                        }
                    }
                }
            }
        }
        if (arrayList.isEmpty()) {
            return null;
        }
        // Collections.max keeps the earliest of equally ranked lists, so the order of renderers
        // and groups decides ties.
        List list = (List) Collections.max(arrayList, comparator);
        int[] trackIndices = new int[list.size()];
        for (int m = 0; m < list.size(); m++) {
            trackIndices[m] = ((SlotOperation) list.get(m)).index;
        }
        SlotOperation slotOperation = (SlotOperation) list.get(0);
        // The override takes its table from the list's first candidate, and the returned pair
        // carries that same candidate's offset.
        return Pair.create(new SelectionOverride(slotOperation.table, trackIndices), slotOperation.offset);
    }

    public final TrackParameters getParameters() {
        TrackParameters trackParameters;
        // Reads under lock so a concurrent setParameters cannot be seen halfway through.
        synchronized (this.lock) {
            trackParameters = this.parameters;
        }
        return trackParameters;
    }

    public final void onSpatializerChanged() {
        boolean spatializationSupported;
        synchronized (this.lock) {
            spatializationSupported = false;
            // The decision is made under lock, but the message is posted after the lock is
            // released. It is sent only when spatialization is enabled, the device is not a TV,
            // the SDK is 32 or later, and a helper exists and reports available.
            if (this.parameters.spatializationEnabled && !this.deviceSupported && Util.SDK_INT >= 32 && this.spatializerHelper != null && this.spatializerHelper.available) {
                spatializationSupported = true;
            }
        }
        if (spatializationSupported) {
            Player player = this.player;
            if (player != null) {
                player.handler.sendMessage(10);
            }
        }
    }

    public final void setParameters(TrackParameters parameters) {
        boolean equals;
        synchronized (this.lock) {
            // Compares and swaps in one locked step, so the equality result always refers to the
            // value that was actually replaced.
            equals = this.parameters.equals(parameters);
            this.parameters = parameters;
        }
        // Equal parameters skip both the warning and the player message, so setting the same value
        // again triggers no new selection.
        if (equals) {
            return;
        }
        if (parameters.spatializationEnabled && this.context == null) {
            ColorUtils.logWarning("DefaultTrackSelector", "Audio channel count constraints cannot be applied without reference to Context. Build the track selector instance with one of the non-deprecated constructors that take a Context argument.");
        }
        Player player = this.player;
        if (player != null) {
            player.handler.sendMessage(10);
        }
    }

    static {
        BanditProvider3 comparator = new BanditProvider3(4);
        sharedCache = new ComparatorAdapter(comparator);
    }

    public TrackSelector(Context context) {
        StateEqualityPolicy trackSelectionFactory = new StateEqualityPolicy(14);
        TrackParameters parameters = new TrackParameters(new TrackParametersBuilder(context));
        this.lock = new Object();
        this.context = context.getApplicationContext();
        this.capabilities = trackSelectionFactory;
        this.parameters = parameters;
        this.audioCapabilities = AudioCapabilities.DEFAULT;
        // TV devices never get a SpatializerHelper, and deviceSupported also blocks the
        // spatializer path in onSpatializerChanged.
        this.deviceSupported = Util.isTv(context);
        if (!this.deviceSupported && Util.SDK_INT >= 32) {
            AudioManager audioManager = (AudioManager) context.getSystemService("audio");
            // A null AudioManager leaves spatializerHelper null, which onSpatializerChanged treats
            // the same as having no helper.
            this.spatializerHelper = audioManager == null ? null : new SpatializerHelper(audioManager.getSpatializer());
        }
        boolean spatializationEnabled = this.parameters.spatializationEnabled;
    }
}
