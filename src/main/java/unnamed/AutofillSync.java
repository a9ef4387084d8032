/*
 * Pushes semantics changes of one layout node to autofill listeners. applyAutofillChanges walks
 * every registered AutofillNodeListener. For each one, it compares the previous semantics
 * configuration with the node's current one, key by key: content data type, input text, toggle
 * state, content value and the autofillable flag. Each difference becomes a visibility notice or a
 * value-changed call on the listener's autofill manager, keyed by the node's semanticsId, and the
 * autofillable flag also updates the listener's displayedIds. createSession builds a SemanticsNode
 * from the host and root scope with a freshly constructed TrackInfo3.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.autofill.AutofillValue;
import androidx.collection.IntObjectMap;
import androidx.collection.MutableIntSet;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.AnnotatedString;

public final class AutofillSync {
    public final IntObjectMap dispatcher;
    public final EmptyDrawer host;
    /**
     * Listeners to notify, starting with capacity two and size zero; every listener receives the
     * same set of changes.
     */
    public final MutableVector nodes;
    public final LayoutNodeFactory rootScope;

    public AutofillSync(LayoutNodeFactory layoutNodeUnk, EmptyDrawer view, IntObjectMap dispatcherA) {
        this.rootScope = layoutNodeUnk;
        this.host = view;
        this.dispatcher = dispatcherA;
        this.nodes = new MutableVector(new AutofillNodeListener[2], 0);
    }

    /**
     * Returns a new SemanticsNode on every call, pairing host and rootScope with a newly
     * constructed TrackInfo3 and false as the second argument.
     */
    public final SemanticsNode createSession() {
        return new SemanticsNode(this.host, false, this.rootScope, new TrackInfo3());
    }

    /**
     * cpo is the node's previous configuration and may be null, in which case every previous value
     * reads as null and any current value counts as newly added. The current configuration is read
     * again from layoutNodeUnk for each listener.
     */
    public final void applyAutofillChanges(LayoutNodeFactory layoutNodeUnk, TrackInfo3 cpo) {
        MutableVector nodes = this.nodes;
        Object[] items = nodes.getContent();
        int size = nodes.getSize();
        for (int i = 0; i < size; i++) {
            AutofillNodeListener listener = (AutofillNodeListener) items[i];
            TrackInfo3 o = layoutNodeUnk.semanticsConfig();
            int m2 = layoutNodeUnk.semanticsId;
            AutofillManagerHolder l = listener.view;
            ComposeHostView xa = listener.autofillNode;
            AutofillDataType previousType;
            if (cpo != null) {
                previousType = (AutofillDataType) cpo.props.get(SemanticsProperties.contentDataType);
            } else {
                previousType = null;
            }
            AutofillDataType currentType;
            if (o != null) {
                currentType = (AutofillDataType) o.props.get(SemanticsProperties.contentDataType);
            } else {
                currentType = null;
            }
            AutofillDataType none = LayoutNodeProps.dataTypeNone;
            // A node whose data type turns to none is only hidden, and its text, toggle and value
            // are not compared; if both types are none nothing is sent here, though the
            // autofillable check below still runs.
            if (Intrinsics.areEqual(currentType, none)) {
                if (!Intrinsics.areEqual(previousType, none)) {
                    l.notifyVisibility(xa, m2, false);
                }
            } else {
                if (Intrinsics.areEqual(previousType, none) && !Intrinsics.areEqual(currentType, none)) {
                    l.notifyVisibility(xa, m2, true);
                }
                String m = null;
                if (cpo != null) {
                    AnnotatedString previousText = (AnnotatedString) cpo.props.get(SemanticsProperties.inputText);
                    if (previousText != null) {
                        m = previousText.getText();
                    }
                }
                String str = null;
                if (o != null) {
                    AnnotatedString currentText = (AnnotatedString) o.props.get(SemanticsProperties.inputText);
                    if (currentText != null) {
                        str = currentText.getText();
                    }
                }
                // The strings are compared by reference. A text appearing (old null) shows the
                // node, a text disappearing hides it, and a changed text is sent as a value only
                // when the current data type is text.
                if (m != str) {
                    if (m == null) {
                        l.notifyVisibility(xa, m2, true);
                    } else if (str == null) {
                        l.notifyVisibility(xa, m2, false);
                    } else if (Intrinsics.areEqual(currentType, LayoutNodeProps.dataTypeText)) {
                        CharSequence charSequence = str;
                        // limit to 5000 chars without splitting a surrogate pair
                        if (str.length() > 5000) {
                            // For example, a 6000-char string whose chars 4999 and 5000 form a
                            // surrogate pair is cut to 4999 chars; any other string over 5000 is
                            // cut to 5000.
                            if (Character.isHighSurrogate(str.charAt(4999)) && Character.isLowSurrogate(str.charAt(5000))) {
                                charSequence = str.substring(0, 4999);
                            } else {
                                charSequence = str.substring(0, 5000);
                            }
                        }
                        AutofillValue textValue = AutofillValue.forText(charSequence);
                        l.getAutofillManager().notifyValueChanged(xa, m2, textValue);
                    }
                }
                ToggleableState previousToggle;
                if (cpo != null) {
                    previousToggle = (ToggleableState) cpo.props.get(SemanticsProperties.toggleState);
                } else {
                    previousToggle = null;
                }
                ToggleableState currentToggle;
                if (o != null) {
                    currentToggle = (ToggleableState) o.props.get(SemanticsProperties.toggleState);
                } else {
                    currentToggle = null;
                }
                // Toggle states follow the same appear and disappear rule as text, and a changed
                // state is reported only for the toggle data type.
                if (previousToggle != currentToggle) {
                    if (previousToggle == null) {
                        l.notifyVisibility(xa, m2, true);
                    } else if (currentToggle == null) {
                        l.notifyVisibility(xa, m2, false);
                    } else if (Intrinsics.areEqual(currentType, LayoutNodeProps.dataTypeToggle)) {
                        // ToggleableState.On maps to true and Off to false; Indeterminate yields
                        // null, so no value is sent.
                        int ordinal = currentToggle.ordinal();
                        Boolean checked;
                        if (ordinal == 0) {
                            checked = Boolean.TRUE;
                        } else if (ordinal == 1) {
                            checked = Boolean.FALSE;
                        } else {
                            checked = null;
                        }
                        if (checked != null) {
                            AutofillValue toggleValue = AutofillValue.forToggle(checked);
                            l.getAutofillManager().notifyValueChanged(xa, m2, toggleValue);
                        }
                    }
                }
                AutofillValueHolder previousValue;
                if (cpo != null) {
                    previousValue = (AutofillValueHolder) cpo.props.get(SemanticsProperties.contentValue);
                } else {
                    previousValue = null;
                }
                AutofillValueHolder currentValue;
                if (o != null) {
                    currentValue = (AutofillValueHolder) o.props.get(SemanticsProperties.contentValue);
                } else {
                    currentValue = null;
                }
                // Content values are compared with equals and, unlike text and toggle, a change is
                // sent for any data type other than none.
                if (!Intrinsics.areEqual(previousValue, currentValue)) {
                    if (previousValue == null) {
                        l.notifyVisibility(xa, m2, true);
                    } else if (currentValue == null) {
                        l.notifyVisibility(xa, m2, false);
                    } else {
                        AutofillValue a2 = currentValue.value;
                        l.getAutofillManager().notifyValueChanged(xa, m2, a2);
                    }
                }
            }
            // Runs for every listener, including when the data type is none; only a flip in
            // whether the autofillable key is present changes displayedIds, so add or remove runs
            // once per transition.
            boolean wasAutofillable = cpo != null && cpo.props.contains(SemanticsProperties.autofillable);
            boolean isAutofillable = o != null && o.props.contains(SemanticsProperties.autofillable);
            if (wasAutofillable != isAutofillable) {
                MutableIntSet r = listener.displayedIds;
                if (isAutofillable) {
                    r.add(m2);
                } else {
                    r.remove(m2);
                }
            }
        }
    }
}
