/*
 * Puts many unrelated roles into one object: kind is fixed at construction and says what value
 * holds. Most methods cast value to the type they need, so calling a method meant for another kind
 * fails at the cast. Constructors fill value with arc segments, platform audio attributes, a lazy
 * service client, a Gson, a depth-sorted set or an accessibility delegate built around this
 * holder. The interface methods supply a one-event cue timeline, a provider, a view-model factory
 * and a Gson object constructor. Other methods draw on a canvas, track layout nodes, watch emoji
 * loading, rate image formats and submit fatal entries to a bound service.
 */
package unnamed;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.emoji2.text.EmojiCompat;

import androidx.media3.common.util.Util;
import javax.inject.Provider;
import androidx.media3.common.util.Assertions;
import kotlin.Lazy;
import amazon.speech.simclient.common.BaseClient;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.amazon.audiohome.MainActivity;
import com.amazon.audiohome.player.EmpService;
import com.amazon.userperceivedfatals.api.IUserPerceivedFatalsServer;

import androidx.compose.animation.core.ArcSpline;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.exoplayer.RendererCapabilities;
import com.google.gson.internal.ObjectConstructor;
import dagger.hilt.internal.GeneratedComponentManager;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;

public class MultiTypeHolder implements
        dagger.internal.Provider,
        Provider,
        PoolHolder,
        TimelineIndex,
        ObjectConstructor,
        ViewModelProvider.Factory {

    /**
     * Kind 0 with a nine-float array as value; toString reports kind 0 as "Bradford".
     */
    public static final MultiTypeHolder BRADFORD = new MultiTypeHolder(
            0,
            new float[]{
                    0.8951f, -0.7502f, 0.0389f,
                    0.2664f, 1.7135f, -0.0685f,
                    -0.1614f, 0.0367f, 1.0296f
            });

    /**
     * Set by the constructor and never changed. toString and construct branch on it, and the int
     * constructor switches on it to choose what value is built.
     */
    public final int kind;

    /**
     * Its type depends only on kind, so callers must use the methods that match the kind this
     * holder was built with.
     */
    public Object value;

    /**
     * Builds kind 7 as one array of arcs for each segment between consecutive values. times needs
     * one code per segment, and velocities needs one coordinate array per value, because segment x
     * reads velocities[x] and velocities[x + 1].
     */
    public MultiTypeHolder(int[] times, float[] values, float[][] velocities) {
        kind = 7;
        ArcSpline.Arc[][] cubicTimeSeriesArr = new ArcSpline.Arc[values.length - 1][];
        // lastProductType carries the arc mode across segments so that code 3 can flip it. A code
        // outside 0 to 5 leaves productType unchanged, so that segment reuses the previous mode.
        // Example: times {3, 3, 0} gives modes 2, 1, then 3, with lastProductType left at 1.
        int lastProductType = 1;
        int productType = 1;
        for (int x = 0; x < cubicTimeSeriesArr.length; x++) {
            switch (times[x]) {
                case 0:
                    productType = 3;
                    break;
                case 1:
                    lastProductType = 1;
                    productType = lastProductType;
                    break;
                case 2:
                    lastProductType = 2;
                    productType = lastProductType;
                    break;
                case 3:
                    // alternates between 1 and 2
                    lastProductType = lastProductType != 1 ? 1 : 2;
                    productType = lastProductType;
                    break;
                case 4:
                    productType = 4;
                    break;
                case 5:
                    productType = 5;
                    break;
            }
            float[] leftFloatArr = velocities[x];
            float[] rightFloatArr = velocities[x + 1];
            float leftStartX = values[x];
            float rightEndX = values[x + 1];
            // One arc per coordinate pair, rounded up: an array of length 4 gives 2 arcs, reading
            // indexes 0,1 and 2,3 from both end arrays.
            int cubicTimeSeriesCount = leftFloatArr.length / 2 + leftFloatArr.length % 2;
            ArcSpline.Arc[] cubicTimeSeries = new ArcSpline.Arc[cubicTimeSeriesCount];
            int cubicTimeSeriesIndex = 0;
            while (cubicTimeSeriesIndex < cubicTimeSeriesCount) {
                int pairIndex = cubicTimeSeriesIndex * 2;
                int rightStartY = pairIndex + 1;
                cubicTimeSeries[cubicTimeSeriesIndex] = new ArcSpline.Arc(productType, leftStartX, rightEndX, leftFloatArr[pairIndex], leftFloatArr[rightStartY], rightFloatArr[pairIndex], rightFloatArr[rightStartY]);
                cubicTimeSeriesIndex++;
            }
            cubicTimeSeriesArr[x] = cubicTimeSeries;
        }
        value = cubicTimeSeriesArr;
    }

    /**
     * Sets only kind; value stays null.
     */
    public MultiTypeHolder(int v1, boolean v2) {
        kind = v1;
    }

    public MultiTypeHolder(int v, Object v2) {
        kind = v;
        value = v2;
    }

    /**
     * Builds value from kind alone. Kind 8 gets an empty atomic reference, 10 a circular array
     * with initial capacity 8, 19 a depth-sorted set, 20 and 27 a Gson, and 26 a rate limiter. Any
     * other kind gets an accessibility delegate bound to this holder.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                value = new AtomicReference(null);
                return;
            case 10:
                value = new androidx.collection.CircularArray(8);
                return;
            case 19:
                value = new DepthSortedSet(false);
                return;
            case 20:
                value = new com.google.gson.Gson();
                return;
            case 26:
                value = new RateLimiter(5, 1.0f, false, 0);
                return;
            case 27:
                // Factories reach the builder in this order: the first list reversed, then the
                // second list.
                com.google.gson.GsonBuilder registryProvider = new com.google.gson.GsonBuilder();
                List objectList2 = new ArrayList();
                List jsonEvaluator = new ArrayList();
                List jsonEvaluator2 = new ArrayList();
                jsonEvaluator2.addAll(objectList2);
                Collections.reverse(jsonEvaluator2);
                jsonEvaluator2.addAll(jsonEvaluator);
                for (Object factory : jsonEvaluator2) {
                    registryProvider.registerTypeAdapterFactory((com.google.gson.TypeAdapterFactory) factory);
                }
                value = registryProvider.create();
                return;
            default:
                // The SDK 26 subclass also forwards the platform's extra-data requests for nodes.
                if (Build.VERSION.SDK_INT >= 26) {
                    value = new AccessibilityDelegateApi26(this);
                } else {
                    value = new AccessibilityDelegateCompat(this);
                }
                return;
        }
    }

    /**
     * Returns null for every id, so this holder supplies no node info of its own; findNodeInfo
     * behaves the same way.
     */
    public AccessibilityNodeInfoCompat getNodeInfo(int i) {
        return null;
    }

    /**
     * Requires value to be a non-null ComposerContext; a value of another type fails at the cast
     * before the null check.
     */
    public void ensureReady() {
        Objects.requireNonNull((ComposerContext) value);
    }

    /**
     * Together with getTimeOf and getCount, this describes a timeline with a single event at time
     * 0. A negative time points to index 0 as the next event, and any later time finds none (-1).
     */
    @Override
    public int getIndexOf(long time) {
        return time < 0 ? 0 : -1;
    }

    /**
     * An inactive node only logs a warning and is still added. value must be the set built for
     * kind 19.
     */
    public void addNode(LayoutNodeFactory track) {
        if (!track.isActive()) {
            DebugLogger.warn("DepthSortedSet.add called on an unattached node");
        }
        ((DepthSortedSet) value).add(track);
    }

    public AccessibilityNodeInfoCompat findNodeInfo(int i) {
        return null;
    }

    public void onExtraDataChanged(int i, AccessibilityNodeInfoCompat accessibilityNodeInfo, String key, Bundle bundle) {
    }

    /**
     * Returns a value that reads true once emoji data has loaded. It is already true if the load
     * succeeded; otherwise it stays false until onInitialized fires. EmojiCompat.get throws if
     * EmojiCompat was never initialized. Only onInitialized is overridden, so a failed load leaves
     * the value false.
     */
    public IntStateRef requestLock() {
        EmojiCompat cacheSource = EmojiCompat.get();
        if (cacheSource.getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return new MutableValue(true);
        }
        MutableValue result = new MutableValue(false);
        EmojiCompat.InitCallback callback = new EmojiCompat.InitCallback() {
            @Override
            public void onInitialized() {
                result.setValue(true);
            }
        };
        // A load that has already ended (state 1 or 2) hears the callback at once on the main
        // handler; otherwise it waits with the pending callbacks, under EmojiCompat's write lock.
        cacheSource.registerInitCallback(callback);
        return result;
    }

    @Override
    public long getTimeOf(int index) {
        // Only index 0 exists; checkArgument throws IllegalArgumentException for any other index.
        Assertions.checkArgument(index == 0);
        return 0;
    }

    @Override
    public List getCuesAt(long time) {
        // The whole cue list held in value is active from time 0 onward; before time 0 there are
        // no cues.
        return time >= 0 ? (List) value : Collections.emptyList();
    }

    @Override
    public int getCount() {
        return 1;
    }

    /**
     * Provider result: the inner value of the ValueHolder in value, which must not be null.
     */
    @Override
    public Object get() {
        return Objects.requireNonNull(((ValueHolder) value).value);
    }

    /**
     * Kind 21: value is a lazy client built from the service on the first getValue. Mode NONE adds
     * no locking, so that first access must not happen from several threads at once.
     */
    public MultiTypeHolder(EmpService service) {
        super();
        kind = 21;
        value = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ServiceProbe(service, 1));
    }

    /**
     * value must be the MainActivity, and its application context must be a generated component
     * manager. That component and the creation extras build the retained component, which is
     * wrapped in the returned view model.
     */
    @Override
    public ViewModel create(Class viewModelClass, CreationExtras state) {
        ExtrasHolder entry = new ExtrasHolder(state);
        AppComponentImpl component = (AppComponentImpl) ((GeneratedComponentManager)
                Objects.requireNonNull(((MainActivity) value).getApplicationContext())).generatedComponent();
        RetainedComponentImpl componentFactory = new RetainedComponentImpl(component, entry);
        return new RetainedComponentViewModel(componentFactory);
    }

    /**
     * Handles no action for any id and reports false.
     */
    public boolean performAction(int id, int action, Bundle bundle) {
        return false;
    }

    /**
     * value must be a Handler; only pending posts of this exact runnable are removed.
     */
    public void cancelCallback(Runnable runnable) {
        Objects.requireNonNull(runnable);
        ((Handler) value).removeCallbacks(runnable);
    }

    /**
     * As in addNode, an inactive node only draws a warning. Returns whether the set held the node.
     */
    public boolean removeNode(LayoutNodeFactory track) {
        if (!track.isActive()) {
            DebugLogger.warn("DepthSortedSet.remove called on an unattached node");
        }
        return ((DepthSortedSet) value).remove(track);
    }

    /**
     * value must be a DrawContext; this moves the origin of its canvas.
     */
    public void translate(float dx, float dy) {
        ((DrawContext) value).getCanvasOps().translate(dx, dy);
    }

    /**
     * Scales about a pivot packed in centerXY, with the x float bits in the high half and y in the
     * low half. It moves to the pivot, scales, then moves back. Example: pivot (10, 20) with x = 2
     * sends (15, 20) to (20, 20) while the pivot stays in place.
     */
    public void applyTransform(float x, float y, long centerXY) {
        CanvasOps canvasOps = ((DrawContext) value).getCanvasOps();
        canvasOps.translate(Float.intBitsToFloat((int) (centerXY >> 32)), Float.intBitsToFloat((int) (centerXY)));
        canvasOps.scale(x, y);
        canvasOps.translate(-Float.intBitsToFloat((int) (centerXY >> 32)), -Float.intBitsToFloat((int) (centerXY)));
    }

    /**
     * Insets the drawing area: width shrinks by left + right and height by top + bottom, then the
     * origin moves to (left, top). Example: a 100 by 50 area with left 10, top 2, right 5, bottom
     * 3 becomes 85 by 45, drawn from (10, 2).
     */
    public void setBounds(float left, float top, float right, float bottom) {
        DrawContext store = (DrawContext) value;
        CanvasOps canvasOps = store.getCanvasOps();
        float floatBitsToFloat = Float.intBitsToFloat((int) (store.getSize() >> 32)) - (right + left);
        float floatBitsToFloat2 = Float.intBitsToFloat((int) (store.getSize() & 4294967295L)) - (bottom + top);
        long floatToRawIntBits = Float.floatToRawIntBits(floatBitsToFloat);
        // width in the high 32 bits, height in the low 32 bits
        long size = Float.floatToRawIntBits(floatBitsToFloat2) & 4294967295L | floatToRawIntBits << 32;
        // Written as !(x >= 0) so that a NaN width or height fails the check too, not only a
        // negative one.
        if (!(Float.intBitsToFloat((int) (size >> 32)) >= 0.0f)
                || !(Float.intBitsToFloat((int) (size & 4294967295L)) >= 0.0f)) {
            Assert.throwIllegalArgument("Width and height must be greater than or equal to zero");
        }
        store.setSize(size);
        canvasOps.translate(left, top);
    }

    /**
     * value is the lazy client from the service constructor, and firstType picks entry type 1,
     * otherwise 2. A null context or a missing service logs a warning and then the final error. A
     * submitted entry returns quietly, and a RemoteException is logged once without the final
     * error.
     */
    public void submitAssociation(String name, String message, boolean firstType) {
        int entryType = firstType ? 1 : 2;
        EmpServiceWrapper upfClient = (EmpServiceWrapper) ((Lazy) value).getValue();
        UserPerceivedFatalsMetricEntry upfEntry = new UserPerceivedFatalsMetricEntry(
                entryType,
                new Interaction(),
                name,
                message,
                new Date()
        );
        String tag = UserPerceivedFatalsClient.TAG;
        Context context = (Context) upfClient.contextRef.get();
        if (context == null) {
            Log.w(tag, "Context is null, cannot create association - is this application being shut down?");
        } else if (!BaseClient.serviceExists(context, UserPerceivedFatalsClient.BIND_INTENT, "com.amazon.userperceivedfatals.EMIT_UPF_ENTRIES")) {
            Log.w(tag, "UPF Service is not available on this device, cannot submit");
        } else {
            try {
                Log.i(tag, "Submitting " + upfEntry);
                ((IUserPerceivedFatalsServer) upfClient.getService()).submitEntry(1, upfClient.entryCallback, upfEntry);
                return;
            } catch (RemoteException e) {
                Log.e(tag, "Could not submit entry due to RemoteException", e);
                return;
            }
        }
        Log.e(tag, "Not able to submit " + upfEntry);
    }

    /**
     * Rates only images: a missing or non-image MIME type gets format support 0, unsupported type.
     */
    public int getCodecSupport(Format format) {
        String mimeType = format.sampleMimeType;
        if (mimeType == null || !MimeTypes.isImage(mimeType)) {
            return RendererCapabilities.create(0, 0, 0, 0);
        }
        String sampleMimeType = format.sampleMimeType;
        int sdkInt = Util.SDK_INT;
        int typeIndex = -1;
        // sampleMimeType cannot be null here, because the check above returned for null.
        switch (sampleMimeType) {
            case "image/avif":
                typeIndex = 0;
                break;
            case "image/heic":
                typeIndex = 1;
                break;
            case "image/heif":
                typeIndex = 2;
                break;
            case "image/jpeg":
                typeIndex = 3;
                break;
            case "image/webp":
                typeIndex = 4;
                break;
            case "image/bmp":
                typeIndex = 5;
                break;
            case "image/png":
                typeIndex = 6;
                break;
            default:
                break;
        }
        // Support 4 (handled) needs SDK 34 for AVIF and SDK 26 for HEIC or HEIF, while JPEG, WebP,
        // BMP and PNG always get it. Anything else falls through to 1, unsupported subtype.
        // Example: image/heic on SDK 25 gets index 1, fails the SDK test and returns 1.
        switch (typeIndex) {
            case 0:
                if (sdkInt >= 34) {
                    return RendererCapabilities.create(4, 0, 0, 0);
                }
                break;
            case 1:
            case 2:
                if (sdkInt >= 26) {
                    return RendererCapabilities.create(4, 0, 0, 0);
                }
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                return RendererCapabilities.create(4, 0, 0, 0);
            default:
                break;
        }
        return RendererCapabilities.create(1, 0, 0, 0);
    }

    /**
     * Kind 9 wraps a platform AudioAttributes that copies only the content type from the media
     * attributes.
     */
    public MultiTypeHolder(androidx.media3.common.AudioAttributes audioAttributes) {
        kind = 9;
        // Kind 9: usage 1 and flags 0; capture policy 1 on SDK 29 and spatialization 0 on SDK 32.
        AudioAttributes.Builder builder = new android.media.AudioAttributes.Builder().setContentType(audioAttributes.contentType).setFlags(0).setUsage(1);
        int sdkInt = Util.SDK_INT;
        // These guards match the API levels where setAllowedCapturePolicy and
        // setSpatializationBehavior were added, so older devices never call a method they lack.
        if (sdkInt >= 29) {
            builder.setAllowedCapturePolicy(1);
        }
        if (sdkInt >= 32) {
            builder.setSpatializationBehavior(0);
        }
        value = builder.build();
    }

    /**
     * value must be the Gson built for kind 20 or 27. With Object as the declared type, Gson picks
     * the adapter for the object's runtime class. An IOException from the writer surfaces as
     * ProcessingException.
     */
    public String toJson(Object obj) {
        com.google.gson.Gson fileCacheImpl = (com.google.gson.Gson) value;
        StringWriter stringWriter = new StringWriter();
        try {
            if (false) {
                throw (IOException) null;
            }
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            jsonWriter.setSerializeNulls(false);
            fileCacheImpl.toJson(obj, Object.class, jsonWriter);
            return stringWriter.toString();
        } catch (IOException e) {
            throw new ProcessingException(e);
        }
    }

    /**
     * Only kinds 0 and 19 have their own text; every other kind uses Object's default.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "Bradford";
            case 19:
                return ((DepthSortedSet) value).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Gson constructor hook. Kind 15 calls the no-arg constructor held in value. Any other kind
     * reads value as the collection's type and returns an empty EnumSet of its enum argument.
     * Example: a ParameterizedType for EnumSet<Color> returns EnumSet.noneOf(Color.class), while a
     * raw type or a wildcard argument throws ProcessingException.
     */
    @Override
    public Object construct() {
        int i = kind;
        if (i != 15) {
            Type type = (Type) value;
            if (!(type instanceof ParameterizedType)) {
                throw new ProcessingException("Invalid EnumSet type: " + type.toString());
            }
            Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (type2 instanceof Class) {
                return EnumSet.noneOf((Class) type2);
            }
            throw new ProcessingException("Invalid EnumSet type: " + type.toString());
        }
        Constructor constructor = (Constructor) value;
        Object instance = null;
        try {
            instance = constructor.newInstance((Object[]) null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            // Rethrows with the constructor's own exception as the cause, instead of the
            // reflection wrapper.
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        return instance;
    }
}
