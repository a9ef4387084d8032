/*
 * Value record of an id, a title and content, with field-by-field equality and hashing.
 */
package unnamed;

public final class Extension {
    
    public String id;
    
    public String title;
    
    public Lists content;
    
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if(!(obj instanceof Extension)) {
                return false;
            }
            
            Extension extension = (Extension) obj;
            // id, title and content must be non-null on this side, or equals throws
            // NullPointerException; a null field on the other side just gives false.
            if(!this.id.equals(extension.id) || !this.title.equals(extension.title) || !this.content.equals(extension.content)) {
                return false;
            }
            return true;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal records give equal hash
        // codes.
        return this.content.hashCode() + UniffiHelpers.hashCombineString(this.id.hashCode() * 31, 31, this.title);
    }
    
    @Override
    public String toString() {
        return "Extension(id=" + this.id + ", title=" + this.title + ", content=" + this.content + ")";
    }
    
}
