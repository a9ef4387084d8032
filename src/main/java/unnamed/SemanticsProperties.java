package unnamed;

/**
 * The semantics property keys nodes describe themselves with, for accessibility and autofill.
 */
public abstract class SemanticsProperties {
    public static final AccessibilityKey contentDescription = new AccessibilityKey("ContentDescription");
    public static final AccessibilityKey stateDescription = new AccessibilityKey("StateDescription");
    public static final AccessibilityKey progressRange = new AccessibilityKey("ProgressBarRangeInfo");
    public static final AccessibilityKey role = new AccessibilityKey("Role");
    public static final AccessibilityKey paneTitle = new AccessibilityKey("PaneTitle");
    public static final AccessibilityKey liveRegion = new AccessibilityKey("LiveRegion");
    public static final AccessibilityKey selected = new AccessibilityKey("Selected");
    public static final AccessibilityKey toggleState = new AccessibilityKey("ToggleableState");
    public static final AccessibilityKey text = new AccessibilityKey("Text");
    public static final AccessibilityKey editableText = new AccessibilityKey("EditableText");
    public static final AccessibilityKey horizontalScrollRange = new AccessibilityKey("HorizontalScrollAxisRange");
    public static final AccessibilityKey verticalScrollRange = new AccessibilityKey("VerticalScrollAxisRange");
    public static final AccessibilityKey hiddenFlag = new AccessibilityKey("HideFromAccessibility");
    public static final AccessibilityKey invisibleFlag = new AccessibilityKey("InvisibleToUser");
    public static final AccessibilityKey disabled = new AccessibilityKey("Disabled");
    public static final AccessibilityKey excludedMarker = new AccessibilityKey("ExcludeFromSelection");
    public static final AccessibilityKey inputText = new AccessibilityKey("InputText");
    public static final AccessibilityKey contentDataType = new AccessibilityKey("ContentDataType");
    public static final AccessibilityKey contentValue = new AccessibilityKey("ContentValue");
    public static final AccessibilityKey autofillable = new AccessibilityKey("Autofillable");
    /** The shape a node clips its content to. */
    public static final AccessibilityKey shape = new AccessibilityKey("Shape");
    /** The actions that set a text field's text, by the user or by autofill. */
    public static final AccessibilityKey setText = new AccessibilityKey("SetText");
    public static final AccessibilityKey onAutofillText = new AccessibilityKey("OnAutofillText");
    /** The action that shows a translation in place of a node's text (label and block). */
    public static final AccessibilityKey setTextSubstitution = new AccessibilityKey("SetTextSubstitution");
    /** The click action; a node that has one gets at least the minimum touch target. */
    public static final AccessibilityKey onClick = new AccessibilityKey("OnClick");
    /** The long-click action: its label and the block it runs. */
    public static final AccessibilityKey onLongClick = new AccessibilityKey("OnLongClick");
}
