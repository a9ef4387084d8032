package amazon.speech.simclient.common;

import unnamed.Assert;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * {@link GenericMetadataHelper} is a class to use when passing generic metadata across Android components.
 */
public class GenericMetadataHelper implements Parcelable {

    
    //map of metadata keys with their values
    private final Map<String, String> mMetadataMap;

    
    /**
     * Initializes a new instance of the {@link GenericMetadataHelper} class.
     */
    public GenericMetadataHelper() {
        // ConcurrentHashMap rejects null keys and values with a NullPointerException. That is why
        // the setters and lookups below check for null before touching the map.
        mMetadataMap = new ConcurrentHashMap<>();
    }

    /**
     * Initializes a new instance of the {@link GenericMetadataHelper} class with a metadata map.
     *
     * @param metadataMap the map that holds metadata. 
     */
    public GenericMetadataHelper(final Map<String, String> metadataMap) {
        this();
        
        if (metadataMap != null) { 
            // The entries are copied, so later changes to the caller's map do not show here. A
            // null key or value inside the argument would still throw here.
            mMetadataMap.putAll(metadataMap);
        }
    }
    
    /**
     * Adds metadata key and value into the metadata map.
     *
     * @param key The metadata key
     * @param value The metadata value
     */
    public void addMetadata(final String key, final String value) {
        // Null or empty keys and values are reported and dropped. The map is left unchanged, and
        // the caller gets no return value to detect this.
        if (key == null || key.isEmpty()) {
            Assert.report("key is null or empty => " + key);
            return;
        }
        if (value == null || value.isEmpty()) {
            Assert.report("value is null or empty => " + value);
            return;
        }
        
        mMetadataMap.put(key, value);
    }
    
    /**
     * Determines whether a key exists in the metadata map.
     *
     * @param key metadata key.
     * @return A value indicating if the key exists.
     */
    public boolean containsName(final String key) {
        boolean result = false;

        if (key != null) {
            // Checked first because containsKey(null) would throw inside the ConcurrentHashMap.
            result = mMetadataMap.containsKey(key);
        } else {
            Assert.fail();
        }

        return result;
    }

    /*
     * {@inheritDoc}.
     */
    public int describeContents() {
        return 0;
    }


    /*
     * {@inheritDoc}.
     */
    public boolean equals(final Object o) {
        if (o == null || !(o instanceof GenericMetadataHelper)) {
             return false;
        }
        
        final GenericMetadataHelper other = (GenericMetadataHelper)o;
        // Equality depends only on the map contents, which keeps it consistent with hashCode().
        final boolean result = mMetadataMap.equals(other.mMetadataMap);
        return result;
    }


    /**
     * Gets the metadata map.
     *
     * @return the metadata map.
     */
    public Map<String, String> getMetadataMap() {
        // Returns the live map, not a copy. Writes through it skip the empty checks in
        // addMetadata, and createFromParcel relies on this to fill a new instance.
        return mMetadataMap;
    }

    /**
     * Gets the metadata value for specified key.
     *
     * @param key The metadata key
     * @return  The metadata value
     */
    public String getMetadataValue(final String key) {
        String result = null;

        if (key != null) {
            result = mMetadataMap.get(key);
        } else {
            Assert.fail();
        }

        return result;
    }

    /*
     * {@inheritDoc}.
     */
    public int hashCode() {
        return mMetadataMap.hashCode();
    }

    /**
     * Determines whether the metadata map is empty.
     * @return A value indicating whether the metadata map is empty.
     */
    public boolean isEmpty() {
        return mMetadataMap.isEmpty();
    }

    // region Parcelable Implementation


    /*
     * {@inheritDoc}.
     */
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeMap(mMetadataMap);
    }

    /**
     * Static interface that allows the allocation of one instance or an array of instances of this class
     * in a parcel.
     */
    public static final Creator<GenericMetadataHelper> CREATOR = new Creator<GenericMetadataHelper>() {

        @Override
        public GenericMetadataHelper createFromParcel(Parcel in) {
            final GenericMetadataHelper genericMetadataHelper = new GenericMetadataHelper();
            // Fills the new instance's map in place. A null key or value in the parcel would
            // throw, because the map does not accept nulls.
            in.readMap(genericMetadataHelper.getMetadataMap(), String.class.getClassLoader());
            return genericMetadataHelper;
        }

        @Override
        public GenericMetadataHelper[] newArray(int size) {
            return new GenericMetadataHelper[size];
        }
    };

    // endregion Parcelable Implementation
}
