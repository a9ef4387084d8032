/*
 * Mutable state bag: the no-argument constructor enables it with empty list and map defaults,
 * while the int constructor leaves every field false or null.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public final class StateHolder4 {
    public Object defaultValue;
    public boolean enabled;
    public Object fallback;
    public Object other;
    public Object extra;
    public Object value;
    
    public StateHolder4() {
        this.enabled = true;
        Object mode = ImmutableList.of();
        this.fallback = ImmutableList.of();
        this.defaultValue = ImmutableMap.of();
    }
    
    public StateHolder4(final int i) {
    }
}
