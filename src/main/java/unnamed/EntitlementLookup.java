/*
 * A no-argument function reference whose invoke runs one of several unrelated actions chosen by
 * mode. Each action casts the bound receiver to a different type. The actions clear the search
 * query, restart the search job, get or block for a label, read a telemetry id, derive an
 * entitlement status from JSON, reset a controller, or pick a native handle.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import com.amazon.audiohome.core.NativeHandle;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EntitlementLookup extends FunctionReferenceImpl implements Function0 {
   /**
    * Chooses which case in invoke runs. Values of 6 and above all take the default branch.
    */
   public final int mode;

   public EntitlementLookup(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode) {
      super(arity, receiver, owner, name, signature, flags);
      this.mode = mode;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      Object match = null;
      switch(mode) {
         case 0: {
            SearchPageViewModel viewModel = (SearchPageViewModel)this.receiver;
            // The query is cleared with the false flag, and then an empty typed query is sent as
            // well.
            viewModel.updateQuery("", false);
            viewModel.sendTypedQuery("");
            return Unit.INSTANCE;
         }
         case 1: {
            SearchPageViewModel viewModel = (SearchPageViewModel)this.receiver;
            Job searchJob = viewModel.getSearchJob();
            // Any running search is cancelled before a new one is launched, so the view model
            // holds at most one search job at a time.
            if (searchJob != null) {
               searchJob.cancel(null);
            }

            viewModel.setSearchJob(CoroutineLauncher.launchCoroutine(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
               null, new ServiceCallCoroutine(viewModel, null, 0), 3));
            return Unit.INSTANCE;
         }
         case 2: {
            ValueHolder4 holder = (ValueHolder4)this.receiver;
            String label = holder.label;
            // A null label is produced by running DelayedTaskCoroutine in runBlocking, which
            // blocks the calling thread until it returns. An interruption is rethrown as
            // IllegalStateException.
            if (label == null) {
               DelayedTaskCoroutine task = new DelayedTaskCoroutine(holder, null, 1);
               try {
                  label = (String)BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, task);
               } catch (InterruptedException e) {
                  throw new IllegalStateException(e);
               }
            }

            return label;
         }
         case 3:
            return ((TelemetryInstanceIds)this.receiver).getInstance().getId();
         case 4: {
            EntitlementsLoader loader = (EntitlementsLoader)this.receiver;
            // loaded is set only after load returns. If load throws, the next call tries again.
            if (!loader.loaded) {
               loader.callback.load(loader.readyLatch);
               loader.loaded = true;
            }

            String entitlement = loader.entitlement;
            String status = "NOT_ENTITLED";
            // A null or empty entitlement returns NOT_ENTITLED without any parsing.
            if (entitlement != null && entitlement.length() != 0) {
               try {
                  JSONArray benefits = (new JSONObject(entitlement)).optJSONArray("benefits");
                  if (benefits != null) {
                     // Walks the benefits array through a mapped, filtered sequence
                     IntRange range = RangesKt.until(0, benefits.length());
                     Sequence indices = CollectionsKt.asSequence(range);
                     SwitchAdapter elementAt = new SwitchAdapter(27, benefits);
                     Sequence elements = SequencesKt.map(indices, elementAt);
                     Sequence filtered = SequencesKt.filterNotNull(elements);
                     Iterator iterator = filtered.iterator();
                     while (iterator.hasNext()) {
                        Object next = iterator.next();
                        // The first benefit whose benefitId matches the fixed id is the one used.
                        // Any later matches are ignored.
                        if (Intrinsics.areEqual(((JSONObject)next).optString("benefitId"), "alexa_premium_default")) {
                           match = next;
                           break;
                        }
                     }

                     JSONObject benefit = (JSONObject)match;
                     if (benefit != null) {
                        // If the matching benefit has no entitlementStatus, the default
                        // NOT_ENTITLED is used.
                        String entitlementStatus = benefit.optString("entitlementStatus", "NOT_ENTITLED");
                        if (entitlementStatus != null) {
                           return entitlementStatus;
                        }
                     }

                     // This point is reached when a benefits array exists but no benefit matches.
                     // JSON without a benefits array falls through to the final return.
                     return status;
                  }
               } catch (Exception e) {
                  // Malformed entitlement JSON falls back to NOT_ENTITLED
               }
            }

            return status;
         }
         case 5: {
            ResettableController controller = (ResettableController)this.receiver;
            // The held state is cleared before the onCleared callback runs, so the callback
            // already sees the cleared state.
            controller.holder.state.set(null);
            controller.onCleared.invoke();
            return Unit.INSTANCE;
         }
         default: {
            ProviderLogosStore store = (ProviderLogosStore)this.receiver;
            NativeHandle handle = store.coreHandle;
            // Falls back to the helperLazy value only when no core handle is set.
            return handle == null ? (NativeHandle)store.helperLazy.getValue() : handle;
         }
      }
   }
}
