package amazon.speech.simclient.metrics.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Saves the first recorded timestamp for each event-type
 */
public class TimestampsHolder {
    /**
     * Keys are compared with equals and hashCode. Nothing here is synchronized.
     */
    private Map<Object,Long> mMap;

    public TimestampsHolder() {
        mMap = new HashMap<Object,Long>();
    }

    /**
     * @return recorded timestamp of the given event, or -1 if event is unknown
     */
    public Long get(Object eventType) {
        // -1 stands for "not recorded". Callers cannot tell it apart from a timestamp that was
        // actually stored as -1.
        return hasKey(eventType) ? mMap.get(eventType) : -1L;
    }

    public boolean hasKey(Object eventType) {
        return mMap.containsKey(eventType);
    };

    /**
     * Record current time as event time if none is recorded yet
     * @return true if there were no previous timestamp for this event, false otherwise
     */
    public boolean setTime(Object eventType){
        return setTime(eventType,System.currentTimeMillis());
    }

    /**
     * Record the given time as event time if none is recorded yet
     * @return true if there were no previous timestamp for this event, false otherwise
     */
    public boolean setTime(Object eventType,long previousTime){
        // First write wins: later calls for the same event never overwrite the stored time.
        if(hasKey(eventType)){
            return false;
        }
        mMap.put(eventType,previousTime);
        return true;
    }
}
