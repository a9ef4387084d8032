/*
 * Builds a TimeSequenceBuilderModule whose two sinks append to the submitted and observed lists,
 * plus a JsonUtil and an EntryReact converter. Each test passes a JSON entry string to submitEntry
 * along with a Results promise, then checks the promise and what reached the lists.
 */
package com.amazon.audiohome.tsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.amazon.audiohome.ReactTestApplication;
import com.amazon.audiohome.Results;
import com.amazon.audiohome.react.utils.JsonUtil;
import com.amazon.audiohome.tsb.types.EntryReact;
import com.amazon.timesequencebuilder.api.TimeSequenceEntry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ReactTestApplication.class)
public class TimeSequenceBuilderModuleTest {
    /**
     * Fields are per instance and JUnit makes a fresh instance for each test, so both lists start
     * empty in every test.
     */
    private final List<TimeSequenceEntry> submitted = new ArrayList<>();
    private final List<EntryReact> observed = new ArrayList<>();
    private final TimeSequenceBuilderModule module = new TimeSequenceBuilderModule(
            ((ReactTestApplication) RuntimeEnvironment.getApplication()).reactContext(),
            submitted::add, observed::add, new JsonUtil(), new EntryReact.Converter());

    @Test
    public void anInstanceEntryFromJavaScriptIsSubmittedThenObserved() throws Exception {
        Results results = new Results();
        // Timestamp 1700000000123.9 has a fraction; the later expectation of 1700000000123 shows
        // it is truncated, since rounding would give 1700000000124.
        module.submitEntry("{\"type\":\"INSTANCE\",\"segmentId\":\"s-1\",\"actor\":\"AudioHome\","
                + "\"timestamp\":1700000000123.9,\"name\":\"PlayRequested\",\"metadata\":{\"tile\":3,\"tab\":\"music\"}}",
                results.promise());
        // A successful submit leaves the promise's value null.
        assertNull(results.value());
        assertEquals("s-1", submitted.get(0).getSegmentId());
        assertEquals(1700000000123L, submitted.get(0).getTimestamp());
        assertEquals(3L, submitted.get(0).getMetadata().getLong("tile"));
        assertEquals("PlayRequested", observed.get(0).getName());
    }

    @Test
    public void anErrorEntryWithoutItsDescriptionIsRejectedAndNotSubmitted() throws Exception {
        Results results = new Results();
        // The ERROR entry carries recoverable but no description field, which the test name ties
        // to its rejection.
        module.submitEntry("{\"type\":\"ERROR\",\"segmentId\":\"s-1\",\"actor\":\"AudioHome\",\"timestamp\":1,"
                + "\"name\":\"PlaybackFailed\",\"recoverable\":true}", results.promise());
        results.error();
        assertEquals(0, submitted.size());
        assertEquals(0, observed.size());
    }
}
