/*
 * Each constructor sets kind and gives the shared untyped fields source, cache, file, store and
 * dirty its own meaning, so instance methods cast those fields and expect an instance from the
 * matching constructor. The File instance (kind 2) keeps a map of SpanTracker entries in an
 * AtomicFile: load reads and verifies it, onUpdate and onRemove mark it dirty, and storeIfChanged
 * or store write it back. The factory-list instance (kind 4) resolves and caches JSON value
 * adapters in getAdapter, which writeValue uses. The layout-node instance (kind 6) routes pointer
 * events in computeFlags, and the index/count instance (kind 5) tracks a visible range in
 * updateWindow.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.AtomicFile;
import androidx.media3.datasource.cache.ContentMetadata;
import androidx.media3.datasource.cache.ContentMetadataMutations;
import androidx.media3.datasource.cache.DefaultContentMetadata;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import android.util.SparseArray;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.StringConverter3;
import com.amazon.audiohome.core.StringPairConverter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.ArrayTypeAdapter;
import com.google.gson.internal.bind.CollectionTypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.internal.bind.MapTypeAdapterFactory;
import com.google.gson.internal.bind.ObjectTypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.internal.sql.SqlTypesSupport;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class FileCache implements IndexStorage {
    /**
     * The field naming handed to the reflective factory; IDENTITY uses Java field names unchanged
     * as JSON keys.
     */
    public static final FieldNamingStrategy DEFAULT_STRATEGY = FieldNamingPolicy.IDENTITY;
    /**
     * Selects the role chosen by the constructor; toString is the one method that switches on it.
     */
    public final int kind;
    public Object cache;
    public Object file;
    public Object source;
    /**
     * Meaning depends on kind: changed since the last store (2), re-entrancy guard for
     * computeFlags (6), HTML-safe setting for writeValue (4), the isTv argument (1), or the plain
     * flag argument (0).
     */
    public boolean dirty;
    public Object store;

    /**
     * Kind 3 sets no other field, so the rest stay null or false.
     */
    public FileCache() {
        this.kind = 3;
    }

    /**
     * Index-file role: source, which load reads as the Cipher, and cache, the key, start null, so
     * load deletes a file whose flags mark it encrypted.
     */
    public FileCache(File file) {
        this.kind = 2;
        this.source = null;
        this.cache = null;
        this.file = new AtomicFile(file);
    }

    /**
     * isTv is kept twice, as dirty and as the chosen DisplayTarget: TV when true, HUB otherwise.
     */
    public FileCache(Scope scope, boolean isTv) {
        this.kind = 1;
        this.source = scope;
        this.dirty = isTv;
        this.cache = new ContentIndex(scope);
        this.file = new HashSet();
        this.store = isTv ? DisplayTarget.TV : DisplayTarget.HUB;
    }

    /**
     * Walks parent links to the root so the ObserverRegistry is built on the whole tree, while
     * computeFlags still hit-tests from the node passed in.
     */
    public FileCache(LayoutTreeNode track) {
        this.kind = 6;
        this.source = track;
        LayoutTreeNode layoutRoot = track;
        while (layoutRoot.parent != null) {
            layoutRoot = layoutRoot.parent;
        }
        this.cache = new ObserverRegistry(layoutRoot);
        this.file = new PointerChangeProducer();
        this.store = new Buffer2();
    }

    /**
     * Kind 0 only stores its arguments: extractor in source, format in cache, adjuster in file,
     * resolver in store, flag in dirty.
     */
    public FileCache(androidx.media3.extractor.Extractor input, androidx.media3.common.Format format, androidx.media3.common.util.TimestampAdjuster reader, ItemStateResolver resolver, boolean flag) {
        this.kind = 0;
        this.source = input;
        this.cache = format;
        this.file = reader;
        this.store = resolver;
        this.dirty = flag;
    }

    /**
     * Kind 5 state for updateWindow: holders for the current index and count, and a RangeWindow
     * seeded with the starting index.
     */
    public FileCache(int index, int count) {
        this.kind = 5;
        this.source = new IntHolder(index);
        this.cache = new IntHolder(count);
        this.store = new RangeWindow(index);
    }

    /**
     * Builds the ordered factory list read by getAdapter, where the first factory that returns a
     * non-null adapter wins, so position decides precedence.
     */
    public FileCache(Excluder exclusion, HashMap map, ArrayList list) {
        this.kind = 4;
        // Per-thread map of adapters still being built, which getAdapter uses to answer recursive
        // requests.
        this.source = new ThreadLocal();
        // Finished adapters shared across threads; the synchronized wrapper makes the single get
        // and put calls thread-safe.
        this.cache = Collections.synchronizedMap(new HashMap());
        ConstructorConstructor instanceCreators = new ConstructorConstructor(map, true, Collections.emptyList());
        this.store = instanceCreators;
        // dirty doubles as the HTML-safe setting that writeValue puts on the writer.
        this.dirty = true;
        ArrayList arrayList = new ArrayList();
        arrayList.add(TypeAdapters.JSON_ELEMENT_FACTORY);
        arrayList.add(ObjectTypeAdapter.getFactory(ToNumberPolicy.DOUBLE));
        arrayList.add(exclusion);
        // Caller factories come after the exclusion factory but before the built-ins, so they take
        // precedence over the built-in handling of String, numbers and the other standard types.
        arrayList.addAll(list);
        arrayList.add(TypeAdapters.STRING_FACTORY);
        arrayList.add(TypeAdapters.INTEGER_FACTORY);
        arrayList.add(TypeAdapters.BOOLEAN_FACTORY);
        arrayList.add(TypeAdapters.BYTE_FACTORY);
        arrayList.add(TypeAdapters.SHORT_FACTORY);
        TypeAdapter<Number> longAdapter = TypeAdapters.LONG;
        arrayList.add(TypeAdapters.newFactory(long.class, Long.class, longAdapter));
        // Double and float go through PrimitiveTypeAdapter instances bound to this object
        // (variants 0 and 1) instead of library adapters.
        PrimitiveTypeAdapter doubleAdapter = new PrimitiveTypeAdapter(this, 0);
        arrayList.add(new PrimitivePairFactory(double.class, Double.class, doubleAdapter));
        PrimitiveTypeAdapter floatAdapter = new PrimitiveTypeAdapter(this, 1);
        arrayList.add(new PrimitivePairFactory(float.class, Float.class, floatAdapter));
        arrayList.add(TypeAdapters.ATOMIC_INTEGER_FACTORY);
        arrayList.add(TypeAdapters.ATOMIC_BOOLEAN_FACTORY);
        arrayList.add(TypeAdapters.ATOMIC_INTEGER_ARRAY_FACTORY);
        arrayList.add(TypeAdapters.CHARACTER_FACTORY);
        Class<BigDecimal> bigDecimalClass = BigDecimal.class;
        TypeAdapter<BigDecimal> bigDecimalAdapter = TypeAdapters.BIG_DECIMAL;
        arrayList.add(TypeAdapters.newFactory(bigDecimalClass, bigDecimalAdapter));
        Class<BigInteger> bigIntegerClass = BigInteger.class;
        TypeAdapter<BigInteger> bigIntegerAdapter = TypeAdapters.BIG_INTEGER;
        arrayList.add(TypeAdapters.newFactory(bigIntegerClass, bigIntegerAdapter));
        arrayList.add(TypeAdapters.STRING_BUILDER_FACTORY);
        arrayList.add(TypeAdapters.STRING_BUFFER_FACTORY);
        arrayList.add(TypeAdapters.URL_FACTORY);
        arrayList.add(TypeAdapters.URI_FACTORY);
        arrayList.add(TypeAdapters.INET_ADDRESS_FACTORY);
        arrayList.add(TypeAdapters.BIT_SET_FACTORY);
        arrayList.add(DefaultDateTypeAdapter.DEFAULT_STYLE_FACTORY);
        arrayList.add(TypeAdapters.CALENDAR_FACTORY);
        arrayList.add(SqlDateAdapter.timeFactory);
        arrayList.add(SqlDateAdapter.dateFactory);
        arrayList.add(SqlTypesSupport.TIMESTAMP_FACTORY);
        arrayList.add(ArrayTypeAdapter.FACTORY);
        arrayList.add(TypeAdapters.CLASS_FACTORY);
        // The collection, map, annotation and reflective factories share one instanceCreators, so
        // they build new instances the same way.
        arrayList.add(new CollectionTypeAdapterFactory(instanceCreators));
        arrayList.add(new MapTypeAdapterFactory(instanceCreators, false));
        JsonAdapterAnnotationTypeAdapterFactory annotationFactory = new JsonAdapterAnnotationTypeAdapterFactory(instanceCreators);
        arrayList.add(annotationFactory);
        arrayList.add(TypeAdapters.ENUM_FACTORY);
        // Reflective factory comes last, as the fallback for any class no earlier factory claimed.
        arrayList.add(new ReflectiveTypeAdapterFactory(instanceCreators, DEFAULT_STRATEGY, exclusion, annotationFactory, Collections.emptyList()));
        // The list is wrapped read-only and the backing list is local, so the order getAdapter
        // iterates cannot change later.
        this.file = Collections.unmodifiableList(arrayList);
    }

    /**
     * The tab is encoded as UTF-8 and copied into a native buffer allocated to exactly the encoded
     * byte count; contentType goes through the string converter. The call status is checked before
     * the returned buffer is lifted into a BiPage.
     */
    public static BiPage fetchBiPage(HomePage e) {
        String tab = e.tab;
        String contentType = e.contentType;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib lib = UniffiLib.INSTANCE;
        ByteBuffer buffer = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, tab);
        long l = buffer.limit();
        RustBuffer.ByValue byValue = RustBufferAllocator.allocRustBuffer(l);
        UniffiHelpers.copyBufferInto(byValue, buffer);
        RustBuffer.ByValue byValue2 = lib.uniffi_music_and_more_core_fn_func_bi_page(byValue, StringConverter3.INSTANCE.lower(contentType), status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        return (BiPage) StringPairConverter.INSTANCE.lift(byValue2);
    }

    /**
     * Rejects NaN and both infinities, which have no JSON literal; every finite value, including
     * zero, passes.
     */
    public static void checkFinite(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException(value + " is not a valid double value as per JSON specification. To override this behavior, use GsonBuilder.serializeSpecialFloatingPointValues() method.");
        }
    }

    /**
     * Per-entry checksum term: the key hash plus id*31, then mixed with metadata. Below version 2
     * only the content length is folded in, e.g. id 1, key hash 10, length 5 gives (10+31)*31+5 =
     * 1276; version 2 adds the full metadata hash to result*31.
     */
    public static int entryHash(SpanTracker entry, int version) {
        int idHash = entry.id * 31;
        int result = entry.key.hashCode() + idHash;
        ContentMetadata metadata = entry.constraints;
        if (version < 2) {
            long length = ContentMetadata.getContentLength(metadata);
            // Folds the 64-bit length into 32 bits by XOR-ing its high and low halves.
            return result * 31 + ((int) (length ^ (length >>> 32)));
        }
        return metadata.hashCode() + (result * 31);
    }

    /**
     * Reads one entry in the order store writes it: int id, UTF key, then metadata. Below version
     * 2 the body is a bare long length, wrapped into metadata under exo_len so every version
     * yields the same SpanTracker shape.
     */
    public static SpanTracker readEntry(int version, DataInputStream in) throws IOException {
        int id = in.readInt();
        String key = in.readUTF();
        ContentMetadataMutations mutations;
        DefaultContentMetadata metadata;
        if (version < 2) {
            long readLong = in.readLong();
            mutations = new ContentMetadataMutations();
            mutations.set("exo_len", readLong);
            metadata = DefaultContentMetadata.EMPTY.copyWithMutationsApplied(mutations);
        } else {
            metadata = ContentIndex.readContentMetadata(in);
        }
        return new SpanTracker(id, key, metadata);
    }

    /**
     * Fills map (key to entry) and array (id to key). An unknown version, an encrypted file
     * without a cipher, a checksum mismatch, trailing bytes or an IOException clear both and
     * delete the file instead of throwing, so the caller ends with a verified index or an empty
     * one. Other throwables propagate after the stream is closed.
     */
    @Override
    public void load(HashMap map, SparseArray array) {
        boolean changed = this.dirty;
        int atEnd = 1;
        // Precondition: nothing has marked the index dirty yet; checkState throws otherwise.
        Assertions.checkState(!changed);
        Cipher cipher = (Cipher) this.source;
        AtomicFile payload = (AtomicFile) this.file;
        // With no file there is nothing to read, and map and array are left as passed in.
        if (!payload.exists()) {
            return;
        }
        DataInputStream dataInputStream = null;
        try {
            // A backup that still exists means the last write did not finish. openRead puts it in
            // place of the base file before reading.
            InputStream fileInputStream = payload.openRead();
            BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
            dataInputStream = new DataInputStream(bufferedInputStream);
            int version = dataInputStream.readInt();
            // Versions 0 to 2 are read; any other value goes to the branch that clears and
            // deletes.
            if (version >= 0 && version <= 2) {
                // Bit 0 of the flags word marks an encrypted body; store writes 0, so files it
                // produces are plain.
                if ((dataInputStream.readInt() & 1) != 0) {
                    if (cipher == null) {
                        Util.closeQuietly(dataInputStream);
                        map.clear();
                        array.clear();
                        payload.delete();
                        return;
                    }
                    // A 16-byte IV follows the flags. Only the remainder is decrypted, by wrapping
                    // the buffered stream, so the version and flags headers stay plain. Mode 2 is
                    // Cipher.DECRYPT_MODE.
                    byte[] iv = new byte[16];
                    dataInputStream.readFully(iv);
                    IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                    try {
                        SecretKeySpec key = (SecretKeySpec) this.cache;
                        int sdkInt = Util.SDK_INT;
                        cipher.init(2, key, ivParameterSpec);
                        dataInputStream = new DataInputStream(new CipherInputStream(bufferedInputStream, cipher));
                    } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
                        // A bad key or IV is rethrown unchecked instead of being handled as a
                        // corrupt file.
                        throw new IllegalStateException(e);
                    }
                }
                int count = dataInputStream.readInt();
                int hash = 0;
                for (int index = 0; index < count; index++) {
                    SpanTracker entry = readEntry(version, dataInputStream);
                    map.put(entry.key, entry);
                    array.put(entry.id, entry.key);
                    // Same running sum that store computes; int overflow wraps the same way on
                    // both sides, so the values still match.
                    hash += entryHash(entry, version);
                }
                int storedHash = dataInputStream.readInt();
                // Any byte after the checksum marks the file as malformed.
                if (dataInputStream.read() != -1) {
                    atEnd = 0;
                }
                // E.g. entries summing to 1276 against a stored 1277 drop everything read so far
                // and remove the file.
                if (storedHash != hash || atEnd == 0) {
                    map.clear();
                    array.clear();
                    Util.closeQuietly(dataInputStream);
                    payload.delete();
                } else {
                    Util.closeQuietly(dataInputStream);
                }
            } else {
                Util.closeQuietly(dataInputStream);
                map.clear();
                array.clear();
                payload.delete();
            }
        } catch (IOException e2) {
            if (dataInputStream != null) {
                Util.closeQuietly(dataInputStream);
            }
            map.clear();
            array.clear();
            payload.delete();
        } catch (Throwable th) {
            if (dataInputStream != null) {
                Util.closeQuietly(dataInputStream);
            }
            throw th;
        }
    }

    @Override
    public void delete() {
        AtomicFile payload = (AtomicFile) this.file;
        payload.delete();
    }

    /**
     * Any entry change marks the index, so the next storeIfChanged writes it.
     */
    @Override
    public void onUpdate(SpanTracker entry) {
        this.dirty = true;
    }

    /**
     * Returns the cached adapter if there is one; otherwise it tries each factory in list order
     * and caches the first non-null result. While a type is being built on this thread, a nested
     * request for that type gets the DelegatingWriter placeholder, which is pointed at the real
     * adapter once it is found, so self-referencing types do not recurse without end.
     * IllegalArgumentException means no factory handled the type.
     */
    public ValueAdapter getAdapter(TypeToken key) {
        ThreadLocal threadCalls = (ThreadLocal) this.source;
        Map adapterCache = (Map) this.cache;
        ValueAdapter cached = (ValueAdapter) adapterCache.get(key);
        if (cached != null) {
            return cached;
        }
        // The per-thread map is created lazily and removed by the call that created it, so it does
        // not outlive the outermost request.
        Map map = (Map) threadCalls.get();
        boolean createdMap = false;
        if (map == null) {
            map = new HashMap();
            threadCalls.set(map);
            createdMap = true;
        }
        DelegatingWriter pending = (DelegatingWriter) map.get(key);
        if (pending != null) {
            return pending;
        }
        try {
            DelegatingWriter call = new DelegatingWriter();
            map.put(key, call);
            Iterator iterator = ((List) this.file).iterator();
            ValueAdapter candidate = null;
            while (iterator.hasNext()) {
                Object factory = iterator.next();
                // Entries of the local AdapterFactory type receive this instance; other entries
                // are treated as library factories, and their adapter is wrapped to expose only
                // write.
                if (factory instanceof AdapterFactory) {
                    candidate = ((AdapterFactory) factory).create(this, key);
                } else {
                    TypeAdapter gsonAdapter = ((com.google.gson.TypeAdapterFactory) factory).create(new com.google.gson.Gson(), key);
                    candidate = gsonAdapter == null ? null : new ValueAdapter() {
                        @Override
                        public void write(JsonWriter out, Object value) throws java.io.IOException {
                            gsonAdapter.write(out, value);
                        }
                    };
                }
                if (candidate == null) {
                    continue;
                } else if (call.delegate != null) {
                    throw new AssertionError();
                } else {
                    call.delegate = candidate;
                    adapterCache.put(key, candidate);
                    return candidate;
                }
            }
            throw new IllegalArgumentException("GSON cannot handle " + key);
        } finally {
            // Runs on success and on failure, so a failed build leaves no stale placeholder for
            // later requests.
            map.remove(key);
            if (createdMap) {
                threadCalls.remove();
            }
        }
    }

    @Override
    public boolean exists() {
        AtomicFile payload = (AtomicFile) this.file;
        return payload.exists();
    }

    @Override
    public void storeIfChanged(HashMap map) throws IOException {
        if (!this.dirty) {
            return;
        }
        store(map);
    }

    /**
     * Converts the MotionEvent into pointer changes, hit-tests from the source node, records hit
     * paths in the registry, dispatches, then reports bit flags: 1 when dispatchChanges returned
     * true, 2 when a moved sample was consumed (skipped if the batch suppresses movement), 4 when
     * any sample was consumed. A nested call returns 0.
     */
    public int computeFlags(android.view.MotionEvent event, boolean isInBounds) {
        ObserverRegistry registry = (ObserverRegistry) this.cache;
        Buffer2 buffer = (Buffer2) this.store;
        // guards against re-entrant processing
        if (this.dirty) {
            return 0;
        }
        boolean dispatched;
        boolean movementConsumed;
        boolean anyConsumed;
        try {
            // The guard is set before any work and cleared on both the normal path and the
            // exception path, so a throw does not leave later calls returning 0.
            this.dirty = true;
            PointerEventContext batch = ((PointerChangeProducer) this.file).convert(event);
            PointerEventBuffer changes = batch.changes;
            // hover when no pointer is or was pressed
            boolean hover = true;
            int size = changes.size();
            for (int i = 0; i < size; i++) {
                TouchSample sample = (TouchSample) changes.eventAt(i);
                if (sample.pressed || sample.previousPressed) {
                    hover = false;
                    break;
                }
            }
            int count = changes.size();
            for (int i = 0; i < count; i++) {
                TouchSample sample = (TouchSample) changes.eventAt(i);
                // While any pointer is pressed, only samples that changed to down are hit-tested;
                // in hover, every sample is.
                if (hover || MovableContentApplier.changedToDown(sample)) {
                    ((LayoutTreeNode) this.source).hitTest(sample.position, buffer, sample.type, true);
                    if (!buffer.entries.isEmpty()) {
                        registry.addHitPath(sample.id, buffer.entries, MovableContentApplier.changedToDown(sample));
                        // Cleared after recording so the next sample's hit test starts from an
                        // empty buffer.
                        buffer.clear();
                    }
                }
            }
            dispatched = registry.dispatchChanges(batch, isInBounds);
            movementConsumed = false;
            if (!batch.suppressMovement) {
                int movedCount = changes.size();
                for (int i = 0; i < movedCount; i++) {
                    TouchSample sample = (TouchSample) changes.eventAt(i);
                    if (MovableContentApplier.positionChange(sample, true) != 0L && sample.isConsumed()) {
                        movementConsumed = true;
                        break;
                    }
                }
            }
            anyConsumed = false;
            int consumedCount = changes.size();
            for (int i = 0; i < consumedCount; i++) {
                if (((TouchSample) changes.eventAt(i)).isConsumed()) {
                    anyConsumed = true;
                    break;
                }
            }
        } catch (Throwable e) {
            this.dirty = false;
            throw e;
        }
        // E.g. dispatched true, no consumed movement, some sample consumed gives 1|4 = 5.
        int flags = (dispatched ? 1 : 0) | (movementConsumed ? 2 : 0) | (anyConsumed ? 4 : 0);
        this.dirty = false;
        return flags;
    }

    @Override
    public void store(HashMap map) throws IOException {
        AtomicFile payload = (AtomicFile) this.file;
        DataOutputStream dataOutputStream = null;
        try {
            OutputStream output = payload.startWrite();
            // The ResettableOutputStream kept in store is reused across writes by resetting it
            // onto each new output.
            ResettableOutputStream buffered = (ResettableOutputStream) this.store;
            if (buffered == null) {
                this.store = new ResettableOutputStream(output);
            } else {
                buffered.reset(output);
            }
            ResettableOutputStream current = (ResettableOutputStream) this.store;
            dataOutputStream = new DataOutputStream(current);
            dataOutputStream.writeInt(2);
            dataOutputStream.writeInt(0);
            dataOutputStream.writeInt(map.size());
            Iterator it = map.values().iterator();
            int hash = 0;
            while (it.hasNext()) {
                SpanTracker entry = (SpanTracker) it.next();
                dataOutputStream.writeInt(entry.id);
                dataOutputStream.writeUTF(entry.key);
                ContentIndex.writeContentMetadata(entry.constraints, dataOutputStream);
                hash += entryHash(entry, 2);
            }
            dataOutputStream.writeInt(hash);
            // endWrite deletes the backup only after a successful close. A failed write leaves it
            // for load to restore.
            payload.endWrite(dataOutputStream);
        } catch (Throwable th) {
            // On failure the stream is closed and the exception rethrown, and dirty stays true.
            Util.closeQuietly(dataOutputStream);
            throw th;
        }
        int sdkInt = Util.SDK_INT;
        this.dirty = false;
    }

    @Override
    public void initialize(long uid) {
    }

    /**
     * Writes value using the adapter for cls, with the writer set lenient, HTML-safe according to
     * dirty, and without null serialization. The writer's three original settings are restored in
     * finally, even on failure. An IOException comes out wrapped in ProcessingException, and an
     * unhandled class fails in getAdapter.
     */
    public void writeValue(Object value, Class cls, JsonWriter writer) {
        ValueAdapter adapter = getAdapter(TypeToken.get(cls));
        boolean lenient = writer.isLenient();
        writer.setLenient(true);
        boolean htmlSafe = writer.isHtmlSafe();
        writer.setHtmlSafe(this.dirty);
        boolean serializeNulls = writer.getSerializeNulls();
        writer.setSerializeNulls(false);
        try {
            try {
                adapter.write(writer, value);
            } catch (IOException e) {
                throw new ProcessingException(e);
            }
        } finally {
            writer.setLenient(lenient);
            writer.setHtmlSafe(htmlSafe);
            writer.setSerializeNulls(serializeNulls);
        }
    }

    /**
     * Stores index and count, recomputing the range only when the index changes. The index is
     * rounded down to a multiple of 30, then the range reaches 100 before it and 130 after it.
     * Example: 75 gives base 60 and range 0 until 190; 250 gives 140 until 370.
     */
    public void updateWindow(int index, int count) {
        // A negative index is reported through Assert.fail before anything is stored.
        if (!(index >= 0.0f)) {
            Assert.fail("Index should be non-negative (" + index + ")");
        }
        ((IntHolder) this.source).set(index);
        RangeWindow window = (RangeWindow) this.store;
        if (index != window.lastIndex) {
            window.lastIndex = index;
            int base = (index / 30) * 30;
            // The lower bound is clamped at 0: index 10 gives base 0 and range 0 until 130.
            IntRange range = RangesKt.until(Math.max(base - 100, 0), base + 130);
            window.range.setValue(range);
        }
        ((IntHolder) this.cache).set(count);
    }

    /**
     * A removal marks the index dirty whatever flag is.
     */
    @Override
    public void onRemove(SpanTracker entry, boolean flag) {
        this.dirty = true;
    }

    @Override
    public String toString() {
        // The factory-list role has its own description; every other role uses Object.toString.
        switch (this.kind) {
            case 4:
                return "{serializeNulls:false" + "factories:" + ((List) this.file) + ",instanceCreators:" + ((ConstructorConstructor) this.store) + "}";
            default:
                return super.toString();
        }
    }
}
