/*
 * Shows a remote image through a cache holder, draws vector path icons, and provides a dimming
 * veil, a three-dot animation, a placeholder box with a label and a click modifier builder, all as
 * composable functions driven by a Composer. AsyncImage consumes a LogoImageCache from
 * LocalImageScale. It remembers states for the cache hit, size metadata, tint, fade flag, bitmap,
 * empty flag and alpha, launches effects keyed on the model, and then emits one layout node that
 * draws behind its content. DrawNamedPath and DrawMultiPath each resolve a PathList and pass it to
 * DrawPath with their tint, size and modifier slots. VeilToggle keeps Veil composed once it has
 * been shown. Each composable packs per-parameter change flags into 3-bit slots of an int, skips
 * its body when every slot reads unchanged, and registers a restart lambda that calls it again
 * with bit 0 set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.os.SystemClock;


import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlinx.coroutines.CoroutineScopeKt;

import java.util.List;

/**
 * Holds six composition locals and static composable and helper functions. It keeps no instance
 * state; every function works only through the Composer it is given and the locals it consumes.
 */
public abstract class AsyncImageKt {
    /**
     * Holds a DisplaySettings that isLargeScreen reads. Its adaptive flag and expanded state
     * decide the answer there.
     */
    public static final CompositionLocal LocalImageCache;
    public static final CompositionLocal LocalPlaceholderTint;
    public static final CompositionLocal LocalRetryPolicy;
    /**
     * Holds the LogoImageCache that AsyncImage consumes for its hit map, logo LRU, requested
     * sizes, memory cache and scope. Its default goes through AndroidLocals.notProvided, so
     * AsyncImage expects a parent to provide a holder.
     */
    public static final CompositionLocal LocalImageScale;
    /**
     * Holds a state of Boolean that AsyncImage reads on each composition. The value is both an
     * input to BitmapRetryLoader and one of its three effect keys.
     */
    public static final CompositionLocal LocalVisibility;
    /**
     * Read by Spinner and provided as TRUE by ExpandCollapse around its expanded content.
     */
    public static final CompositionLocal LocalDensityHint;

    static {
        // A screen that no parent says otherwise of does not adapt its layout to the window.
        LocalImageCache = new CompositionLocal(1, () -> new DisplaySettings(false, new MutableValue(Boolean.FALSE)));
        LocalPlaceholderTint = new CompositionLocal(1, () -> AndroidLocals.notProvided("LocalPlaceholderTint"));
        LocalRetryPolicy = new CompositionLocal(1, () -> AndroidLocals.notProvided("LocalRetryPolicy"));
        LocalImageScale = new CompositionLocal(1, () -> AndroidLocals.notProvided("LocalImageScale"));
        // Images count as visible unless a parent provides otherwise.
        LocalVisibility = new CompositionLocal(0, () -> new MutableValue(Boolean.TRUE));
        // With this FALSE default, Spinner outside an expanded ExpandCollapse uses
        // placeholderColor unchanged.
        LocalDensityHint = new CompositionLocal(1, () -> Boolean.FALSE);
    }

    /**
     * Loads and shows the image for model at requestSize. changed and changed1 carry a 3-bit slot
     * per parameter: 4 means changed, 2 means unchanged, and 0 means the composer must compare. In
     * changed2, bits 0x10, 0x20, 0x40, 0x80, 0x100, 0x200, 0x400 and 0x800 mark placeholderTint,
     * crossfade, loading, useMemoryCache, useDiskCache, retryDelayMs, onSuccess and onError as
     * defaulted. Remembered states feed the launched effects, and the effects' states feed the
     * draw block and the optional loading slot and border.
     */
    public static final void AsyncImage(String model, int requestSize, Modifier modifier, OutlineShape contentAlignment, long placeholderTint,
            boolean crossfade, Function2 loading, boolean useMemoryCache, boolean useDiskCache, long retryDelayMs, Function2 onSuccess,
            Function0 onError, Composer composer, int changed, int changed1, int changed2) {
        // Paired with endRestartGroup near the end of the method. Every path through the body,
        // skipped or not, has to reach that call so the group stays balanced.
        composer.startRestartGroup(1272482452);
        int dirty;
        // model uses bits 1-2. When the caller left them at 0, composer.changed decides: for
        // example, a new string yields 4 and an equal one yields 2. Bit 0 of changed is copied
        // into dirty here as well.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(model) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Each later parameter sits three bits higher: requestSize in 0x30 (32 changed, 16 same),
        // modifier in 0x180, contentAlignment in 0xc00, and so on up to retryDelayMs in
        // 0x30000000.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(requestSize) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(contentAlignment) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // A defaulted tint is not compared yet and gets 8192, meaning unchanged. Its slot is
            // cleared once the default is resolved, so the later tint check asks composer.changed
            // on the real value.
            dirty |= (changed2 & 0x10) == 0 && composer.changed(placeholderTint) ? 16384 : 8192;
        }
        int crossfadeDefault = changed2 & 0x20;
        if (crossfadeDefault != 0) {
            // A defaulted crossfade gets both slot bits set, 0x30000. The skip test below reads
            // that as unchanged, because the mask only looks at the lower bit of each slot.
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(crossfade) ? 131072 : 65536;
        }
        int loadingDefault = changed2 & 0x40;
        Function2 loading2;
        if (loadingDefault != 0) {
            dirty |= 0x180000;
            loading2 = loading;
        } else {
            loading2 = loading;
            if ((changed & 0x180000) == 0) {
                // Function parameters are compared with changedInstance, which compares the
                // instance, not its contents.
                dirty |= composer.changedInstance(loading) ? 1048576 : 524288;
            }
        }
        int memoryDefault = changed2 & 0x80;
        if (memoryDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(useMemoryCache) ? 8388608 : 4194304;
        }
        int diskDefault = changed2 & 0x100;
        if (diskDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(useDiskCache) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= (changed2 & 0x200) == 0 && composer.changed(retryDelayMs) ? 536870912 : 268435456;
        }
        int successDefault = changed2 & 0x400;
        int dirty1;
        if (successDefault != 0) {
            // dirty1 holds onSuccess in bits 1-2 and onError in bits 4-5. A defaulted callback
            // sets both bits of its slot, just as the defaulted flags do in dirty.
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(onSuccess) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int errorDefault = changed2 & 0x800;
        if (errorDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedInstance(onError) ? 32 : 16;
        }
        Function2 onSuccess2;
        Function0 onError2;
        // The second argument is true when bit 0 is set or any slot lacks its lower "same" bit.
        // 0x12492493 masks bit 0 plus bits 1, 4, 7 and so on up to 28, and 306783378 is the same
        // pattern without bit 0. A slot of 4, being changed, clears its lower bit and forces the
        // body to run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18)) {
            // Default resolution sits between startDefaults and endDefaults. The skip branch and
            // the resolve branch must both end at endDefaults.
            composer.startDefaults();
            // When bit 0 of changed is set and composer.defaultsInvalid() returns false, the arguments are used
            // as passed even if marked defaulted. Only the dirty slots of placeholderTint and
            // retryDelayMs are cleared, so they get compared again below.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((changed2 & 0x10) != 0) {
                    // With its slot cleared to 0, the tint check below asks composer.changed instead of
                    // relying on a flag.
                    dirty &= ~0xe000;
                }
                onError2 = onError;
                // Clearing with 0x8fffffff zeroes bits 28-30, so a defaulted retryDelayMs is
                // compared by composer.changed further down.
                dirty = (changed2 & 0x200) != 0 ? dirty & 0x8fffffff : dirty;
                onSuccess2 = onSuccess;
            } else {
                if ((changed2 & 0x10) != 0) {
                    // A defaulted tint becomes ColorUtils.fromArgb of Palette.placeholderTint. Its
                    // slot is then zeroed for the same reason as in the branch above.
                    placeholderTint = ColorUtils.fromArgb(Palette.placeholderTint);
                    dirty &= ~0xe000;
                }
                if (crossfadeDefault != 0) {
                    crossfade = false;
                }
                if (loadingDefault != 0) {
                    loading2 = null;
                }
                if (memoryDefault != 0) {
                    useMemoryCache = false;
                }
                if (diskDefault != 0) {
                    useDiskCache = false;
                }
                if ((changed2 & 0x200) != 0) {
                    // A defaulted retryDelayMs is set to ColorUtils.fromArgb of
                    // Palette.secondaryTint. Later the value is wrapped in a Color as an effect
                    // key and passed to BackgroundFadeEffect.
                    retryDelayMs = ColorUtils.fromArgb(Palette.secondaryTint);
                    dirty &= 0x8fffffff;
                }
                // Defaulted callbacks become null. A null callback makes the onSuccess and onError
                // sections below take their empty replace groups, so no effect is launched for it.
                onSuccess2 = successDefault != 0 ? null : onSuccess;
                if (errorDefault != 0) {
                    onError2 = null;
                } else {
                    onError2 = onError;
                }
            }
            composer.endDefaults();
            // The theme supplies the density for the border width, and it is a key for both the
            // fade effect and the draw block.
            TextStyleFactory theme = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Boolean visible = (Boolean) ((IntStateRef) composer.consume(LocalVisibility)).getValue();
            boolean isVisible = visible;
            // All cache reads below go through this holder. A change of instance is one of the
            // keys for every effect that receives it.
            LogoImageCache cacheHolder = (LogoImageCache) composer.consume(LocalImageScale);
            boolean useCache = useMemoryCache || useDiskCache;
            // Only a slot value of exactly 4 counts as a model change; 2, 6 or 0 do not. Every
            // remembered value below that is reset per model checks this flag.
            int modelBits = dirty & 0xe;
            boolean modelChanged = modelBits == 4;
            // Each rememberedValue and updateRememberedValue pair uses the next remembered slot in
            // order. Adding, removing or reordering one shifts every slot after it, unless it sits
            // inside its own replace group.
            Object hitValue = composer.rememberedValue();
            // The hit lookup reruns when the model changes or the stored value is ComposerEmpty.EMPTY. With both
            // caches off, the hit is FALSE at once and no map is read.
            if (modelChanged || hitValue == ComposerEmpty.EMPTY) {
                Boolean hit;
                if (useCache) {
                    // The hits map is read under a lock on the map itself. logoLru and
                    // requestedSizes are handled the same way below.
                    synchronized (cacheHolder.hits) {
                        // A missing entry gives a null hit. A null state is what starts the hit
                        // lookup effect below.
                        hit = (Boolean) cacheHolder.hits.get(model);
                    }
                } else {
                    hit = Boolean.FALSE;
                }
                // A new state object is made for each model. composer.changed(hitState) in the
                // effect keys therefore also sees the switch.
                hitValue = MutableStateFactory.createState(hit);
                composer.updateRememberedValue(hitValue);
            }
            MutableValue hitState = (MutableValue) hitValue;
            // The lookup effect runs only while a cache is enabled and the hit is still null. Once
            // hitState holds TRUE or FALSE, the next composition takes the other replace group.
            if (useCache && (Boolean) hitState.getValue() == null) {
                // Each branch has its own replace group key, so the remembered effect inside one
                // branch never lands in the other branch's slots.
                composer.startReplaceGroup(-1210001400);
                boolean keysChanged = modelChanged | (composer.changed(hitState) | composer.changedInstance(cacheHolder));
                Object effect = composer.rememberedValue();
                if (keysChanged || effect == ComposerEmpty.EMPTY) {
                    // The same LoadImageEffect class serves here with hitState and below with
                    // sizeState; only the state and the final argument differ.
                    effect = new LoadImageEffect(cacheHolder, model, hitState, null, 0);
                    composer.updateRememberedValue(effect);
                }
                // Keyed on model, so a new model restarts the lookup, and the rebuilt effect
                // object carries the new model.
                Functions.launchedEffect1((Function2) effect, composer, model);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1144712238);
                composer.endGroup(false);
            }
            // cached is true only for Boolean.TRUE. Both null, meaning not yet known, and FALSE
            // give false.
            boolean cached = Intrinsics.areEqual((Boolean) hitState.getValue(), Boolean.TRUE);
            Object sizeValue = composer.rememberedValue();
            if (modelChanged || sizeValue == ComposerEmpty.EMPTY) {
                TrimBox size;
                // Size metadata is taken from the logo LRU entry only when the hit is TRUE.
                // Otherwise the size state starts null.
                if (cached) {
                    LogoImageCache cache = cacheHolder;
                    LogoEntry entry;
                    synchronized (cache.logoLru) {
                        entry = (LogoEntry) cache.logoLru.get(model);
                    }
                    TrimBox metadata;
                    if (entry != null) {
                        metadata = entry.getMetadata();
                    } else {
                        metadata = null;
                    }
                    if (metadata != null) {
                        size = metadata;
                    } else {
                        size = null;
                    }
                } else {
                    size = null;
                }
                sizeValue = MutableStateFactory.createState(size);
                composer.updateRememberedValue(sizeValue);
            }
            MutableValue sizeState = (MutableValue) sizeValue;
            // A second LoadImageEffect fills the size only for cached images whose metadata was
            // not in the LRU entry.
            if (cached && (TrimBox) sizeState.getValue() == null) {
                composer.startReplaceGroup(-1209991513);
                boolean keysChanged = composer.changed(sizeState) | composer.changedInstance(cacheHolder) | modelChanged;
                Object effect = composer.rememberedValue();
                if (keysChanged || effect == ComposerEmpty.EMPTY) {
                    effect = new LoadImageEffect(cacheHolder, model, sizeState, null, 1);
                    composer.updateRememberedValue(effect);
                }
                Functions.launchedEffect1((Function2) effect, composer, model);
            } else {
                composer.startReplaceGroup(1145017774);
            }
            // This single endGroup closes whichever replace group the branch above opened.
            composer.endGroup(false);
            // The tint slot is read three ways. 0x4000 means changed, and 0x2000 or 0x6000 means
            // unchanged. A slot of 0, or one with bit 15 set, makes the code ask composer.changed. For
            // example, 0x2000 ^ 0x6000 is 0x4000, which is not above 16384, and 0x2000 is not
            // 16384, so the result is false.
            boolean tintChanged = modelChanged
                    | ((0xe000 & dirty ^ 0x6000) > 16384 && composer.changed(placeholderTint) || (dirty & 0x6000) == 16384);
            Object tintValue = composer.rememberedValue();
            // The tint state is rebuilt on a model change or a tint change, as worked out in the
            // check above.
            if (tintChanged || tintValue == ComposerEmpty.EMPTY) {
                long tint;
                // With the disk cache enabled, the remembered tint starts from a fixed fromArgb
                // value instead of placeholderTint. That value reaches drawing only for cached
                // images, because uncached ones use placeholderTint directly.
                if (useDiskCache) {
                    tint = ColorUtils.fromArgb(-10853256);
                } else {
                    tint = placeholderTint;
                }
                // The packed long is boxed in a Color so it can be stored in the state.
                tintValue = MutableStateFactory.createState(new Color(tint));
                composer.updateRememberedValue(tintValue);
            }
            MutableValue tintState = (MutableValue) tintValue;
            // retryBits is computed once and reused in the fade effect keys. For example, a slot
            // of 0x20000000 gives 0x10000000, which is not above 536870912, but the second test
            // matches 536870912, so the result is changed. A slot of 0x10000000 gives 536870912
            // exactly, and both tests fail.
            int retryBits = 0x70000000 & dirty ^ 0x30000000;
            boolean retryChanged = retryBits > 536870912 && composer.changed(retryDelayMs) || (dirty & 0x30000000) == 536870912;
            Object fadingValue = composer.rememberedValue();
            if ((modelChanged | retryChanged) || fadingValue == ComposerEmpty.EMPTY) {
                // The fading flag goes back to FALSE whenever the model or retryDelayMs changes.
                fadingValue = MutableStateFactory.createState(Boolean.FALSE);
                composer.updateRememberedValue(fadingValue);
            }
            MutableValue fadingState = (MutableValue) fadingValue;
            // The background fade effect exists only for cached images. Uncached ones take the
            // empty group.
            if (cached) {
                composer.startReplaceGroup(-1209978298);
                // The tint and retryDelayMs are wrapped in Color so they can serve, together with
                // model, as the three effect keys. A change to any of them restarts the effect.
                Color tintKey = new Color(placeholderTint);
                Color retryKey = new Color(retryDelayMs);
                boolean holderChanged = composer.changedInstance(cacheHolder) | modelChanged;
                boolean keysChanged = (retryBits > 536870912 && composer.changed(retryDelayMs) || (dirty & 0x30000000) == 536870912)
                        | holderChanged | composer.changed(tintState) | composer.changed(fadingState);
                Object effect = composer.rememberedValue();
                if (keysChanged || effect == ComposerEmpty.EMPTY) {
                    // The effect gets tintState and fadingState. These are the states read below
                    // for the background tint and for the border condition.
                    effect = new BackgroundFadeEffect(cacheHolder, model, retryDelayMs, tintState, fadingState, null);
                    composer.updateRememberedValue(effect);
                }
                Functions.launchedEffect3(model, tintKey, retryKey, (Function2) effect, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1145580238);
                composer.endGroup(false);
            }
            long backgroundTint;
            // Cached images draw with the tint state's packed value. Uncached ones use
            // placeholderTint as passed or as resolved from its default.
            if (cached) {
                backgroundTint = ((Color) tintState.getValue()).packedValue;
            } else {
                backgroundTint = placeholderTint;
            }
            int sizeBits = dirty & 0x70;
            // requestSize changed only when its slot is exactly 32, which is 4 shifted into bits
            // 4-6.
            boolean sizeChanged = sizeBits == 32;
            Object bitmapValue = composer.rememberedValue();
            if ((modelChanged | sizeChanged) || bitmapValue == ComposerEmpty.EMPTY) {
                LogoImageCache cache = cacheHolder;
                // The requested size for the model is recorded before the memory cache is read,
                // and again on each model or size change.
                synchronized (cacheHolder.requestedSizes) {
                    cacheHolder.requestedSizes.put(model, requestSize);
                }
                Bitmap bitmap;
                // The memory cache is read only while the holder's scope is active and the model
                // is non-empty. For model "x" at size 128, the key is "x@128".
                if (CoroutineScopeKt.isActive(cache.scope) && model.length() != 0) {
                    // bitmaps are cached under "model@size"
                    bitmap = (Bitmap) cache.memoryCache.get(new StringBuilder(model).append("@").append(requestSize).toString());
                } else {
                    bitmap = null;
                }
                // A missing bitmap is stored as a null holder, not as an empty BitmapHolder.
                bitmapValue = MutableStateFactory.createState(bitmap != null ? new BitmapHolder(bitmap) : null);
                composer.updateRememberedValue(bitmapValue);
            }
            MutableValue bitmapState = (MutableValue) bitmapValue;
            Object emptyValue = composer.rememberedValue();
            if ((modelChanged | sizeChanged) || emptyValue == ComposerEmpty.EMPTY) {
                // The flag starts TRUE only for an empty model. The loading slot below is shown
                // only while the bitmap is null and this flag is TRUE, and the flag also feeds the
                // onError effect.
                emptyValue = MutableStateFactory.createState(model.length() == 0);
                composer.updateRememberedValue(emptyValue);
            }
            MutableValue emptyState = (MutableValue) emptyValue;
            Object alphaValue = composer.rememberedValue();
            if ((modelChanged | sizeChanged) || alphaValue == ComposerEmpty.EMPTY) {
                // The alpha spring starts at 1 when a bitmap was already found in memory, so it
                // shows at full opacity; otherwise it starts at 0.
                alphaValue = Functions.createSpring((BitmapHolder) bitmapState.getValue() != null ? 1.0F : 0.0F);
                composer.updateRememberedValue(alphaValue);
            }
            AnimatableState alpha = (AnimatableState) alphaValue;
            Integer sizeKey = requestSize;
            // The loader is rebuilt when the visibility, bitmap state, model, holder, size or
            // empty state changes, or when crossfade's slot reads exactly 131072, which is 4
            // shifted to bits 16-18.
            boolean loadChanged = composer.changed(isVisible) | composer.changed(bitmapState) | modelChanged | composer.changedInstance(cacheHolder)
                    | sizeChanged | (dirty & 0x70000) == 131072 | composer.changed(emptyState);
            Object loadEffect = composer.rememberedValue();
            if (loadChanged || loadEffect == ComposerEmpty.EMPTY) {
                loadEffect = new BitmapRetryLoader(isVisible, model, cacheHolder, requestSize, crossfade, bitmapState, emptyState, null);
                composer.updateRememberedValue(loadEffect);
            }
            // Keyed on model, size and the visibility Boolean, so toggling visibility restarts the
            // load.
            Functions.launchedEffect3(model, sizeKey, visible, (Function2) loadEffect, composer);
            boolean loaded;
            // loaded needs both a bitmap and a known hit answer, either TRUE or FALSE. A bitmap
            // with the hit still null does not count as loaded.
            if ((BitmapHolder) bitmapState.getValue() != null && (Boolean) hitState.getValue() != null) {
                loaded = true;
            } else {
                loaded = false;
            }
            if (onSuccess2 != null) {
                composer.startReplaceGroup(1146757587);
                Object startValue = composer.rememberedValue();
                if ((modelChanged | sizeChanged) || startValue == ComposerEmpty.EMPTY) {
                    // The start time is taken from the elapsed-realtime clock once per model or
                    // size and kept across recompositions. It is passed to VisibilityEffect
                    // together with loaded.
                    startValue = SystemClock.elapsedRealtime();
                    composer.updateRememberedValue(startValue);
                }
                long loadStartTime = ((Number) startValue).longValue();
                // The effect gets this state holder rather than the onSuccess2 lambda itself.
                MutableValue latestOnSuccess = MutableStateFactory.rememberUpdated(onSuccess2, composer);
                Integer successSizeKey = requestSize;
                Boolean loadedKey = loaded;
                boolean successChanged = composer.changed(loaded) | composer.changed(latestOnSuccess) | composer.changed(loadStartTime);
                Object successEffect = composer.rememberedValue();
                if (successChanged || successEffect == ComposerEmpty.EMPTY) {
                    successEffect = new VisibilityEffect(loaded, latestOnSuccess, loadStartTime, null);
                    composer.updateRememberedValue(successEffect);
                }
                // Keyed on model, size and loaded, so the effect restarts when loading completes.
                Functions.launchedEffect3(model, successSizeKey, loadedKey, (Function2) successEffect, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1147029550);
                composer.endGroup(false);
            }
            if (onError2 != null) {
                composer.startReplaceGroup(1147069850);
                MutableValue latestOnError = MutableStateFactory.rememberUpdated(onError2, composer);
                Object firedValue = composer.rememberedValue();
                if (modelChanged || firedValue == ComposerEmpty.EMPTY) {
                    // A one-element array is kept as a mutable flag shared with
                    // TrackSaveContinuation. It is replaced with a fresh false flag on every model
                    // change.
                    firedValue = new boolean[]{false};
                    composer.updateRememberedValue(firedValue);
                }
                boolean[] errorFired = (boolean[]) firedValue;
                Boolean isEmpty = (Boolean) emptyState.getValue();
                boolean errorChanged = composer.changed(emptyState) | composer.changedInstance(errorFired) | composer.changed(latestOnError);
                Object errorEffect = composer.rememberedValue();
                if (errorChanged || errorEffect == ComposerEmpty.EMPTY) {
                    errorEffect = new TrackSaveContinuation(errorFired, latestOnError, emptyState, null, 6);
                    composer.updateRememberedValue(errorEffect);
                }
                // Keyed on model and the current empty flag, so the error effect restarts when
                // that flag flips.
                Functions.launchedEffect2(model, isEmpty, (Function2) errorEffect, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1147458094);
                composer.endGroup(false);
            }
            Boolean loadedKey = loaded;
            boolean fadeChanged = composer.changed(loaded) | composer.changedInstance(alpha) | composer.changed(theme);
            Object fadeEffect = composer.rememberedValue();
            if (fadeChanged || fadeEffect == ComposerEmpty.EMPTY) {
                // ClickEffect gets loaded, the alpha spring and the theme. It restarts whenever
                // loaded changes.
                fadeEffect = new ClickEffect(loaded, alpha, theme, null);
                composer.updateRememberedValue(fadeEffect);
            }
            Functions.launchedEffect1((Function2) fadeEffect, composer, loadedKey);
            boolean uncached = !cached;
            // Only cached images get a clip to contentAlignment; uncached ones keep the caller's
            // modifier.
            Modifier clipped = !cached ? modifier : CoroutineLauncher.backgroundModifier(modifier, 1.0F, contentAlignment, 4);
            // contentAlignment is read with the same three-way slot rule as the tint, here on bits
            // 10-12. For example, a slot of 0x800 matches 2048 and counts as changed.
            boolean layoutChanged = ((dirty & 0x1c00 ^ 0xc00) > 2048 && composer.changed(contentAlignment) || (dirty & 0xc00) == 2048)
                    | composer.changed(bitmapState) | composer.changed(hitState) | composer.changed(backgroundTint) | composer.changed(uncached)
                    | composer.changedInstance(alpha) | composer.changed(sizeState) | composer.changed(theme);
            Object drawBlock = composer.rememberedValue();
            if (layoutChanged || drawBlock == ComposerEmpty.EMPTY) {
                // The draw block gets the states themselves, along with the alignment, the
                // uncached flag, the theme, the resolved background tint and the alpha spring.
                drawBlock = new LayoutEffect(contentAlignment, uncached, theme, bitmapState, hitState, backgroundTint, alpha, sizeState);
                composer.updateRememberedValue(drawBlock);
            }
            Modifier content = NodeModifiers.drawBehind(clipped, (Function1) drawBlock);
            // From here to the closing endGroup(true), a layout node is emitted. A new node is
            // created while inserting and an existing one is reused otherwise. Its measure policy,
            // locals, key hash and modifier are set in that order before the children are
            // composed.
            MeasurePolicy measurePolicy = TransitionDefaults.getSpec(LayoutNodeProps.TOP_START, false);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, content);
            kotlin.jvm.functions.Function0 factory = LayoutTreeNode.FACTORY;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, measurePolicy);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, localMap);
            Integer hashKey = compositeKeyHash;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, hashKey);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
            // The loading slot is composed only when the bitmap is null, the empty flag is TRUE
            // and a loading block was given.
            if ((BitmapHolder) bitmapState.getValue() == null && (Boolean) emptyState.getValue() && loading2 != null) {
                composer.startReplaceGroup(-707120957);
                // Shifting by 18 and masking with 0xe moves loading's slot from bits 19-21 down to
                // bits 1-3. A changed slot of 0x100000 becomes 4.
                loading2.invoke(composer, dirty >> 18 & 0xe);
            } else {
                composer.startReplaceGroup(-445904536);
            }
            composer.endGroup(false);
            // A cached image whose fading flag is TRUE gets a full-size border of width 1 divided
            // by theme.density, in a fixed fromArgb color, clipped to contentAlignment.
            if (cached && (Boolean) fadingState.getValue()) {
                composer.startReplaceGroup(-707119443);
                Modifier fill = Padding.FILL_MAX_SIZE;
                Layout2.Layout(NodeModifiers.border(fill, 1.0F / theme.density, ColorUtils.fromArgb(536870911), contentAlignment), composer, 0);
            } else {
                composer.startReplaceGroup(-445786488);
            }
            composer.endGroup(false);
            // Closes the layout node opened above.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            // When the body is skipped, the callbacks are kept as given. The restart lambda then
            // captures them unchanged.
            onSuccess2 = onSuccess;
            onError2 = onError;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart gets the resolved loading2, onSuccess2 and onError2 together with the
            // original flag words.
            final long placeholderTint2 = placeholderTint;
            final Function2 loading3 = loading2;
            final long retryDelayMs2 = retryDelayMs;
            final Function2 onSuccess3 = onSuccess2;
            final Function0 onError3 = onError2;
            final boolean crossfade2 = crossfade;
            final boolean useMemoryCache2 = useMemoryCache;
            final boolean useDiskCache2 = useDiskCache;
            scope.updateBlock = (c, force) -> {
                AsyncImage(model, requestSize, modifier, contentAlignment, placeholderTint2, crossfade2, loading3, useMemoryCache2, useDiskCache2,
                        retryDelayMs2, onSuccess3, onError3, (Composer) c, UiUtils.spreadBits(changed | 1), UiUtils.spreadBits(changed1), changed2);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Resolves a PathList from pathData and draws it through DrawPath. The float named modifier is
     * the size passed to Padding.size, and the Modifier named contentDescription is the base
     * modifier. selectedPath carries the slot flags, and in changed, bit 8 marks
     * contentDescription as defaulted and 0x10 marks isActive as defaulted.
     */
    public static final void DrawMultiPath(ImageSource pathData, long tint, float modifier, Modifier contentDescription, boolean isActive,
            Composer composer, int selectedPath, int changed) {
        composer.startRestartGroup(893258921);
        int dirty;
        if ((selectedPath & 6) == 0) {
            // Bit 3 of pathData's slot chooses instance comparison over composer.changed.
            dirty = (((selectedPath & 8) == 0 ? composer.changed(pathData) : composer.changedInstance(pathData)) ? 4 : 2) | selectedPath;
        } else {
            dirty = selectedPath;
        }
        if ((selectedPath & 0x30) == 0) {
            dirty |= composer.changed(tint) ? 32 : 16;
        }
        if ((selectedPath & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        int modifierDefault = changed & 8;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            modifier2 = contentDescription;
        } else if ((selectedPath & 0xc00) == 0) {
            modifier2 = contentDescription;
            dirty |= composer.changed(contentDescription) ? 2048 : 1024;
        } else {
            modifier2 = contentDescription;
        }
        // A defaulted isActive is not compared here. It gets 8192 until its default is read from
        // pathData.
        if ((selectedPath & 0x6000) == 0) {
            int activeBits;
            if ((changed & 0x10) == 0 && composer.changed(isActive)) {
                activeBits = 16384;
            } else {
                activeBits = 8192;
            }
            dirty |= activeBits;
        }
        // 0x2493 covers bit 0 and the "same" bit of each of the five slots, and 9362 is that
        // pattern without bit 0. Any parameter slot without its "same" bit makes the body run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.startDefaults();
            if ((selectedPath & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                // With bit 0 set and valid defaults, a defaulted isActive keeps the value passed
                // in, but its slot is cleared so it is compared below.
                if ((changed & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
            } else {
                // A defaulted modifier becomes the empty Modifier, and a defaulted isActive takes
                // pathData.active.
                modifier2 = modifierDefault != 0 ? EmptyModifier.INSTANCE : modifier2;
                if ((changed & 0x10) != 0) {
                    isActive = pathData.active;
                    dirty &= ~0xe000;
                }
            }
            composer.endDefaults();
            // Paths are rebuilt when pathData's slot is 4, or when its bit 8 is set and composer.changed
            // reports a change. A change to isActive, read with the same three-way slot rule as in
            // AsyncImage, also rebuilds them.
            boolean keysChanged = ((dirty & 0xe) == 4 || ((dirty & 8) != 0 && composer.changed(pathData)))
                    | ((0xe000 & dirty ^ 0x6000) > 16384 && composer.changed(isActive) || (dirty & 0x6000) == 16384);
            Object pathsValue = composer.rememberedValue();
            if (keysChanged || pathsValue == ComposerEmpty.EMPTY) {
                // The active paths are used only when isActive is true and pathData.activePaths is
                // non-null. Otherwise the base paths are used.
                List paths = pathData.paths;
                if (isActive) {
                    List activePaths = pathData.activePaths;
                    if (activePaths != null) {
                        paths = activePaths;
                    }
                }
                pathsValue = new PathList(paths);
                composer.updateRememberedValue(pathsValue);
            }
            // Masking with 0x1ff0 passes the tint, size and modifier slots at the same positions
            // DrawPath uses. The PathList slot is left 0, so DrawPath compares it with
            // composer.changed.
            DrawPath((PathList) pathsValue, tint, modifier, modifier2, composer, dirty & 0x1ff0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            final Modifier modifier3 = modifier2;
            final boolean isActive2 = isActive;
            scope.updateBlock = (c, force) -> {
                // The restart passes the resolved modifier and isActive, with bit 0 set and
                // changed unchanged.
                DrawMultiPath(pathData, tint, modifier, modifier3, isActive2, (Composer) c, UiUtils.spreadBits(selectedPath | 1), changed);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Draws a PathList behind a Layout sized by the float named modifier, in the color given by
     * tint. The stroke width in pixels comes from the theme's border width times its density.
     */
    public static final void DrawPath(PathList pathData, long tint, float modifier, Modifier contentDescription, Composer composer,
            int selectedPath) {
        composer.startRestartGroup(532740187);
        int dirty;
        if ((selectedPath & 6) == 0) {
            dirty = (composer.changed(pathData) ? 4 : 2) | selectedPath;
        } else {
            dirty = selectedPath;
        }
        if ((selectedPath & 0x30) == 0) {
            dirty |= composer.changed(tint) ? 32 : 16;
        }
        if ((selectedPath & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((selectedPath & 0xc00) == 0) {
            dirty |= composer.changed(contentDescription) ? 2048 : 1024;
        }
        // 0x493 covers bit 0 and the "same" bits of the four slots, and 1170 is the same pattern
        // without bit 0.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            TextStyleFactory metrics = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            float strokePx = metrics.textMeasurer.border.width * metrics.density;
            Modifier sized = Padding.size(contentDescription, modifier);
            // The draw block is rebuilt when the PathList slot is 4, the stroke width changes or
            // the tint slot is 32. The size and the modifier are applied outside the block, so
            // they are not keys.
            boolean keysChanged = (dirty & 0xe) == 4 | composer.changed(strokePx) | (dirty & 0x70) == 32;
            Object drawBlock = composer.rememberedValue();
            if (keysChanged || drawBlock == ComposerEmpty.EMPTY) {
                drawBlock = new PathDraw(strokePx, pathData, tint);
                composer.updateRememberedValue(drawBlock);
            }
            Layout2.Layout(NodeModifiers.drawBehind(sized, (Function1) drawBlock), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, force) -> {
                DrawPath(pathData, tint, modifier, contentDescription, (Composer) c, UiUtils.spreadBits(selectedPath | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Looks name up with UiResources.iconForPath and draws the chosen paths through DrawPath. A
     * Boolean isActive overrides the resource's own active flag, and null leaves that flag in
     * charge. Bits 8 and 0x10 of changed mark the modifier and isActive as defaulted.
     */
    public static final void DrawNamedPath(String name, long tint, float modifier, Modifier contentDescription, Boolean isActive,
            Composer composer, int selectedPath, int changed) {
        composer.startRestartGroup(2112265595);
        // The tint and size are always compared with composer.changed, whatever their slots in
        // selectedPath hold; only name and the modifier respect a slot the caller already filled.
        int dirty = ((selectedPath & 6) == 0 ? (composer.changed(name) ? 4 : 2) | selectedPath : selectedPath)
                | (composer.changed(tint) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
        int modifierDefault = changed & 8;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            modifier2 = contentDescription;
        } else if ((selectedPath & 0xc00) == 0) {
            modifier2 = contentDescription;
            dirty |= composer.changed(contentDescription) ? 2048 : 1024;
        } else {
            modifier2 = contentDescription;
        }
        int activeDefault = changed & 0x10;
        Boolean active;
        if (activeDefault != 0) {
            dirty |= 0x6000;
            active = isActive;
        } else if ((selectedPath & 0x6000) == 0) {
            active = isActive;
            dirty |= composer.changed(isActive) ? 16384 : 8192;
        } else {
            active = isActive;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Defaults are resolved directly, with no startDefaults bracket and no bit-0 check. A
            // defaulted modifier becomes EmptyModifier and a defaulted isActive becomes null.
            if (modifierDefault != 0) {
                modifier2 = EmptyModifier.INSTANCE;
            }
            if (activeDefault != 0) {
                active = null;
            }
            // The paths are rebuilt only when name's slot is exactly 4 or isActive's slot is
            // exactly 16384. A slot left at 0 does not trigger a rebuild here.
            boolean keysChanged = (dirty & 0xe) == 4 | (0xe000 & dirty) == 16384;
            Object pathsValue = composer.rememberedValue();
            if (keysChanged || pathsValue == ComposerEmpty.EMPTY) {
                ImageSource source = UiResources.iconForPath(name);
                List paths;
                if (source != null) {
                    // A null active falls back to source.active. For example, a resource whose
                    // active flag is true and that has non-null activePaths draws its active
                    // paths.
                    boolean useActive = active != null ? active.booleanValue() : source.active;
                    paths = source.paths;
                    if (useActive) {
                        List activePaths = source.activePaths;
                        if (activePaths != null) {
                            paths = activePaths;
                        }
                    }
                } else {
                    // not a known resource: treat the name as raw path data
                    paths = PathLists.singletonListOf(name, false);
                }
                pathsValue = new PathList(paths);
                composer.updateRememberedValue(pathsValue);
            }
            DrawPath((PathList) pathsValue, tint, modifier, modifier2, composer, dirty & 0x1ff0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            final Modifier modifier3 = modifier2;
            final Boolean active2 = active;
            scope.updateBlock = (c, force) -> {
                // The restart keeps active2, which is null when isActive was defaulted, so the
                // resource's flag still decides on the rerun.
                DrawNamedPath(name, tint, modifier, modifier3, active2, (Composer) c, UiUtils.spreadBits(selectedPath | 1), changed);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Composes Veil once visible has been true at least once. Before that, it emits nothing and
     * only registers its restart.
     */
    public static final void VeilToggle(boolean visible, OutlineShape alignment, Modifier modifier, Composer composer, int i) {
        composer.startRestartGroup(-956936266);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composer.changed(visible) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.changed(alignment) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Object aliveValue = composer.rememberedValue();
            if (aliveValue == ComposerEmpty.EMPTY) {
                // Remembered with no keys, so it stays TRUE for as long as this call site remains
                // in composition.
                aliveValue = MutableStateFactory.createState(Boolean.FALSE);
                composer.updateRememberedValue(aliveValue);
            }
            MutableValue alive = (MutableValue) aliveValue;
            // once shown, the veil stays composed so it can animate out
            if (visible) {
                alive.setValue(Boolean.TRUE);
            }
            // While never shown, the method ends its restart group and returns early. Both exits
            // register the same restart lambda.
            if (!((Boolean) alive.getValue())) {
                RestartScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = (c, force) -> {
                        VeilToggle(visible, alignment, modifier, (Composer) c, UiUtils.spreadBits(i | 1));
                        return Unit.INSTANCE;
                    };
                    return;
                }
                return;
            }
            // Masking with 0x3fe passes the three parameter slots to Veil without bit 0.
            Veil(visible, alignment, modifier, composer, dirty & 0x3fe);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, force) -> {
                VeilToggle(visible, alignment, modifier, (Composer) c, UiUtils.spreadBits(i | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Dims the area under modifier with black at 0.4 alpha, clipped to alignment, and fades the
     * layer between 0 and 1 as visible flips. At an alpha of exactly 0, it emits no node and
     * returns after registering its restart.
     */
    public static final void Veil(boolean visible, OutlineShape alignment, Modifier modifier, Composer composer, int i) {
        composer.startRestartGroup(1852261985);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composer.changed(visible) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.changed(alignment) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        RestartScope scope;
        Function2 update;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            TextStyleFactory theme = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            float target = visible ? 1.0F : 0.0F;
            // The animated value targets 1 when visible and 0 when hidden, and the zero check
            // below reads its current value on each composition.
            IntStateRef alpha = AnimatedSizeKt.animateSize(target, Items.createSpec(150, 6, null), "veil", null, composer, 20);
            if (((Number) alpha.getValue()).floatValue() == 0.0F) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    update = (c, force) -> {
                        Veil(visible, alignment, modifier, (Composer) c, UiUtils.spreadBits(i | 1));
                        return Unit.INSTANCE;
                    };
                    scope.updateBlock = update;
                    return;
                }
                return;
            }
            boolean alphaChanged = composer.changed(alpha);
            Object layerBlock = composer.rememberedValue();
            if (alphaChanged || layerBlock == ComposerEmpty.EMPTY) {
                // The layer callback reads alpha through a method reference, so it sees the latest
                // animated value. It is rebuilt only when composer.changed reports a different
                // alpha state object.
                layerBlock = new PropertyApplier(1, (Function0) alpha::getValue);
                composer.updateRememberedValue(layerBlock);
            }
            // The modifiers apply in this order: the layer callback, a clip to alignment, then the
            // translucent black background with no corner shape.
            Modifier veilModifier = Items.background(CoroutineLauncher.backgroundModifier(CoroutineLauncher.addCallbackModifier(modifier, (Function1) layerBlock), 1.0F, alignment, 4), Color.withAlpha(Color.Black, 0.4F), CornerShape.NONE);
            MeasurePolicy measurePolicy = TransitionDefaults.getSpec(LayoutNodeProps.CENTER, false);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, veilModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, measurePolicy);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, localMap);
            Integer hashKey = compositeKeyHash;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, hashKey);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
            // The content is told the inverse of visible.
            VeilContent.Content(!visible, null, composer, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        update = (c, force) -> {
            Veil(visible, alignment, modifier, (Composer) c, UiUtils.spreadBits(i | 1));
            return Unit.INSTANCE;
        };
        scope.updateBlock = update;
    }

    /**
     * Draws three dots separated by two gaps. By default a dot is theme.scaleFloat(8) times scale and
     * a gap is theme.scaleFloat(4) times scale; given small and large values are used as they are,
     * without scale. Bits 1, 2 and 3 of changed1 mark scale, small and large as defaulted.
     */
    public static final void DotsIndicator(Modifier modifier, float scale, Float small, Float large, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(1947185498);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int scaleDefault = changed1 & 2;
        if (scaleDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(scale) ? 32 : 16;
        }
        int smallDefault = changed1 & 4;
        int dirtySmall;
        Float small2;
        if (smallDefault != 0) {
            dirtySmall = dirty | 0x180;
            small2 = small;
        } else {
            small2 = small;
            dirtySmall = dirty | (composer.changed(small) ? 256 : 128);
        }
        int largeDefault = changed1 & 8;
        int dirtyLarge;
        Float large2;
        if (largeDefault != 0) {
            dirtyLarge = dirtySmall | 0xc00;
            large2 = large;
        } else {
            large2 = large;
            dirtyLarge = dirtySmall | (composer.changed(large) ? 2048 : 1024);
        }
        if (composer.shouldExecute(dirtyLarge & 1, (dirtyLarge & 0x493) != 1170)) {
            if (scaleDefault != 0) {
                scale = 1.0F;
            }
            if (smallDefault != 0) {
                small2 = null;
            }
            if (largeDefault != 0) {
                large2 = null;
            }
            TextStyleFactory theme = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme colors = theme.textMeasurer;
            ProgressStyle indicator = colors.progress;
            // The progress value animates from 0 to 1580 on a repeating linear spec of 1580. The
            // draw block receives it along with the same 1580 and a fixed 320.
            AnimatedFloatState progress = CoroutineLauncher.animateFloat(CoroutineLauncher.rememberLazyState("dots", composer), 0.0F, 1580.0F, Items.repeating(Items.createSpec(1580, 2, Easings.linear)), "dots", composer, 28728);
            float dotSize;
            if (small2 != null) {
                dotSize = small2.floatValue();
            } else {
                dotSize = theme.scaleFloat(8.0F) * scale;
            }
            float gap = large2 != null ? large2.floatValue() : theme.scaleFloat(4.0F) * scale;
            long dotColor = ColorUtils.fromArgb(indicator.color);
            // The row is 2*gap + 3*dotSize wide and dotSize high. For example, a dot of 8 with a
            // gap of 4 gives 2*4 + 3*8 = 32 wide and 8 high.
            Modifier sized = Sizing.size(modifier, 2.0F * gap + 3.0F * dotSize, dotSize);
            boolean keysChanged = composer.changed(dotSize) | composer.changed(gap) | composer.changed(progress) | composer.changedInstance(colors)
                    | composer.changed(1580.0F) | composer.changed(320.0F) | composer.changed(dotColor);
            Object drawBlock = composer.rememberedValue();
            if (keysChanged || drawBlock == ComposerEmpty.EMPTY) {
                DotsDraw dotsDraw = new DotsDraw(dotSize, gap, colors, 1580.0F, 320.0F, dotColor, progress);
                composer.updateRememberedValue(dotsDraw);
                drawBlock = dotsDraw;
            }
            NodeModifiers.canvas(sized, (Function1) drawBlock, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            final Float small3 = small2;
            final Float large3 = large2;
            final float scale2 = scale;
            scope.updateBlock = (c, force) -> {
                // The restart passes the resolved scale, small and large with changed1 unchanged.
                // The default branch, which has no bit-0 check, therefore sets them again on each
                // rerun.
                DotsIndicator(modifier, scale2, small3, large3, (Composer) c, UiUtils.spreadBits(changed | 1), changed1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Shows model as body text centered in a box that fills the available size. The box has the
     * palette's container color as background and a 1-wide outline, both shaped by the
     * OutlineShape named modifier.
     */
    public static final void PlaceholderLabel(String model, OutlineShape modifier, Composer composer, int i) {
        composer.startRestartGroup(-360366898);
        // Both slots are always compared with composer.changed; bits the caller set are ORed in
        // but never skip a comparison.
        int dirty = (composer.changed(model) ? 4 : 2) | i | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            TextStyleFactory theme = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Palette placeholder = theme.textMeasurer.palette;
            int background = placeholder.container;
            long border = ColorUtils.fromArgb(placeholder.outline);
            // The background keeps the container color's own alpha, because it is multiplied by
            // 1.0. The border's alpha is multiplied by 0.0, which makes it fully transparent.
            Modifier box = NodeModifiers.border(Items.background(Padding.FILL_MAX_SIZE, Color.withAlpha(ColorUtils.fromArgb(background), Color.getAlpha(ColorUtils.fromArgb(background)) * 1.0F), modifier), 1.0F,
                    Color.withAlpha(border, Color.getAlpha(border) * 0.0F), modifier);
            MeasurePolicy measurePolicy = TransitionDefaults.getSpec(LayoutNodeProps.CENTER, false);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, box);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, measurePolicy);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, localMap);
            Integer hashKey = compositeKeyHash;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, hashKey);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
            BasicText.text(model, null, theme.getTextStyle(theme.textMeasurer.body.regular, Palette.labelColor), 1, false, 3, 0, null, composer,
                    dirty & 0xe | 0x6000, 44);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, force) -> {
                PlaceholderLabel(model, modifier, (Composer) c, UiUtils.spreadBits(i | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Paints a Layout under modifier with placeholderColor, shaped by modifier2.
     */
    public static final void Spinner(Modifier modifier, OutlineShape modifier2, Composer composer, int i) {
        composer.startRestartGroup(1186741048);
        int dirty = (composer.changed(modifier) ? 4 : 2) | i | (composer.changed(modifier2) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            long color = placeholderColor(composer);
            // When LocalDensityHint is TRUE (ExpandCollapse provides it), color goes through Color.Black
            // with 1.0F instead of being used directly.
            Layout2.Layout(Items.background(modifier, ((Boolean) composer.consume(LocalDensityHint)).booleanValue() ? Color.withAlpha(color, 1.0F) : color, modifier2),
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, force) -> {
                Spinner(modifier, modifier2, (Composer) c, UiUtils.spreadBits(i | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * When not expanded, composes the block directly inside a replace group. When expanded, it
     * wraps the block in a full-size node whose layer alpha comes from placeholderColor and
     * provides LocalDensityHint as TRUE around it.
     */
    public static final void ExpandCollapse(boolean expanded, ComposableBlock modifier, Composer composer, int i) {
        composer.startRestartGroup(-1552392018);
        int dirty = (composer.changed(expanded) ? 4 : 2) | i;
        RestartScope scope;
        Function2 restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The collapsed path registers its restart and returns early, so the node emission
            // below only happens when expanded.
            if (!expanded) {
                composer.startReplaceGroup(897313956);
                modifier.call(composer, 6);
                composer.endGroup(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = (c, force) -> {
                        ExpandCollapse(expanded, modifier, (Composer) c, UiUtils.spreadBits(i | 1));
                        return Unit.INSTANCE;
                    };
                    scope.updateBlock = restart;
                    return;
                }
                return;
            }
            composer.startReplaceGroup(897329332);
            composer.endGroup(false);
            float alpha = Color.getAlpha(placeholderColor(composer));
            Modifier fill = Padding.FILL_MAX_SIZE;
            boolean alphaChanged = composer.changed(alpha);
            Object layerBlock = composer.rememberedValue();
            if (alphaChanged || layerBlock == ComposerEmpty.EMPTY) {
                // The lambda captures the alpha value itself, so a different color alpha rebuilds
                // the callback through alphaChanged.
                layerBlock = new PropertyApplier(1, () -> alpha);
                composer.updateRememberedValue(layerBlock);
            }
            Modifier layered = CoroutineLauncher.addCallbackModifier(fill, (Function1) layerBlock);
            MeasurePolicy measurePolicy = TransitionDefaults.getSpec(LayoutNodeProps.TOP_START, false);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, layered);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, measurePolicy);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, localMap);
            Integer hashKey = compositeKeyHash;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, hashKey);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
            // Everything the block composes sees LocalDensityHint as TRUE until endProvider, which
            // is what changes Spinner's color path.
            composer.startProvider(LocalDensityHint, Boolean.TRUE);
            ((Function2) modifier).invoke(composer, 6);
            composer.endProvider();
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = (c, force) -> {
            ExpandCollapse(expanded, modifier, (Composer) c, UiUtils.spreadBits(i | 1));
            return Unit.INSTANCE;
        };
        scope.updateBlock = restart;
    }

    /**
     * Builds a click modifier with indication, semantics and optional long click. Bits 2 to 0x1000
     * of defaults each replace one argument with a fixed value; changed and changed1 carry the
     * argument slots read by the key checks. The result is wrapped in one replace group that opens
     * at the start and closes just before the return.
     */
    public static final Modifier clickableModifier(Modifier modifier, OutlineShape shape, boolean enabled, boolean selected, String onClickLabel,
            String contentDescription, MutableInteractionSource interactionSource, Function0 onLongClick, String onLongClickLabel, Function0 onClick,
            Composer composer, int changed, int changed1, int defaults) {
        Modifier semantic = modifier;
        composer.startReplaceGroup(944650188);
        if ((defaults & 2) != 0) {
            enabled = true;
        }
        if ((defaults & 4) != 0) {
            selected = false;
        }
        // role is 0 when bit 8 of defaults is set and 4 otherwise; no argument feeds it.
        int role;
        if ((defaults & 8) != 0) {
            role = 0;
        } else {
            role = 4;
        }
        String clickLabel;
        if ((defaults & 0x10) != 0) {
            clickLabel = null;
        } else {
            clickLabel = onClickLabel;
        }
        String description;
        if ((defaults & 0x20) != 0) {
            description = null;
        } else {
            description = contentDescription;
        }
        // mergeDescendants, focusEffect, hoverEffect and pressEffect come only from their defaults
        // bits. For example, defaults 0x80 gives focusEffect true.
        int mergeDescendants = (defaults & 0x40) != 0 ? 1 : 0;
        boolean focusEffect;
        if ((defaults & 0x80) != 0) {
            focusEffect = true;
        } else {
            focusEffect = false;
        }
        boolean hoverEffect;
        if ((defaults & 0x100) != 0) {
            hoverEffect = true;
        } else {
            hoverEffect = false;
        }
        MutableInteractionSource source = (defaults & 0x200) != 0 ? null : interactionSource;
        Function0 longClick;
        if ((defaults & 0x400) != 0) {
            longClick = null;
        } else {
            longClick = onLongClick;
        }
        String longClickLabel;
        if ((defaults & 0x800) != 0) {
            longClickLabel = null;
        } else {
            longClickLabel = onLongClickLabel;
        }
        boolean pressEffect;
        if ((defaults & 0x1000) != 0) {
            pressEffect = true;
        } else {
            pressEffect = false;
        }
        TextStyleFactory theme = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
        // The indication is rebuilt when the theme changes or, under the three-way slot rule, when
        // the shape slot in bits 4-6 or the selected slot in bits 10-12 reads changed.
        boolean indicationKeysChanged = composer.changed(theme)
                | ((changed & 0x70 ^ 0x30) > 32 && composer.changed(shape) || (changed & 0x30) == 32)
                | ((changed & 0x1c00 ^ 0xc00) > 2048 && composer.changed(selected) || (changed & 0xc00) == 2048);
        boolean indicationChanged = ((changed & 0xe000000 ^ 0x6000000) > 67108864 && composer.changed(focusEffect)
                || (changed & 0x6000000) == 67108864) | indicationKeysChanged
                | ((0x70000000 & changed ^ 0x30000000) > 536870912 && composer.changed(hoverEffect) || (changed & 0x30000000) == 536870912)
                | ((changed1 & 0x1c00 ^ 0xc00) > 2048 && composer.changed(pressEffect) || (changed1 & 0xc00) == 2048);
        Object indicationValue = composer.rememberedValue();
        Object empty = ComposerEmpty.EMPTY;
        if (indicationChanged || indicationValue == empty) {
            indicationValue = new ImageModifierState(theme, shape, selected, focusEffect, hoverEffect, pressEffect);
            composer.updateRememberedValue(indicationValue);
        }
        ImageModifierState indication = (ImageModifierState) indicationValue;
        // A description without merging adds DescriptionSemantics only. A description with merging
        // adds ClickSemantics, which carries role, long click and labels. No description leaves
        // the modifier as given.
        if (description != null && mergeDescendants == 0) {
            composer.startReplaceGroup(1449918163);
            boolean descriptionChanged = (changed & 0x380000 ^ 0x180000) > 1048576 && composer.changed(description)
                    || (changed & 0x180000) == 1048576;
            Object semanticsBlock = composer.rememberedValue();
            if (descriptionChanged || semanticsBlock == empty) {
                semanticsBlock = new DescriptionSemantics(description, 8);
                composer.updateRememberedValue(semanticsBlock);
            }
            semantic = ModifierUtils.semantics(modifier, (Function1) semanticsBlock);
            composer.endGroup(false);
        } else if (description != null) {
            composer.startReplaceGroup(1450024834);
            boolean clickKeysChanged = ((changed & 0x380000 ^ 0x180000) > 1048576 && composer.changed(description)
                    || (changed & 0x180000) == 1048576)
                    | ((changed & 0xe000 ^ 0x6000) > 16384 && composer.changed(role) || (changed & 0x6000) == 16384)
                    | ((changed1 & 0x70 ^ 0x30) > 32 && composer.changed(longClick) || (changed1 & 0x30) == 32)
                    | ((changed & 0x380 ^ 0x180) > 256 && composer.changed(enabled) || (changed & 0x180) == 256);
            boolean semanticsChanged = ((changed & 0x70000 ^ 0x30000) > 131072 && composer.changed(clickLabel)
                    || (changed & 0x30000) == 131072) | clickKeysChanged
                    | ((changed1 & 0xe000 ^ 0x6000) > 16384 && composer.changed(onClick) || (changed1 & 0x6000) == 16384)
                    | ((changed1 & 0x380 ^ 0x180) > 256 && composer.changed(longClickLabel) || (changed1 & 0x180) == 256);
            Object semanticsBlock = composer.rememberedValue();
            if (semanticsChanged || semanticsBlock == empty) {
                semanticsBlock = new ClickSemantics(description, role, longClick, enabled, clickLabel, longClickLabel, onClick);
                composer.updateRememberedValue(semanticsBlock);
            }
            semantic = ModifierUtils.semantics(modifier, (Function1) semanticsBlock);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(1570807376);
            composer.endGroup(false);
        }
        Modifier result;
        // With no long click, a plain clickable is built. Otherwise key handling is added, and the
        // enabled flag picks between combinedClickable and a hand-built chain.
        if (longClick == null) {
            result = IconWidgets.clickable(semantic, source, indication, enabled, clickLabel, role, onClick);
        } else {
            boolean longClickChanged = (changed1 & 0x70 ^ 0x30) > 32 && composer.changed(longClick) || (changed1 & 0x30) == 32;
            Object keyBlock = composer.rememberedValue();
            if (longClickChanged || keyBlock == empty) {
                keyBlock = new KeyHandler(9, longClick);
                composer.updateRememberedValue(keyBlock);
            }
            Modifier withKeys = NodeModifiers.onKeyEvent(semantic, (Function1) keyBlock);
            if (!enabled) {
                composer.startReplaceGroup(1450982889);
                // Long-click semantics are skipped only when a description is present and merging
                // is set, since the ClickSemantics branch above already added them.
                boolean addClickSemantics = !(description != null && mergeDescendants != 0);
                // The shifts move changed1 slots to new positions. The longClickLabel slot in bits
                // 7-9 lands in 0xe000, so a changed1 of 0x100 becomes 0x4000, which is 16384, and
                // the label counts as changed.
                int shiftedChanged = changed1 << 12 & 0x70000 | (changed1 << 3 & 0x70 | changed1 << 6 & 0xe000);
                // With no source given, a MutableInteractionSource is created once and kept, so indication always has
                // a source here.
                if (source == null) {
                    composer.startReplaceGroup(-1305094753);
                    Object sourceValue = composer.rememberedValue();
                    if (sourceValue == empty) {
                        sourceValue = InteractionSourceKt.MutableInteractionSource();
                        composer.updateRememberedValue(sourceValue);
                    }
                    source = (MutableInteractionSource) sourceValue;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1897562168);
                    composer.endGroup(false);
                }
                // The long click is kept in a state holder, so the key handler and the press
                // handler below read its current value.
                MutableValue latestLongClick = MutableStateFactory.rememberUpdated(longClick, composer);
                Modifier clickSemantics;
                if (addClickSemantics) {
                    composer.startReplaceGroup(1897568531);
                    boolean labelChanged = ((shiftedChanged & 0xe000 ^ 0x6000) > 16384 && composer.changed(longClickLabel)
                            || (shiftedChanged & 0x6000) == 16384) | composer.changed(latestLongClick);
                    Object actionBlock = composer.rememberedValue();
                    if (labelChanged || actionBlock == empty) {
                        actionBlock = new LongClickSemantics(longClickLabel, latestLongClick);
                        composer.updateRememberedValue(actionBlock);
                    }
                    Function1 properties = (Function1) actionBlock;
                    clickSemantics = new SemanticsElement(properties, true);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1897571428);
                    composer.endGroup(false);
                    clickSemantics = EmptyModifier.INSTANCE;
                }
                // The chain is built in this order: the long-click key handler, the optional
                // semantics, the preview key handler and then the press handler.
                Modifier combined = withKeys.then(clickSemantics);
                boolean previewChanged = composer.changed(latestLongClick);
                Object previewKeyBlock = composer.rememberedValue();
                if (previewChanged || previewKeyBlock == empty) {
                    previewKeyBlock = new KeyHandler(10, latestLongClick);
                    composer.updateRememberedValue(previewKeyBlock);
                }
                Modifier withPreviewKeys = NodeModifiers.onKeyEvent(combined, (Function1) previewKeyBlock);
                boolean handlerChanged = composer.changed(latestLongClick);
                Object handlerValue = composer.rememberedValue();
                if (handlerChanged || handlerValue == empty) {
                    // Disabled, a tap does nothing; a touch held past the long-press timeout still
                    // runs the latest long click.
                    handlerValue = new NodeModifiers.LongClickHandler(() -> Unit.INSTANCE,
                            () -> ((Function0) latestLongClick.getValue()).invoke(), longClickLabel);
                    composer.updateRememberedValue(handlerValue);
                }
                NodeModifiers.LongClickHandler handler = (NodeModifiers.LongClickHandler) handlerValue;
                result = withPreviewKeys.then(handler);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1451118390);
                composer.endGroup(false);
                // When enabled, combinedClickable gets the key-handled modifier, the source
                // (possibly null), the indication, both labels, the role and both callbacks.
                result = NodeModifiers.combinedClickable(withKeys, source, indication, enabled, clickLabel, new Role(role), longClickLabel, longClick,
                        onClick, 384);
            }
        }
        composer.endGroup(false);
        return result;
    }

    /**
     * Builds an ImageModifierState for theme and shape with the selected flag true.
     */
    public static final ImageModifierState CreateState(TextStyleFactory theme, OutlineShape contentAlignment) {
        return new ImageModifierState(theme, contentAlignment, true, 16);
    }

    public static final boolean isLargeScreen(Composer composer) {
        // Without a provider, the default settings have adaptive false, so the result then depends
        // only on the input mode.
        DisplaySettings settings = (DisplaySettings) composer.consume(LocalImageCache);
        // True only when the input mode is the keyboard's (2) and the settings are either not adaptive
        // or currently expanded.
        if (((InputModeManager) composer.consume(AndroidLocals.inputModeManager)).getInputMode() == 2) {
            if (!settings.adaptive || (Boolean) settings.expanded.getValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a fixed packed color from ColorUtils.fromArgb. Spinner paints with it, and
     * ExpandCollapse takes its alpha for the layer.
     */
    public static final long placeholderColor(Composer composer) {
        Theme colors = ((TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal)).textMeasurer;
        return ColorUtils.fromArgb(452984831);
    }
}
