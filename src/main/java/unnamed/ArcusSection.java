/*
 * Holds a configuration section's name, app config ID and default JSON, and provides string
 * formatting and value equality over those three fields.
 */
package unnamed;

public final class ArcusSection {
    public String sectionName;
    public String appConfigId;
    public String defaultJson;

    @Override
    public final String toString(){
        String name = this.sectionName;
        String configId = this.appConfigId;
        String json = this.defaultJson;
        StringBuilder builder = new StringBuilder("ArcusSection(name=");
        builder.append(name);
        builder.append(", appConfigId=");
        builder.append(configId);
        builder.append(", defaultJson=");
        builder.append(json);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ArcusSection)) {
            return false;
        } else {
            ArcusSection that = (ArcusSection)other;
            // Fields are compared in the order name, config ID, then JSON using String.equals, so
            // every field of this instance must be non-null; the first mismatch returns false.
            if (!this.sectionName.equals(that.sectionName)) {
                return false;
            } else if (!this.appConfigId.equals(that.appConfigId)) {
                return false;
            } else {
                return this.defaultJson.equals(that.defaultJson);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the same three fields that equals compares, so equal sections get equal hashes;
        // combineHash folds in the config ID, and the JSON hash is added last.
        int hash = UniffiHelpers.combineHash(this.sectionName.hashCode() * 31, 31, this.appConfigId);
        return this.defaultJson.hashCode() + hash;
    }
}
