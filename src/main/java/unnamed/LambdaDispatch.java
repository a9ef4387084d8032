/*
 * Packs many unrelated two-argument callbacks into one Function2. The kind chosen at construction
 * selects a case in invoke, which casts the stored target and both arguments to the types that
 * case needs. It returns Unit, a Boolean, an Integer, a list, a string, a native-call result or an
 * offset. Most cases fall into four groups: composable bodies, handlers for a set of changed
 * snapshot states, calls into the native core library through UniffiLib, and delayed posts. The
 * class holds no mutable state of its own, so every effect lands on the target or the arguments,
 * and a target of the wrong type for its kind fails with ClassCastException at the first cast.
 */
package unnamed;

import androidx.compose.runtime.Recomposer;

import kotlin.jvm.internal.Ref;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposeNodeLifecycleCallback;
import androidx.compose.runtime.RememberObserverHolder;
import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.Charsets;
import android.view.View;

import com.amazon.audiohome.R;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.DetailedRecordConverter2;
import com.amazon.audiohome.core.EmpResumeCheck;
import com.amazon.audiohome.core.LiftedValueConverter;
import com.amazon.audiohome.core.PayloadVariantConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.TripleStringConverter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class LambdaDispatch implements Function2 {
   /**
    * Selects the case in invoke; 0 to 24 each have their own case, and any other value, such as 25
    * or -1, runs the default BiasAlignment case.
    */
   public final int kind;
   public final Object target;

   /**
    * The marker is not read; this constructor always yields kind 6, which hands target to the
    * shared contentLambda.
    */
   public LambdaDispatch(ContentMarker marker, Object target) {
      this.kind = 6;
      this.target = target;
   }

   /**
    * Unboxing casts such as (Integer)second throw NullPointerException on a null argument, so
    * callers must pass boxed values of the exact type each case casts to.
    */
   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 0: {
            ComposableBlock block = (ComposableBlock)this.target;
            Composer composer = (Composer)first;
            int flags = (Integer)second;
            // The low bit of flags and whether its two low bits differ from 2 feed shouldExecute:
            // flags 2 gives (0, false), flags 3 gives (1, true). When it returns false the group
            // is skipped instead; cases 6, 10, 19 and 20 use the same test.
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
               block.call(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            ScrollSemanticsNode node = (ScrollSemanticsNode)this.target;
            float x = (Float)first;
            float y = (Float)second;
            // The scroll runs later in the node's coroutine scope; TRUE is returned at once and
            // does not report whether the scroll succeeded.
            CoroutineLauncher.launchCoroutine(node.getCoroutineScope(), null, new SemanticsScrollBlock(node, x, y, null), 3);
            return Boolean.TRUE;
         }
         case 2: {
            ComposeHostView view = (ComposeHostView)this.target;
            Composer composer = (Composer)first;
            ((Integer)second).getClass();
            view.renderContent(UiUtils.spreadBits(1), composer);
            return Unit.INSTANCE;
         }
         case 3: {
            Composer composer = (Composer)this.target;
            // Works as a fold step over modifiers: each element is appended to accumulated with
            // then, so folding a chain through it rebuilds the chain with every composed element
            // expanded.
            Modifier accumulated = (Modifier)first;
            Modifier element = (Modifier)second;
            if (element instanceof ComposedModifier) {
               Function3 factory = ((ComposedModifier)element).factory;
               // Verifies the factory takes three arguments before it is invoked with the empty
               // modifier, the composer and 0.
               TypeIntrinsics.beforeCheckcastToFunctionOfArity(factory, 3);
               // A composed element is replaced by what its factory builds in this composer before
               // being combined with the accumulated value.
               element = ModifierOps.materialize(composer, (Modifier)factory.invoke(EmptyModifier.INSTANCE, composer, 0));
            }

            return accumulated.then(element);
         }
         case 4: {
            RememberDispatcher manager = (RememberDispatcher)this.target;
            ((Integer)first).getClass();
            // The three type tests are independent, so an object that matches several of them is
            // handled by each branch in turn.
            if (second instanceof ComposeNodeLifecycleCallback) {
               ComposeNodeLifecycleCallback node = (ComposeNodeLifecycleCallback)second;
               MutableScatterSet released = manager.released;
               // The released set is created on the first lifecycle-callback node, so
               // manager.released stays null until one arrives.
               if (released == null) {
                  released = new MutableScatterSet();
                  manager.released = released;
               }

               released.add(node);
               // The node is recorded in both released and leaving.
               manager.leaving.add(node);
            }

            if (second instanceof RememberObserverHolder) {
               manager.forgetting((RememberObserverHolder)second);
            }

            if (second instanceof RestartScope) {
               ((RestartScope)second).invalidate();
            }

            return Unit.INSTANCE;
         }
         case 5: {
            MediaPlayerController controller = (MediaPlayerController)this.target;
            long firstValue = (Long)first;
            long secondValue = (Long)second;
            EmpResumeCheck core = (EmpResumeCheck)controller.lazyDefault.getValue();
            Cleaner2 cleanable = core.cleanable;
            AtomicLong callCounter = core.callCounter;

            long count;
            // Acts as a reference count: 0 means the object is destroyed and the call is refused,
            // and Long.MAX_VALUE would overflow. Otherwise compareAndSet raises it by one,
            // retrying if another thread changed it in between; for example, 1 becomes 2 for the
            // duration of the call.
            do {
               count = callCounter.get();
               if (count == 0L) {
                  Assert.fail(EmpResumeCheck.class.getSimpleName().concat(" object has already been destroyed"));
                  return null;
               }

               if (count == Long.MAX_VALUE) {
                  Assert.fail(EmpResumeCheck.class.getSimpleName().concat(" call counter would overflow"));
                  return null;
               }
            } while (!callCounter.compareAndSet(count, 1L + count));

            byte result;
            try {
               // The handle is cloned inside try, so the counter is lowered again even if cloning
               // or the native call throws.
               long pointer = core.cloneHandle();
               CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empresumecheck_moving(pointer, firstValue, secondValue, status);
               // The status filled in by the native call is examined after it returns and before
               // the byte result is used.
               CoreBindingsKt.checkCallStatus(errorHandler, status);
            } finally {
               // If lowering the count reaches 0, no other holder is left, and cleanable, when
               // present, runs here.
               if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                  cleanable.clean();
               }
            }

            // Any non-zero byte from the native side is true; only 0 gives false.
            return result != 0;
         }
         case 6: {
            Object content = this.target;
            Composer composer = (Composer)first;
            int flags = (Integer)second;
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
               // target is passed untyped as the first argument of the shared content lambda.
               ContentSingletons.contentLambda.invoke(content, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 7: {
            ComposeHostBase host = (ComposeHostBase)this.target;
            Composer composer = (Composer)first;
            ((Integer)second).getClass();
            host.renderContent(UiUtils.spreadBits(1), composer);
            return Unit.INSTANCE;
         }
         case 8: {
            // Wraps a saver: its list result is validated item by item before being returned.
            Function2 saver = (Function2)this.target;
            CachedValue scope = (CachedValue)first;
            List items = (List)saver.invoke(scope, second);
            int size = items.size();

            for (int index = 0; index < size; ++index) {
               Object item = items.get(index);
               // Null items and any scope without a registry skip the check; otherwise an item for
               // which registry.contains returns false fails with an IllegalArgumentException
               // naming its index, such as item at index 2.
               if (item != null) {
                  Registry registry = scope.registry;
                  if (registry != null && !registry.contains(item)) {
                     String message = "item at index " + index + " can't be saved: " + item;
                     throw new IllegalArgumentException(message.toString());
                  }
               }
            }

            // An empty list becomes null; any other result is copied into a new ArrayList, so
            // later changes to the saver's list do not show in it.
            return !items.isEmpty() ? new ArrayList<>(items) : null;
         }
         case 9: {
            StateChangeWaiters owner = (StateChangeWaiters)this.target;
            Set changed = (Set)first;
            Snapshot snapshot = (Snapshot)second;
            // pending starts with a null element; the visitor may fill it, and afterwards it is
            // read as a list of continuations, with null meaning none to resume.
            Ref.ObjectRef pending = new Ref.ObjectRef();
            // The observed set is read and the pending continuations are resumed while holding
            // owner.lock.
            synchronized (owner.lock) {
               MutableScatterMap observed = owner.observed;
               ChangedStateVisitor visitor = new ChangedStateVisitor(changed, owner, pending, 11);
               TypeIntrinsics.beforeCheckcastToFunctionOfArity(visitor, 1);
               Object[] keys = observed.keys;
               long[] metadata = observed.metadata;
               // lastGroup is negative when metadata has fewer than two words, and then nothing is
               // scanned.
               int lastGroup = metadata.length - 2;
               if (lastGroup >= 0) {
                  int group = 0;
                  // Scan each 8-slot metadata group and visit the occupied slots.
                  while (true) {
                     long word = metadata[group];
                     // The constant on the right equals 0x8080808080808080L. A group is skipped
                     // when each of its eight bytes has the top bit set and the lowest bit clear,
                     // since no such byte can pass the below-128 test that marks an occupied slot.
                     if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // Gives 8 slots for every group before lastGroup and 7 for lastGroup
                        // itself: with lastGroup 1, group 0 scans 8 and group 1 scans 7, after
                        // which the scan stops.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);

                        for (int slot = 0; slot < slotCount; ++slot) {
                           if ((word & 0xffL) < 128L) {
                              visitor.invoke(keys[(group << 3) + slot]);
                           }

                           // Shifting by 8 brings the next slot's byte into the low position for
                           // the test above.
                           word >>= 8;
                        }

                        if (slotCount != 8) {
                           break;
                        }
                     }

                     if (group == lastGroup) {
                        break;
                     }

                     ++group;
                  }
               }

               List continuations = (List)pending.element;
               if (continuations != null) {
                  int size = continuations.size();

                  for (int index = 0; index < size; ++index) {
                     ((Continuation)continuations.get(index)).resumeWith(Unit.INSTANCE);
                  }
               }
            }

            return Unit.INSTANCE;
         }
         case 10: {
            ContentHolder holder = (ContentHolder)this.target;
            Composer composer = (Composer)first;
            int flags = (Integer)second;
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
               holder.content().invoke(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 11: {
            BadgeLayout model = (BadgeLayout)this.target;
            Composer composer = (Composer)first;
            ((Integer)second).getClass();
            NowPlayingKt.renderLiveLabel(model, composer, UiUtils.spreadBits(1));
            return Unit.INSTANCE;
         }
         case 12: {
            ArtLayers layers = (ArtLayers)this.target;
            Composer composer = (Composer)first;
            ((Integer)second).getClass();
            NowPlayingComposablesKt.renderArtLayers(layers, composer, UiUtils.spreadBits(1));
            return Unit.INSTANCE;
         }
         case 13: {
            Item item = (Item)this.target;
            AuthCredentials credentials = (AuthCredentials)first;
            String text = (String)second;
            // Both arguments are null-checked before any native buffer is allocated.
            credentials.getClass();
            text.getClass();
            PayloadVariantConverter converter = PayloadVariantConverter.INSTANCE;
            LiftedValueConverter errorHandler = BaseErrorException.errorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib lib = UniffiLib.INSTANCE;
            RustBuffer.ByValue itemBuffer = DetailedRecordConverter2.INSTANCE.lower(item);
            RustBuffer.ByValue credentialsBuffer = TripleStringConverter.INSTANCE.lower(credentials);
            // The text is encoded as UTF-8 with CodingErrorAction.REPORT rather than a replacing
            // action, so malformed input is reported, not substituted; the encoded limit becomes
            // the native buffer's length.
            ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, text);
            RustBufferAllocator companion = RustBuffer.Companion;
            long length = encoded.limit();
            companion.getClass();
            RustBuffer.ByValue textBuffer = RustBufferAllocator.allocRustBuffer(length);
            UniffiHelpers.copyBufferInto(textBuffer, encoded);
            RustBuffer.ByValue resultBuffer = lib.uniffi_music_and_more_core_fn_func_link_account(itemBuffer, credentialsBuffer, textBuffer, status);
            // The status is checked with BaseErrorException's handler before the result buffer is
            // lifted into a SealedEvent.
            CoreBindingsKt.checkCallStatus(errorHandler, status);
            return (SealedEvent)converter.lift(resultBuffer);
         }
         case 14: {
            TileLaunchController controller = (TileLaunchController)this.target;
            long delay = (Long)first;
            Function0 action = (Function0)second;
            action.getClass();
            // Removing the pending retryAction first leaves at most one scheduled, so repeated
            // calls restart the delay: calls at 0 ms and 100 ms with a 300 ms delay run it once,
            // at about 400 ms. activeTile is replaced before the new post.
            controller.mainHandler.removeCallbacks(controller.retryAction);
            controller.activeTile = action;
            controller.mainHandler.postDelayed(controller.retryAction, delay);
            return Unit.INSTANCE;
         }
         case 15: {
            RecomposeLoop recomposer = (RecomposeLoop)this.target;
            Set changed = (Set)first;
            Snapshot snapshot = (Snapshot)second;
            Object continuation = null;
            synchronized (recomposer.stateLock) {
               // Changes are recorded only when the recomposer's state is Idle or later in the
               // enum's order; earlier states ignore them and leave continuation null.
               if (((Recomposer.State)recomposer.phaseFlow.getValue()).compareTo(Recomposer.State.Idle) >= 0) {
                  MutableScatterSet invalidations = recomposer.snapshotInvalidations;
                  // A ScatterSetView is scanned through its backing set's metadata, the same way
                  // as the map in case 9, while other sets are iterated; both paths apply the same
                  // ReadTrackedState filter.
                  if (changed instanceof ScatterSetView) {
                     MutableScatterSet backing = ((ScatterSetView)changed).set;
                     Object[] keys = backing.elements;
                     long[] metadata = backing.metadata;
                     int lastGroup = metadata.length - 2;
                     if (lastGroup >= 0) {
                        int group = 0;
                        // Scan each 8-slot metadata group and visit the occupied slots.
                        while (true) {
                           long word = metadata[group];
                           if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                              int slotCount = 8 - (~(group - lastGroup) >>> 31);

                              for (int slot = 0; slot < slotCount; ++slot) {
                                 if ((word & 0xffL) < 128L) {
                                    Object item = keys[(group << 3) + slot];
                                    // A ReadTrackedState item is recorded only when isReadIn(1) returns true; any
                                    // other object is always recorded.
                                    if (!(item instanceof ReadTrackedState) || ((ReadTrackedState)item).isReadIn(1)) {
                                       invalidations.add(item);
                                    }
                                 }

                                 word >>= 8;
                              }

                              if (slotCount != 8) {
                                 break;
                              }
                           }

                           if (group == lastGroup) {
                              break;
                           }

                           ++group;
                        }
                     }
                  } else {
                     for (Object item : changed) {
                        if (item instanceof ReadTrackedState && !((ReadTrackedState)item).isReadIn(1)) {
                           continue;
                        }

                        invalidations.add(item);
                     }
                  }

                  // deriveStateLocked is called while stateLock is still held, and its result is
                  // kept to be resumed afterwards.
                  continuation = recomposer.deriveStateLocked();
               }
            }

            // The continuation is resumed after stateLock is released, unlike case 9, where
            // resumption happens inside the lock.
            if (continuation != null) {
               Unit unit = Unit.INSTANCE;
               ((Continuation)continuation).resumeWith(unit);
            }

            return Unit.INSTANCE;
         }
         case 16: {
            // A fold step over the emitting context: first is the running count and second is one
            // context element, checked against the element with the same key in the collector's
            // context.
            SafeCollector collector = (SafeCollector)this.target;
            int count = (Integer)first;
            CoroutineContext.Element element = (CoroutineContext.Element)second;
            CoroutineContext.Key key = element.getKey();
            CoroutineContext.Element collectElement = collector.collectContext.get(key);
            // Jobs are compared by ancestry, not identity: the walk skips ScopeCoroutine wrappers,
            // so an emission from a scope nested inside the collecting job still passes.
            if (key == Job.Key) {
               Job collectJob = (Job)collectElement;
               Job emissionParent = (Job)element;
               Object found = null;

               // Walk up the emitting job's parents until the collecting job or a non-scope job is reached.
               while (emissionParent != null) {
                  if (emissionParent == collectJob || !(emissionParent instanceof ScopeCoroutine)) {
                     found = emissionParent;
                     break;
                  }

                  ScopeCoroutine scoped = (ScopeCoroutine)emissionParent;
                  ChildHandle parentHandle = scoped.getParentHandle$kotlinx_coroutines_core();
                  if (parentHandle != null) {
                     emissionParent = parentHandle.getParent();
                     continue;
                  }

                  emissionParent = null;
               }

               // Any other stopping point, including a null found while collectJob exists, fails
               // with the flow-invariant error.
               if (found != collectJob) {
                  throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + found + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
               }

               // A Job element is counted only when the collect context has one; with none, only a
               // walk that ends at null passes the check above.
               if (collectJob != null) {
                  ++count;
               }
            } else if (element != collectElement) {
               // A mismatched non-Job element replaces the count with Integer.MIN_VALUE whatever
               // it was, while a match adds one, so 2 becomes 3.
               count = Integer.MIN_VALUE;
            } else {
               ++count;
            }

            return count;
         }
         case 17: {
            View view = (SearchEditText)this.target;
            long delay = (Long)first;
            Function0 action = (Function0)second;
            action.getClass();
            // Unlike case 14, earlier posts are not removed, so each call schedules its own run of
            // action after delay.
            view.postDelayed(new TaskRunnable(6, action), delay);
            return Unit.INSTANCE;
         }
         case 18: {
            RequestHolder holder = (RequestHolder)this.target;
            int index = (Integer)first;
            RequestHolder scope = (RequestHolder)second;
            scope.getClass();
            // The key is built from the two ids with the r:, : and # pieces and ends with index.
            return UniffiHelpers.newConcatBuilder("r:", holder.id, ":", scope.id, "#").append(index).toString();
         }
         case 19: {
            SearchPageViewModel viewModel = (SearchPageViewModel)this.target;
            Composer composer = (Composer)first;
            int flags = (Integer)second;
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
               String message = AndroidLocals.stringResource(R.string.search_error, composer);
               boolean changed = composer.changed(viewModel);
               Object retry = composer.rememberedValue();
               // The retry reference is kept in the composition and rebuilt only when viewModel
               // changed or nothing is remembered yet, so renderHeader gets the same Function0
               // across recompositions with the same model.
               if (changed || retry == ComposerEmpty.EMPTY) {
                  EntitlementLookup reference = new EntitlementLookup(0, viewModel, SearchPageViewModel.class, "retry", "retry()V", 0, 1);
                  composer.updateRememberedValue(reference);
                  retry = reference;
               }

               CoroutineLauncher.renderHeader(message, (Function0)retry, composer, 48);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 20: {
            SinglePaneScene scene = (SinglePaneScene)this.target;
            Composer composer = (Composer)first;
            int flags = (Integer)second;
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
               // The scene's content draws its one entry.
               scene.entry.content.invoke(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 21: {
            ChangeAwaiter manager = (ChangeAwaiter)this.target;
            Set changed = (Set)first;
            Snapshot snapshot = (Snapshot)second;
            Continuation continuation = null;
            // Only checks whether anything observed changed. When no observed set exists, the reads
            // collection is tested against the changes instead.
            synchronized (manager.lock) {
               MutableScatterSet observed = manager.observed;
               if (observed == null) {
                  if (!CollectionsKt.intersect((Iterable)changed, manager.reads).isEmpty()) {
                     // manager.continuation is read under the lock and may itself be null, in
                     // which case nothing is resumed.
                     continuation = manager.continuation;
                  }
               } else {
                  Object[] keys = observed.elements;
                  long[] metadata = observed.metadata;
                  int lastGroup = metadata.length - 2;
                  if (lastGroup >= 0) {
                     int group = 0;
                     // Scan each 8-slot metadata group for an occupied slot that was changed.
                     search:
                     while (true) {
                        long word = metadata[group];
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                           int slotCount = 8 - (~(group - lastGroup) >>> 31);

                           for (int slot = 0; slot < slotCount; ++slot) {
                              // The first changed key ends the whole labelled scan; later keys are
                              // not checked.
                              if ((word & 0xffL) < 128L && changed.contains(keys[(group << 3) + slot])) {
                                 continuation = manager.continuation;
                                 break search;
                              }

                              word >>= 8;
                           }

                           if (slotCount != 8) {
                              break;
                           }
                        }

                        if (group == lastGroup) {
                           break;
                        }

                        ++group;
                     }
                  }
               }
            }

            // Resumed outside the lock, as in case 15.
            if (continuation != null) {
               continuation.resumeWith(Unit.INSTANCE);
            }

            return Unit.INSTANCE;
         }
         case 22: {
            ApplyObserverState observer = (ApplyObserverState)this.target;
            Set changed = (Set)first;
            Snapshot snapshot = (Snapshot)second;
            // Pending changes accumulate without a lock: with nothing stored the set itself is
            // kept, one stored set becomes a two-item list, and a list gains the new set at its
            // end, so A, then [A, B], then [A, B, C].
            AtomicReference pendingChanges = observer.pendingChanges;

            retry:
            while (true) {
               Object current = pendingChanges.get();
               Collection updated;
               if (current == null) {
                  updated = (Collection)changed;
               } else if (current instanceof Set) {
                  updated = CollectionsKt.listOf(new Set[]{(Set)current, changed});
               } else {
                  if (!(current instanceof List)) {
                     Assert.fail("Unexpected notification");
                     Assert.unreachable();
                     return null;
                  }

                  updated = CollectionsKt.plus((Collection)current, (Iterable) CollectionsKt.listOf(changed));
               }

               // A failed compareAndSet is retried with the same value while the reference still
               // holds current; once another thread has replaced it, the outer loop restarts and
               // rebuilds updated from the new value.
               while (!pendingChanges.compareAndSet(current, updated)) {
                  if (pendingChanges.get() != current) {
                     continue retry;
                  }
               }

               // Work is posted only when drainChanges() reports it is needed, not on every change.
               if (observer.drainChanges()) {
                  observer.executor.invoke(observer.sendNotifications);
               }

               return Unit.INSTANCE;
            }
         }
         case 23: {
            ComposeHostBase screen = (ComposeHostBase)this.target;
            Composer composer = (Composer)first;
            ((Integer)second).getClass();
            screen.renderContent(UiUtils.spreadBits(1), composer);
            return Unit.INSTANCE;
         }
         case 24: {
            // The layout direction is read but not used in this case.
            VerticalAlignment alignment = (VerticalAlignment)this.target;
            PackedSize size = (PackedSize)first;
            LayoutDirection direction = (LayoutDirection)second;
            // Only the low 32 bits of the size are passed, and only the low 32 bits of the result
            // are kept, so the upper half of the gc1 value is zero.
            long offset = alignment.align(0, (int)(size.packedValue & 0xffffffffL)) & 0xffffffffL;
            return new PackedIntOffset(offset);
         }
         // Reached by every kind outside 0 to 24; target must be a BiasAlignment.
         default: {
            BiasAlignment alignment = (BiasAlignment)this.target;
            PackedSize size = (PackedSize)first;
            LayoutDirection direction = (LayoutDirection)second;
            // Unlike case 24, the whole packed size and the layout direction are passed to map,
            // and its full result becomes the offset.
            long offset = alignment.map(0L, size.packedValue, direction);
            return new PackedIntOffset(offset);
         }
      }
   }

   /**
    * kind is not range-checked, so a value outside 0 to 24 selects the default case.
    */
   public LambdaDispatch(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Same as the two-argument constructor with kind moved to the third parameter; the middle int
    * is not stored.
    */
   public LambdaDispatch(Object target, int ignored, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
