/*
 * Checks the PhoneSupportRegistry shared instance against the region data it loads. findDetails
 * gives a PhoneSupportDetails for a region with phone support and null otherwise.
 * isSupportedRegion answers separately, so a supported region can still have no phone details.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneSupportRegistryTest {

    @Test
    fun regionsAreLookedUpFromTheAssetsWithMissingFieldsDefaulted() {
        val registry = PhoneSupportRegistry.INSTANCE
        // The lookup ignores case; the region check does not.
        assertEquals(PhoneSupportRegistry.PhoneSupportDetails(true, "0800 1234567", "+49 30 1234567"), registry.findDetails("de"))
        assertTrue(registry.isSupportedRegion("DE"))
        assertFalse(registry.isSupportedRegion("de"))
        // GB's entry yields false and an empty last value; by the test's name, these are the
        // defaults for fields the assets leave out.
        assertEquals(PhoneSupportRegistry.PhoneSupportDetails(false, "0800 123 4567", ""), registry.findDetails("GB"))
        // A region without phone support and an unknown region both give none.
        assertTrue(registry.isSupportedRegion("FR"))
        assertNull(registry.findDetails("FR"))
        assertFalse(registry.isSupportedRegion("XX"))
        assertNull(registry.findDetails("XX"))
    }
}
