package com.amazon.minerva.client.thirdparty.metric;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Class which represents a list of metrics for a single aggregated data point. In this implementation, values contains
 * the metric values, and counts[i] is the number of occurrences of value[i].
 */
public class AggregatedDouble {

    private List<Double> mValues;
    private List<Double> mCounts;

    public AggregatedDouble(List<Double> values, List<Double> counts) {
        Objects.requireNonNull(values, "Values array cannot be null");
        Objects.requireNonNull(counts, "Counts array cannot be null");
        if (values.isEmpty() || counts.isEmpty()) {
            throw new IllegalArgumentException("Values and Counts cannot be empty!");
        }
        if (values.size() != counts.size()) {
            throw new IllegalArgumentException("Values and Counts must be the same length");
        }
        // The lists are stored as given, not copied, so later changes by the caller show up here.
        mValues = values;
        mCounts = counts;
    }

    public List<Double> getValues() {
        return mValues;
    }

    public List<Double> getCounts() {
        return mCounts;
    }

    /**
     * Helper function to turn an AggregatedDouble string into an AggregatedDouble
     */
    public static AggregatedDouble parseAggregatedDouble(String value) {
        List<Double> dist = new ArrayList<>();
        List<Double> bins = new ArrayList<>();
        String[] vals = value.split(";");
        // Expects the toString form "values:1.0,2.0;counts:3.0,1.0". The label before ':' is
        // ignored. A missing ';' or ':' throws ArrayIndexOutOfBoundsException, and an empty or
        // non-numeric item throws NumberFormatException.
        String[] arr2 = vals[0].split(":")[1].split(",");
        for (int i = 0; i < arr2.length; i++) {
            dist.add(Double.parseDouble(arr2[i]));
        }
        arr2 = vals[1].split(":")[1].split(",");
        for (int i = 0; i < arr2.length; i++) {
            bins.add(Double.parseDouble(arr2[i]));
        }
        // The constructor rejects lists of different lengths.
        return new AggregatedDouble(dist, bins);

    }

    /**
     * Returns true if values or counts are null or empty.
     * @return true if instance contains empty list of values or counts.
     */
    public boolean isEmpty() {
        return mValues == null || mCounts == null || mValues.isEmpty() || mCounts.isEmpty();
    }

    /**
     * Overriding toString such that String.valueOf() returns expected results for AggregatedDouble
     */
    @Override
    public String toString() {
        // Writes the exact format that parseAggregatedDouble reads back.
        StringBuilder str = new StringBuilder();
        str.append("values").append(":");
        for (int i = 0; i < mValues.size(); i++) {
            str.append(mValues.get(i));
            if (i != mValues.size() - 1) {
                str.append(",");
            }
        }
        str.append(";");
        str.append("counts").append(":");
        for (int i = 0; i < mCounts.size(); i++) {
            str.append(mCounts.get(i));
            if (i != mCounts.size() - 1) {
                str.append(",");
            }
        }
        return str.toString();
    }

    /**
     * In Java, we assume 8 bytes for each double so:
     * values:(8*N),counts:(8*M);
     * Any overhead here or not incorporated in the above N,M can be added to the 20 below.
     */
    public int getSizeInBytes() {
        // Counts N*8 + M*8 bytes for the numbers, N-1 and M-1 commas, one ';' and 20 bytes of
        // overhead. With 2 values and 2 counts that gives 16+16+1+1+1+20 = 55.
        return (mValues.size()*8) + (mCounts.size()*8) + (mValues.size()-1) + (mCounts.size()-1) + 1 + 20;
    }
}
