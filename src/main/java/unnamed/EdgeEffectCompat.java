/*
 * Static helpers wrap EdgeEffect calls in try/catch, so a failure falls back to an older method or
 * to zero. They also bridge view translation between a ContentCaptureHolder's node map and the
 * platform translation API. sendTranslationRequests builds one request from each known node's
 * joined text. applyTranslationResponses routes each translated text back to that node's
 * text-substitution action. Both look nodes up in host.getNodes() by a long id narrowed to int,
 * and the class holds no state.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;
import android.widget.EdgeEffect;

import java.util.List;
import java.util.function.Consumer;

public abstract class EdgeEffectCompat {

    /**
     * Creates a new EdgeEffect for the provided context, falling back to the
     * single-argument constructor if the two-argument one fails.
     */
    public static EdgeEffect createEdgeEffect(Context context) {
        try {
            // The two-argument form passes a null attribute set; any Throwable it raises, such as
            // a NoSuchMethodError, drops to the one-argument constructor.
            return new EdgeEffect(context, null);
        } catch (Throwable t) {
            return new EdgeEffect(context);
        }
    }

    /**
     * Hands each translated text to the action stored under {@link SemanticsProperties#setTextSubstitution}
     * of the node whose id matches the response key.
     */
    public static void applyTranslationResponses(ContentCaptureHolder host, LongSparseArray response) {
        int itemCount = response.size();
        for (int i = 0; i < itemCount; i++) {
            // The same long key fetches the response and, narrowed to int, finds the node, so only
            // ids within int range reach their node.
            long autofillId = response.keyAt(i);

            ViewTranslationResponse value = (ViewTranslationResponse) response.get(autofillId);
            // Each missing piece (response, text value, text, node entry, node, substitution
            // action or its function) skips just this key, so one incomplete response never stops
            // the loop.
            if (value == null) {
                continue;
            }

            TranslationResponseValue translatedText =
                    value.getValue(ViewTranslationRequest.ID_TEXT);
            if (translatedText == null) {
                continue;
            }
            CharSequence output = translatedText.getText();
            if (output == null) {
                continue;
            }

            NodeStylePair entry = (NodeStylePair) host.getNodes()
                    .get((int) autofillId);
            if (entry == null) {
                continue;
            }
            SemanticsNode target = entry.node;
            if (target == null) {
                continue;
            }
            Pair labeledAction =
                    (Pair) target.unmergedConfig.getOrNull(SemanticsProperties.setTextSubstitution);
            if (labeledAction == null) {
                continue;
            }
            // Only the second component of the pair, the callback, is used here.
            Function1 translate = (Function1) labeledAction.getSecond();
            if (translate != null) {
                // The translation arrives as plain text, so the AnnotatedString is built with
                // empty span-style and paragraph-style lists.
                translate.invoke(new AnnotatedString(output.toString(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));
            }
        }

    }

    /**
     * Returns the current edge distance, or 0 if it cannot be read.
     */
    public static float getEdgeDistance(EdgeEffect edge) {
        try {
            // The empty catch makes any failure here read as a distance of 0.
            return edge.getDistance();
        } catch (Throwable t) {
        }
        return 0;
    }

    /**
     * Builds a translation request with the joined text of each known node and passes it
     * to the collector.
     */
    public static void sendTranslationRequests(ContentCaptureHolder host,
            long[] supportedFormats, Consumer requestsCollector) {
        int itemCount = supportedFormats.length;
        // Each entry is used as a node id and narrowed to int for the lookup; ids with no node or
        // no semantics node are skipped.
        for (int i = 0; i < itemCount; i++) {
            NodeStylePair node = (NodeStylePair) host.getNodes()
                    .get((int) supportedFormats[i]);
            if (node == null) {
                continue;
            }
            SemanticsNode toListen = node.node;
            if (toListen == null) {
                continue;
            }

            // The request pairs the host view's autofill id with the semantics node id as the
            // virtual child id.
            AutofillId viewId = host.view.getAutofillId();
            ViewTranslationRequest.Builder translationRequest = new ViewTranslationRequest.Builder(
                    viewId, toListen.id);
            List text = (List) toListen.unmergedConfig.getOrNull(SemanticsProperties.text);
            // The builder already exists at this point, but a node without text is skipped before
            // anything is built or sent.
            if (text == null) {
                continue;
            }
            // Multiple text entries are joined with newlines, so ["Hi", "there"] is sent as
            // "Hi\nthere".
            translationRequest.setValue(ViewTranslationRequest.ID_TEXT,
                    TranslationRequestValue.forText(
                            new AnnotatedString(TextUtils.join("\n", text), CollectionsKt.emptyList(), CollectionsKt.emptyList())));

            requestsCollector.accept(translationRequest.build());
        }
    }

    /**
     * Pulls the edge and returns the consumed distance; if that fails, falls back to
     * {@link EdgeEffect#onPull(float, float)} and returns 0.
     */
    public static float onPullEdge(EdgeEffect edge, float deltaDistance,
            float displacement) {
        try {
            // onPullDistance returns the distance actually consumed; if it throws, the older
            // onPull applies the pull but reports nothing consumed, hence the 0.
            return edge.onPullDistance(deltaDistance, displacement);
        } catch (Throwable t) {
        }

        edge.onPull(deltaDistance, displacement);
        return 0;
    }

}
