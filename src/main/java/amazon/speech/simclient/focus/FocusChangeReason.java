package amazon.speech.simclient.focus;

/**
 * Why focus changed, as IFocusChangedCallback receives it over binder: the reason string is parsed
 * with valueOf, and a name that is not a constant here is logged as unknown.
 */
public enum FocusChangeReason {
}
