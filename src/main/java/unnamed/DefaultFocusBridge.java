package unnamed;

/**
 * The compose host's input mode as the window callback reads it: read() gives 1 while the host is
 * used by touch and 2 while it is driven by keys; host holds the view that takes the focus.
 */
public final class DefaultFocusBridge implements BridgeSource {
    public final HostViewContext host;
    public int inputMode = 1;

    public DefaultFocusBridge(HostViewContext host) {
        this.host = host;
    }

    @Override
    public final int read() {
        // The host's own input mode, once its composition made one.
        InputModeManager manager = this.host.view instanceof ComposeHostBase ? ((ComposeHostBase) this.host.view).inputModeManager : null;
        return manager != null ? manager.getInputMode() : this.inputMode;
    }
}
