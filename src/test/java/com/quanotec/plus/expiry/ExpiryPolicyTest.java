/*
 * Tests how ExpiryPolicy reads expiry strings into epoch milliseconds, with -1 for values it
 * cannot use. Also tests how it judges a reminder due, counts the days left and words its
 * messages.
 */
package com.quanotec.plus.expiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Instant;

import org.junit.Test;

public class ExpiryPolicyTest {

    private static long at(String instant) {
        return Instant.parse(instant).toEpochMilli();
    }

    @Test
    public void parseTakesEpochSecondsOrMillisAndTheDateTimeForms() {
        // 1700000000 is taken as seconds and scaled by 1000, while 1700000000123 is already
        // milliseconds.
        assertEquals(1_700_000_000_000L, ExpiryPolicy.parse("1700000000"));
        assertEquals(1_700_000_000_123L, ExpiryPolicy.parse("1700000000123"));
        assertEquals(1_700_000_000_000L, ExpiryPolicy.parse("١٧٠٠٠٠٠٠٠٠"));
        // Zero, null and text with no date all give -1, and due(-1, now) is false in the test
        // below.
        assertEquals(-1, ExpiryPolicy.parse("0"));
        assertEquals(-1, ExpiryPolicy.parse(null));
        assertEquals(-1, ExpiryPolicy.parse("soon"));
        assertEquals(at("2024-01-02T03:04:05Z"), ExpiryPolicy.parse("2024-01-02T03:04:05Z"));
        // The +03:00 offset is taken off, so 03:04:05.123 becomes 00:04:05.123 UTC with the
        // milliseconds kept.
        assertEquals(at("2024-01-02T00:04:05.123Z"), ExpiryPolicy.parse("2024-01-02T03:04:05.123+03:00"));
        assertEquals(at("2024-01-02T03:04:05Z"), ExpiryPolicy.parse("2024-01-02T03:04:05"));
        // Without an offset in the value the subscription's zone applies, named or as an offset.
        assertEquals(at("2024-01-02T00:04:05Z"), ExpiryPolicy.parse("2024-01-02 03:04:05", "Asia/Riyadh"));
        // An offset of -02:00 adds two hours, giving 05:04:05 UTC.
        assertEquals(at("2024-01-02T05:04:05Z"), ExpiryPolicy.parse("2024-01-02 03:04:05", "-02:00"));
        assertEquals(at("2024-01-02T03:04:05Z"), ExpiryPolicy.parse("2024-01-02T03:04:05Z", "Asia/Riyadh"));
    }

    @Test
    public void dateOnlyValuesEndAtTheNextMidnightOfTheZone() {
        assertEquals(at("2024-01-03T00:00:00Z"), ExpiryPolicy.parse("2024-01-02"));
        // The slash and dash forms put the day first, so 02/01/2024 is 2 January.
        assertEquals(at("2024-01-03T00:00:00Z"), ExpiryPolicy.parse("02/01/2024"));
        assertEquals(at("2024-01-03T00:00:00Z"), ExpiryPolicy.parse("02-01-2024"));
        // The end is the midnight that opens 3 January at +03:00, which is 21:00 UTC on 2 January.
        assertEquals(at("2024-01-02T21:00:00Z"), ExpiryPolicy.parse("2024-01-02", "+03:00"));
        assertEquals(-1, ExpiryPolicy.parse("2024-02-30"));
    }

    @Test
    public void dueOnlyBeforeExpiryAndWithinFiveDays() {
        long now = at("2024-01-01T00:00:00Z");
        // due holds when expiry minus now is above 0 and at most WINDOW; WINDOW plus 1 ms, exactly
        // now and -1 are not due.
        assertTrue(ExpiryPolicy.due(now + 1, now));
        assertTrue(ExpiryPolicy.due(now + ExpiryPolicy.WINDOW, now));
        assertFalse(ExpiryPolicy.due(now + ExpiryPolicy.WINDOW + 1, now));
        assertFalse(ExpiryPolicy.due(now, now));
        assertFalse(ExpiryPolicy.due(-1, now));
    }

    @Test
    public void daysRoundUpAndTheMessagesFollowThem() {
        long now = at("2024-01-01T00:00:00Z");
        // Days round up: 1 ms and exactly one DAY both give 1, and one DAY plus 1 ms gives 2.
        assertEquals(1, ExpiryPolicy.days(now + 1, now));
        assertEquals(1, ExpiryPolicy.days(now + ExpiryPolicy.DAY, now));
        assertEquals(2, ExpiryPolicy.days(now + ExpiryPolicy.DAY + 1, now));
        assertEquals(5, ExpiryPolicy.days(now + ExpiryPolicy.WINDOW, now));
        assertTrue(ExpiryPolicy.english(now + 1, now).startsWith("Your subscription expires within 24 hours."));
        assertTrue(ExpiryPolicy.arabic(now + ExpiryPolicy.DAY + 1, now).startsWith("سينتهي اشتراكك خلال يومين."));
    }
}
