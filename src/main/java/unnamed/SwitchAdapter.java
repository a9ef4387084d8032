/*
 * Packs many unrelated one-argument callbacks into one class: kind, fixed at construction, picks a
 * branch in invoke, and each branch casts target and the argument to its own types. Branches
 * include self-aware string formatting of collection elements and map entries, and propagation of
 * listener counts up a layout tree. Others handle window-inset rulers, error-driven blocking
 * state, touch-drag handling and tree traversal. The largest branch renders a shaped border,
 * caching its path and bitmap on the border modifier between calls. Any kind not listed falls to
 * the default branch, which completes a deferred guarded by a shared atomic flag.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.collection.MutableScatterMap;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.graphics.drawscope.Stroke;

import dagger.Lazy;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorSpace;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Choreographer;

import com.amazon.audiohome.AudioHomeApp;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

/**
 * target must have the runtime type expected by the branch for kind, or the cast in invoke throws
 * ClassCastException.
 */
public final class SwitchAdapter implements Function1 {
   public final int kind;
   public final Object target;

   public SwitchAdapter(int kind, Object target) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object raw) {
      switch (kind) {
         case 0: {
            AbstractCollection coll = (AbstractCollection)target;
            // An element that is the collection itself prints a placeholder, so the collection's
            // toString cannot recurse into itself.
            return raw == coll ? "(this Collection)" : String.valueOf(raw);
         }
         case 1: {
            AbstractMap map = (AbstractMap)target;
            Map.Entry e = (Map.Entry)raw;
            e.getClass();
            Object k = e.getKey();
            // Key and value are each replaced by "(this Map)" when they are the map itself. An
            // entry a→1 renders as "a=1".
            StringBuilder sb = new StringBuilder(k == map ? "(this Map)" : String.valueOf(k)).append('=');
            Object v = e.getValue();
            return sb.append(v != map ? String.valueOf(v) : "(this Map)").toString();
         }
         case 2: {
            Context ctx = (Context)target;
            TextStyle style = (TextStyle)raw;
            style.getClass();
            return UiResources.loadTypeface(ctx, style);
         }
         case 3: {
            NodeUpdater nu = (NodeUpdater)target;
            RankedNode n = (RankedNode)raw;
            Unit u = Unit.INSTANCE;
            // Nodes with rank Integer.MAX_VALUE are skipped entirely. A dirty node is cleaned
            // before its children are read, so the counts come from clean state.
            if (n.getRank() != Integer.MAX_VALUE) {
               if (n.getState().dirty) {
                  n.clean();
               }
               for (Map.Entry entry : (Set<Map.Entry>)n.getState().children.entrySet()) {
                  // Each child holder is added with its count under the node's own owner.
                  nu.add((ListenerHolder)entry.getKey(), ((Number)entry.getValue()).intValue(), n.getOwner());
               }
               // Walk up from the child's owner until the root's owner is reached.
               LayoutTreeNode owner = n.getOwner().parent;
               owner.getClass();
               // Each ancestor owner below the root's owner re-adds its holders with counts taken
               // from the updater. The root's owner itself is excluded. A null parent before the
               // root's owner is reached makes getClass throw NullPointerException.
               while (!owner.equals(nu.root.getOwner())) {
                  for (ListenerHolder holder : (Set<ListenerHolder>)nu.getEntries(owner).keySet()) {
                     nu.add(holder, nu.countOf(owner, holder), owner);
                  }
                  owner = owner.parent;
                  owner.getClass();
               }
            }

            return u;
         }
         case 4: {
            FocusDirection b = (FocusDirection)target;
            FocusTargetNode ctx = (FocusTargetNode)raw;
            return ctx.requestFocus(b.value);
         }
         case 5: {
            // The rulers block of FocusKeyHandler (its traverse key is WindowInsetsRulers): it
            // provides the window insets of the handler's owner view.
            FocusKeyHandler drawPass = (FocusKeyHandler)target;
            CloneScope drawState = (CloneScope)raw;
            ComposeHostBase hostInsets = drawPass.owner;
            // With no inset types recorded, the state is left untouched, without even being marked
            // updated.
            if (hostInsets.getInsetsListener().insetsState.count() > 0) {
               drawState.updated = true;
               LayoutTreeNode hostNode = drawState.host;
               LayoutTreeNode coordinates = hostNode;
               // While position still holds this constant, the host's window position, rounded,
               // and its packed size are captured once.
               if (drawState.position == 9223372034707292159L) {
                  drawState.position = ComposeUtils.round(coordinates.toWindow(0L));
                  drawState.size = coordinates.getPackedSize();
               }

               hostNode.findHost().composer.recompose();
               long size = coordinates.getPackedSize();
               MutableScatterMap insetsMap = hostInsets.getInsetsListener().insetsState;
               // The packed size keeps width in the high 32 bits and height in the low 32. For
               // (100L << 32) | 50, w = 100 and h = 50.
               int w = (int)(size >> 32);
               int h = (int)(size & 4294967295L);

               for (Labeled types : InsetsDrawer.TYPES) {
                  Object found = insetsMap.get(types);
                  // Every type in TYPES must have an entry in the insets map, otherwise getClass
                  // throws NullPointerException.
                  found.getClass();
                  InsetEntry entry = (InsetEntry)found;
                  InsetsDrawer.drawInset(drawState, ((LabeledTitle)types).primaryLabel, entry.currentInsets, w, h);
                  // Source and target insets are drawn only while the entry is animating. Current
                  // and maximum insets are always drawn.
                  if ((Boolean)entry.animating.getValue()) {
                     InsetsDrawer.drawInset(drawState, entry.sourceKey, entry.sourceInsets, w, h);
                     InsetsDrawer.drawInset(drawState, entry.targetKey, entry.targetInsets, w, h);
                  }

                  InsetsDrawer.drawInset(drawState, ((LabeledTitle)types).maximumLabel, entry.maximumInsets, w, h);
               }

               MutableVector rects = hostInsets.getInsetsListener().rects;
               if (rects.isNotEmpty()) {
                  List sizes = hostInsets.getInsetsListener().sizes;
                  Object[] data = rects.getContent();
                  int count = rects.getSize();

                  // rects and sizes are read in parallel by index, so sizes must hold at least
                  // count entries. Each rect's four edges go to the matching ruler keys.
                  for (int index = 0; index < count; index++) {
                     MutableValue box = (MutableValue)data[index];
                     NamedKey sideInfo = (NamedKey)sizes.get(index);
                     Rect rect = (Rect)box.getValue();
                     drawState.set(sideInfo.left(), rect.left);
                     drawState.set(sideInfo.top(), rect.top);
                     drawState.set(sideInfo.right(), rect.right);
                     drawState.set(sideInfo.bottom(), rect.bottom);
                  }
               }
            }

            return Unit.INSTANCE;
         }
         case 6: {
            Function1 cv = (Function1)target;
            ContentEvent payload = (ContentEvent)raw;
            return cv.invoke(payload.content);
         }
         case 7: {
            Resources res = (Resources)target;
            ContentEvent payload = (ContentEvent)raw;
            return Functions.format(payload, res);
         }
         case 8: {
            LayoutTreeNode track = (LayoutTreeNode)target;
            Density data = (Density)raw;
            track.setDensity(data);
            return Unit.INSTANCE;
         }
         case 9: {
            BuiltTokenSource controller = (BuiltTokenSource)target;
            TokenResult pair = (TokenResult)raw;
            // A null token gives null credentials. Otherwise credentials are built from the token
            // value and device id with an empty third field. The task is launched in either case.
            AuthCredentials creds = pair != null ? new AuthCredentials(pair.value, pair.deviceId, "") : null;
            CoroutineLauncher.launchCoroutine(controller.scope, null, new SuspendingTask(controller, creds, null, 22), 3);
            return Unit.INSTANCE;
         }
         case 10: {
            Lazy provider = (Lazy)target;
            BaseErrorException err = (BaseErrorException)raw;
            err.getClass();
            // The checker is fetched from the lazy provider on every error.
            BrowseBlockChecker checker = (BrowseBlockChecker)provider.get();
            checker.getClass();
            // AuthFailure (access refused) marks the checker ready, and ParseFailure caches the
            // current key. Both then set blockedState to TRUE. Any other error returns without touching the
            // state.
            if (err instanceof AuthFailure) {
               checker.ready = true;
            } else {
               if (!(err instanceof ParseFailure)) {
                  return Unit.INSTANCE;
               }

               checker.cachedValue = (String)checker.keySupplier.invoke();
            }

            MutableStateFlow blockedState = checker.blockedState;
            Boolean blocked = Boolean.TRUE;
            blockedState.getClass();
            blockedState.setValue(blocked);
            return Unit.INSTANCE;
         }
         case 11: {
            Handler handler = (Handler)target;
            Function0 loadable = (Function0)raw;
            loadable.getClass();
            // Choreographer.getInstance() is per thread and needs a thread with a Looper. The
            // callback runs on the next frame.
            Choreographer.getInstance().postFrameCallback(new FrameCallbackImpl(handler, loadable));
            return Unit.INSTANCE;
         }
         case 12: {
            AudioHomeApp app = (AudioHomeApp)target;
            String msg = (String)raw;
            msg.getClass();
            StateHolder holder = app.stateHolder;
            // Without a state holder the panic message is dropped.
            if (holder != null) {
               Scope scope = holder.scope;
               scope.recordEvent("CorePanic", msg);
            }

            return Unit.INSTANCE;
         }
         case 13: {
            ValueHolder holder = (ValueHolder)target;
            ValueHolder other = (ValueHolder)raw;
            // areEqual is null-safe, so two null values compare equal.
            return Intrinsics.areEqual(other.value, holder.value);
         }
         case 14: {
            Activity current = (Activity)target;
            Reference ref = (WeakReference)raw;
            ref.getClass();
            // Returns true when the reference is cleared or when it still points at this activity.
            return ref.get() == null || ref.get() == current;
         }
         case 15: {
            ItemHolder holder = (ItemHolder)target;
            ItemCache result = (ItemCache)raw;
            // A null holder ignores the result.
            if (holder != null) {
               holder.state.setValue(result);
            }

            return Unit.INSTANCE;
         }
         case 16: {
            BorderModifier mod = (BorderModifier)target;
            DrawCacheScope ctx = (DrawCacheScope)raw;
            float widthDp = mod.width;
            Object point;
            // The border is drawn only when the pixel width is non-negative and the smaller side
            // is positive. Otherwise a placeholder draw is used.
            if (ctx.getDensity() * widthDp >= 0.0F && PackedSize.minDimension(ctx.params.getSize()) > 0.0F) {
               float strokePx;
               // A width of exactly 0 draws a one-pixel hairline. Otherwise the width is density ×
               // width rounded up, so density 2.75 with width 1 gives 3.
               if (Float.compare(mod.width, 0.0F) == 0) {
                  strokePx = 1.0F;
               } else {
                  float width = mod.width;
                  strokePx = (float)Math.ceil(ctx.getDensity() * width);
               }

               // The stroke is clamped to half the smaller side, rounded up. For a 10×4 box with
               // stroke 3, radius = min(3, 2) = 2 and halfRadius = 1.
               float radius = Math.min(strokePx, (float)Math.ceil(PackedSize.minDimension(ctx.params.getSize()) / 2.0F));
               float halfRadius = radius / 2.0F;
               // halfRadius is packed into both halves, giving an (x, y) offset of half a stroke.
               long mid = (long)Float.floatToRawIntBits(halfRadius) << 32
                  | Float.floatToRawIntBits(halfRadius) & 4294967295L;
               // The size is shrunk by one stroke width on each axis. For 100×40 with stroke 4,
               // iSize is 96×36.
               float insetWidth = Float.intBitsToFloat((int)(ctx.params.getSize() >> 32)) - radius;
               float insetHeight = Float.intBitsToFloat((int)(ctx.params.getSize() & 4294967295L)) - radius;
               long iSize = (long)Float.floatToRawIntBits(insetWidth) << 32 | Float.floatToRawIntBits(insetHeight) & 4294967295L;
               float fullDiameter = radius * 2.0F;
               boolean tooWide;
               // tooWide holds when twice the stroke exceeds the smaller side. With stroke 2 and
               // min side 4, 4 > 4 is false.
               if (fullDiameter > PackedSize.minDimension(ctx.params.getSize())) {
                  tooWide = true;
               } else {
                  tooWide = false;
               }

               // The outline's runtime type chooses among the generic-path, rounded-rectangle and
               // plain-rectangle branches.
               Outline result = mod.shape.createOutline(ctx.params.getSize(), ctx.params.getLayoutDirection(), ctx);
               if (result instanceof StateAdapter) {
                  Brush brush = mod.brush;
                  StateAdapter rounded = (StateAdapter)result;
                  Path2 p = rounded.source;
                  if (tooWide) {
                     point = ctx.draw(new DrawRunnable(7, rounded, brush));
                  } else {
                     ColorFilter solidOverlay;
                     int style;
                     // A solid brush is applied as an opaque-color SRC_IN filter with bitmap style
                     // 1. Any other brush uses no filter and style 0.
                     if (brush instanceof SolidColor) {
                        long tint = Color.withAlpha(BrushPaint.solidColorValue((SolidColor)brush), 1.0F);
                        solidOverlay = new PorterDuffColorFilter(ColorUtils.toArgb(tint), PorterDuff.Mode.SRC_IN);
                        style = 1;
                     } else {
                        solidOverlay = null;
                        style = 0;
                     }

                     FloatRect bounds = p.getBounds();
                     float strokeTop = bounds.top;
                     float strokeLeft = bounds.left;
                     BorderCache cacheHolder = mod.cache;
                     if (cacheHolder == null) {
                        cacheHolder = new BorderCache();
                        mod.cache = cacheHolder;
                     }

                     Path2 strokePath = cacheHolder.path;
                     if (strokePath == null) {
                        strokePath = new Path2();
                        cacheHolder.path = strokePath;
                     }

                     // The path cached on the modifier is reset and rebuilt on every call.
                     strokePath.path.reset();
                     float left = bounds.left;
                     float bottom = bounds.bottom;
                     float right = bounds.right;
                     float top = bounds.top;
                     if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
                        Assert.fail("Invalid rectangle, make sure no value is NaN");
                     }

                     RectF rect = strokePath.rect;
                     if (rect == null) {
                        rect = new RectF();
                        strokePath.rect = rect;
                     }

                     rect.set(left, top, right, bottom);
                     Path androidPath = strokePath.path;
                     RectF pathRect = strokePath.rect;
                     pathRect.getClass();
                     // A rectangle of the outline bounds is combined with the outline path through
                     // op 0 into strokePath.
                     androidPath.addRect(pathRect, Path.Direction.CCW);
                     strokePath.op(strokePath, p, 0);
                     ImageSlot offPath = new ImageSlot();
                     // Bitmap dimensions are the bounds width and height rounded up. Bounds from
                     // 0.5 to 10.2 give a width of 10.
                     int boundsW = (int)(float)Math.ceil(bounds.right - strokeLeft);
                     int boundsH = (int)(float)Math.ceil(bounds.bottom - strokeTop);
                     long boundsSize = (long)boundsW << 32 | boundsH & 4294967295L;
                     BorderCache holder = mod.cache;
                     holder.getClass();
                     BitmapHolder img = holder.image;
                     CanvasOpsImpl canvas = holder.canvas;
                     BitmapConfig imageConfig;
                     if (img != null) {
                        imageConfig = new BitmapConfig(img.getConfig());
                     } else {
                        imageConfig = null;
                     }

                     // The cached bitmap can be reused when its config is the default one or matches the style.
                     boolean same;
                     if (imageConfig == null || imageConfig.value != 0) {
                        BitmapConfig currentConfig;
                        if (img != null) {
                           currentConfig = new BitmapConfig(img.getConfig());
                        } else {
                           currentConfig = null;
                        }

                        if (currentConfig == null || style != currentConfig.value) {
                           same = false;
                        } else {
                           same = true;
                        }
                     } else {
                        same = true;
                     }

                     reuse: {
                        if (img != null) {
                           Bitmap bitmap = img.bitmap;
                           // The cached bitmap and canvas are reused only when both exist, the
                           // draw size fits inside the bitmap, and the config check passed.
                           // Otherwise a new bitmap is created and cached.
                           if (canvas != null
                              && (!(Float.intBitsToFloat((int)(ctx.params.getSize() >> 32)) > bitmap.getWidth())
                                 && !(Float.intBitsToFloat((int)(ctx.params.getSize() & 4294967295L)) > bitmap.getHeight())
                                 && same)) {
                              break reuse;
                           }
                        }

                        int bitmapWidth = (int)(boundsSize >> 32);
                        int bitmapHeight = (int)(boundsSize & 4294967295L);
                        Bitmap.Config config = ComposeUtils.toBitmapConfig(style);
                        Bitmap bitmap;
                        // On API 26 and above the bitmap is created with an sRGB color space.
                        // Below that, alpha is enabled explicitly.
                        if (Build.VERSION.SDK_INT >= 26) {
                           bitmap = Bitmap.createBitmap(
                              (DisplayMetrics)null, bitmapWidth, bitmapHeight, ComposeUtils.toBitmapConfig(style), true, ColorSpace.get(ColorSpace.Named.SRGB)
                           );
                        } else {
                           bitmap = Bitmap.createBitmap((DisplayMetrics)null, bitmapWidth, bitmapHeight, config);
                           bitmap.setHasAlpha(true);
                        }

                        img = new BitmapHolder(bitmap);
                        holder.image = img;
                        Canvas sharedCanvas = CanvasAccess.sharedCanvas;
                        canvas = new CanvasOpsImpl();
                        canvas.canvas = new Canvas(bitmap);
                        holder.canvas = canvas;
                     }

                     LayerDrawScope scopeHolder = holder.scope;
                     if (scopeHolder == null) {
                        scopeHolder = new LayerDrawScope();
                        holder.scope = scopeHolder;
                     }

                     DrawContext nrdScope = scopeHolder.drawContext();
                     LayerDrawScope.Params drawParams = scopeHolder.params;
                     long targetSize = SizeConversions.toSize(boundsSize);
                     LayoutDirection newLayoutDirection = ctx.params.getLayoutDirection();
                     DrawingScope drawScope = scopeHolder;
                     // The scope's density, direction, canvas and size are swapped for the
                     // offscreen ones, then restored once drawing is done.
                     Density prevDensity = drawParams.density;
                     LayoutDirection prevLayoutDirection = drawParams.layoutDirection;
                     CanvasOps prevCanvas = drawParams.canvas;
                     long prevSize = drawParams.size;
                     drawParams.density = ctx;
                     drawParams.layoutDirection = newLayoutDirection;
                     drawParams.canvas = canvas;
                     drawParams.size = targetSize;
                     canvas.save();
                     // The bitmap is cleared first because it may be reused from an earlier draw.
                     canvas.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                     float dx = -strokeLeft;
                     float dy = -strokeTop;
                     // Translating by the negated bounds origin draws the path at the bitmap's
                     // origin. The finally block undoes the translation.
                     nrdScope.getCanvasOps().translate(dx, dy);

                     try {
                        // The outline is stroked at twice the clamped stroke width. strokePath is
                        // then drawn scaled about the center by (w + 1) / w and (h + 1) / h, so a
                        // width of 10 scales by 1.1.
                        DrawingScope.drawPath(drawScope, p, brush, BrushPaint.strokeOf(fullDiameter), 52);
                        float scaleX = (Float.intBitsToFloat((int)(drawScope.getSize() >> 32)) + 1.0F)
                           / Float.intBitsToFloat((int)(drawScope.getSize() >> 32));
                        float scaleY = (Float.intBitsToFloat((int)(drawScope.getSize() & 4294967295L)) + 1.0F)
                           / Float.intBitsToFloat((int)(drawScope.getSize() & 4294967295L));
                        long pivot = drawScope.getCenter();
                        long savedState = nrdScope.getSize();
                        nrdScope.getCanvasOps().save();

                        try {
                           float pivotX = Float.intBitsToFloat((int)(pivot >> 32));
                           float pivotY = Float.intBitsToFloat((int)pivot);
                           nrdScope.getCanvasOps().translate(pivotX, pivotY);
                           nrdScope.getCanvasOps().scale(scaleX, scaleY);
                           nrdScope.getCanvasOps().translate(-pivotX, -pivotY);
                           DrawingScope.drawPath(drawScope, strokePath, brush, null, 28);
                        } finally {
                           nrdScope.getCanvasOps().restore();
                           nrdScope.setSize(savedState);
                        }
                     } finally {
                        nrdScope.getCanvasOps().translate(-dx, -dy);
                     }

                     canvas.restore();
                     drawParams.density = prevDensity;
                     drawParams.layoutDirection = prevLayoutDirection;
                     drawParams.canvas = prevCanvas;
                     drawParams.size = prevSize;
                     // The finished bitmap is drawn with the bounds, its size and the optional
                     // color filter.
                     img.bitmap.prepareToDraw();
                     offPath.image = img;
                     point = ctx.draw(new DrawActionRunner(bounds, offPath, boundsSize, solidOverlay, 0));
                  }
               } else if (result instanceof RoundedOutline) {
                  Brush brush = mod.brush;
                  RoundRect g = ((RoundedOutline)result).roundRect;
                  // A simple rounded rectangle is drawn directly from its top-left radius, the
                  // stroke and the precomputed offset and inset size.
                  if (g.isSimple()) {
                     long corner = g.topLeftRadius;
                     Stroke region = BrushPaint.strokeOf(radius);
                     point = ctx.draw(
                        new DrawRectAction(tooWide, brush, corner, halfRadius, radius, mid, iSize, region)
                     );
                  } else {
                     BorderCache cacheHolder = mod.cache;
                     if (cacheHolder == null) {
                        cacheHolder = new BorderCache();
                        mod.cache = cacheHolder;
                     }

                     Path2 strokePath = cacheHolder.path;
                     if (strokePath == null) {
                        strokePath = new Path2();
                        cacheHolder.path = strokePath;
                     }

                     strokePath.path.reset();
                     Path2.addRoundRect(strokePath, g);
                     // When the stroke fits, an inner rounded rectangle inset by the stroke, with
                     // corners shrunk by it, is combined with the outer one. For a 100×50 rect
                     // with stroke 4, the inner one spans (4, 4) to (96, 46).
                     if (!tooWide) {
                        Path2 innerPath = new Path2();
                        float innerWidth = g.right - g.left - radius;
                        float innerHeight = g.bottom - g.top - radius;
                        long tl = DrawRectAction.shrink(g.topLeftRadius, radius);
                        long tr = DrawRectAction.shrink(g.topRightRadius, radius);
                        long bl = DrawRectAction.shrink(g.bottomLeftRadius, radius);
                        long br = DrawRectAction.shrink(g.bottomRightRadius, radius);
                        Path2.addRoundRect(innerPath, new RoundRect(radius, radius, innerWidth, innerHeight, tl, tr, br, bl));
                        strokePath.op(strokePath, innerPath, 0);
                     }

                     point = ctx.draw(new DrawRunnable(6, strokePath, brush));
                  }
               } else if (result instanceof RectOutline) {
                  Brush brush = mod.brush;
                  // A too-wide stroke fills the whole size from the origin. Otherwise a stroke of
                  // the clamped width is offset by half a stroke and sized to iSize.
                  long rect = tooWide ? 0L : mid;
                  long strokeW = tooWide ? ctx.params.getSize() : iSize;
                  DrawStyle fill = tooWide ? Fill.INSTANCE : BrushPaint.strokeOf(radius);
                  point = ctx.draw(new JumpRect(brush, rect, strokeW, fill));
               } else {
                  Assert.unreachable();
                  point = null;
               }
            } else {
               point = ctx.draw(new BorderPlaceholder(17));
            }

            return point;
         }
         case 17: {
            BoundsNode host = (BoundsNode)target;
            Bounds event = (Bounds)raw;
            // Events arriving after detachment are dropped.
            if (host.isAttached) {
               CoroutineLauncher.launchCoroutine(host.getCoroutineScope(), null, host.handle(event), 3);
            }

            return Unit.INSTANCE;
         }
         case 18: {
            Function0 source = (Function0)target;
            ValueSink sink = (ValueSink)raw;
            sink.getClass();
            sink.put(source.invoke());
            return Unit.INSTANCE;
         }
         case 19: {
            boolean[] flags = (boolean[])target;
            BooleanSource source = (BooleanSource)raw;
            source.getClass();
            flags[0] = source.get();
            return Unit.INSTANCE;
         }
         case 20: {
            CancellationSignal signal = (CancellationSignal)target;
            Throwable cause = (Throwable)raw;
            // A null cause means normal completion, so the signal is cancelled only on failure.
            if (cause != null) {
               signal.cancel();
            }

            return Unit.INSTANCE;
         }
         case 21: {
            StaticHolderCache factory = (StaticHolderCache)target;
            CompositionLocalMap context = (CompositionLocalMap)raw;
            StaticValueHolder cached = factory.cached;
            // The holder is built once and cached on the factory. Later calls return the same
            // instance and ignore the context.
            if (cached == null) {
               cached = new StaticValueHolder(factory.source);
               factory.cached = cached;
            }

            return cached;
         }
         case 22: {
            TraversalResult result = TraversalResult.ContinueTraversal;
            MultiTypeHolder callback = (MultiTypeHolder)target;
            NodeWrapper current = (NodeWrapper)raw;
            // A detached node skips its subtree. For an attached node, its parent is first handled
            // by a fresh adapter, and traversal continues from the parent only when that returns
            // ContinueTraversal. Then the node's parent and pending links are cleared.
            if (!current.node.isAttached) {
               result = TraversalResult.SkipSubtreeAndContinueTraversal;
            } else {
               NodeWrapper next = current.parent;
               if (next != null) {
                  SwitchAdapter nextAdapter = new SwitchAdapter(22, callback);
                  if (nextAdapter.invoke(next) == result) {
                     Traversal.traverse(next, nextAdapter);
                  }
               }

               current.parent = null;
               current.pending = null;
            }

            return result;
         }
         case 23: {
            DispatchTask2 task = (DispatchTask2)target;
            TouchSample sample = (TouchSample)raw;
            task.invoke();
            return Unit.INSTANCE;
         }
         case 24: {
            Unit unit = Unit.INSTANCE;
            Overlay overlay = (Overlay)target;
            TouchSample touch = (TouchSample)raw;
            // Only the low 32 bits of the packed position change (y) are used as a float. The touch
            // is consumed both before and after the row drag is moved.
            long point = MovableContentApplier.positionChange(touch, false);
            touch.consume();
            MutableValue paletteState = overlay.paletteState;
            UpNextDragState palette = (UpNextDragState)paletteState.getValue();
            // With no drag state, nothing is moved, but the touch is still consumed.
            if (palette != null) {
               FloatState offset = overlay.offset;
               MutableValue items = overlay.items;
               UpNextComposables.updateFocusOffset(
                  palette,
                  Float.intBitsToFloat((int)(point & 4294967295L)),
                  offset.get(),
                  ((List)items.getValue()).size()
               );
            }

            touch.consume();
            return unit;
         }
         case 25: {
            Dragger dragger = (Dragger)target;
            TouchSample touch = (TouchSample)raw;
            // Only the y component of the position change, from the low 32 bits, is passed to the
            // dragger.
            dragger.drag(touch, Float.intBitsToFloat((int)(MovableContentApplier.positionChange(touch, false) & 4294967295L)));
            touch.consume();
            return Unit.INSTANCE;
         }
         case 26: {
            EntitlementsLoader loader = (EntitlementsLoader)target;
            loader.entitlement = (String)raw;
            // The entitlement is stored before the count-down, so a thread returning from await
            // sees it.
            loader.readyLatch.countDown();
            return Unit.INSTANCE;
         }
         case 27: {
            JSONArray arr = (JSONArray)target;
            Integer index = (Integer)raw;
            // optJSONObject returns null for an index out of range or a non-object element. A null
            // index throws NullPointerException on unboxing.
            return arr.optJSONObject(index);
         }
         case 28: {
            FontLoader loader = (FontLoader)target;
            FontCacheKey request = (FontCacheKey)raw;
            FontWeight weight = request.weight;
            int style = request.style;
            int synthesis = request.synthesis;
            Object cacheKey = request.cacheKey;
            // The request is rebuilt with a null family, and weight, style, synthesis and cache
            // key are copied unchanged.
            return loader.loadFont(new FontCacheKey(null, weight, style, synthesis, cacheKey)).value;
         }
         default: {
            kotlinx.coroutines.CompletableDeferred sink = (kotlinx.coroutines.CompletableDeferred)target;
            Unit value = Unit.INSTANCE;
            // Only the caller that flips the shared flag from false to true completes the
            // deferred. Every other call just returns Unit.
            if (Guard.flag.compareAndSet(false, true)) {
               sink.complete(value);
            }

            return value;
         }
      }
   }
}
