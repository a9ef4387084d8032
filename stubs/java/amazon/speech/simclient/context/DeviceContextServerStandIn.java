package amazon.speech.simclient.context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the SIM's device context service (bound by ContextClient through
 * amazon.speech.simclient.context.BIND): keeps each context value set by namespace and name, and
 * names the contexts it holds. The calls the contract declares without arguments, and queryContext,
 * do nothing here.
 */
public class DeviceContextServerStandIn extends IDeviceContextContract.Stub {
    private final Map<String, String> mValues = new LinkedHashMap<>();

    public synchronized String getValue(final String namespace, final String name) {
        return mValues.get(namespace + "." + name);
    }

    @Override
    public synchronized void setContextValue(final String namespace, final String name, final String value,
            final boolean isStatic) {
        mValues.put(namespace + "." + name, value);
    }

    @Override
    public synchronized List<String> getContextNames() {
        return new ArrayList<>(mValues.keySet());
    }

    @Override
    public void addContext() {
    }

    @Override
    public void addContextWithExtras() {
    }

    @Override
    public void clearContexts() {
    }

    @Override
    public void deleteContext() {
    }

    @Override
    public void listContextKeys() {
    }

    @Override
    public void queryContext(final DeviceContextQueryType queryType, final IDeviceContextQueryCallback callback) {
    }

    @Override
    public void removeContext() {
    }

    @Override
    public void unregisterListener() {
    }

    @Override
    public void updateContext() {
    }
}
