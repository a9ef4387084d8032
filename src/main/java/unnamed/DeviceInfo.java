/*
 * A mutable value record for one device: its name, endpoint JSON, flags for current device,
 * selectable and group, its type, icon, status and now-playing text. equals, hashCode and toString
 * each cover all nine fields in the same order, so a new field has to be added to all three to
 * keep them consistent.
 */
package unnamed;

public final class DeviceInfo {
    public String name;
    public String endpointJson;
    public boolean isThisDevice;
    public boolean selectable;
    public boolean group;
    public String deviceType;
    public ErrorCode icon;
    public DeviceStatus state;
    public String nowPlaying;

    /**
     * Fields are compared in declaration order, and the first mismatch returns false. The String
     * fields on this side are dereferenced directly, so a null name, endpointJson, deviceType or
     * nowPlaying throws NullPointerException. Enum fields are compared by identity.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeviceInfo)) {
            return false;
        } else {
            DeviceInfo device = (DeviceInfo)other;
            if (!this.name.equals(device.name)) {
                return false;
            } else if (!this.endpointJson.equals(device.endpointJson)) {
                return false;
            } else if (this.isThisDevice != device.isThisDevice) {
                return false;
            } else if (this.selectable != device.selectable) {
                return false;
            } else if (this.group != device.group) {
                return false;
            } else if (!this.deviceType.equals(device.deviceType)) {
                return false;
            } else if (this.icon != device.icon) {
                return false;
            } else if (this.state != device.state) {
                return false;
            } else {
                return this.nowPlaying.equals(device.nowPlaying);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals compares them, passing the running value
        // and the multiplier 31 through the helpers. icon, state and nowPlaying are then folded
        // inline as (fieldHash + previous) * 31, with the nowPlaying hash added last and not
        // multiplied.
        int hash = UniffiHelpers.hashString(CommonUtils.hashBoolean(CommonUtils.hashBoolean(CommonUtils.hashBoolean(
                UniffiHelpers.hashString(this.name.hashCode() * 31, 31, this.endpointJson), 31, this.isThisDevice), 31,
                this.selectable), 31, this.group), 31, this.deviceType);
        int withIcon = (this.icon.hashCode() + hash) * 31;
        int withState = (this.state.hashCode() + withIcon) * 31;
        return this.nowPlaying.hashCode() + withState;
    }

    @Override
    public final String toString() {
        String name = this.name;
        String endpointJson = this.endpointJson;
        boolean isThisDevice = this.isThisDevice;
        boolean selectable = this.selectable;
        boolean group = this.group;
        String deviceType = this.deviceType;
        ErrorCode icon = this.icon;
        DeviceStatus state = this.state;
        String nowPlaying = this.nowPlaying;
        // The output takes the form Device(name=..., endpointJson=..., ..., nowPlaying=...), with
        // the enum fields printed through their own toString.
        StringBuilder builder = UniffiHelpers.newConcatBuilder("Device(name=", name, ", endpointJson=", endpointJson, ", isThisDevice=");
        CommonUtils.appendBooleans(builder, isThisDevice, ", selectable=", selectable, ", group=");
        return UniffiHelpers.appendTwoStrings(builder.append(group).append(", deviceType=").append(deviceType).append(", icon=").append(icon).append(", state=").append(state).append(", nowPlaying="), nowPlaying, ")");
    }
}
