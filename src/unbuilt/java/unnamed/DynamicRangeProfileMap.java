/*
 * Two-way lookup between long profile IDs and DynamicRangeGroup values, filled once by the static
 * block. IDs 1, 2, 4 and 8 each map to a group of their own, while four further IDs share
 * GROUP_LOW and four share GROUP_HIGH. findSupportedId walks a group's ID list and returns the
 * first ID that the given DynamicRangeProfiles reports as supported.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class DynamicRangeProfileMap {
    public static final Map<Long, DynamicRangeGroup> PROFILE_BY_ID = new HashMap<>();
    public static final Map<DynamicRangeGroup, List<Long>> IDS_BY_PROFILE = new HashMap<>();

    static {
        Long profile1 = 1L;
        DynamicRangeGroup group1 = DynamicRangeGroup.GROUP_1;
        PROFILE_BY_ID.put(profile1, group1);
        IDS_BY_PROFILE.put(group1, Collections.singletonList(profile1));
        Long profile2 = 2L;
        PROFILE_BY_ID.put(profile2, DynamicRangeGroup.GROUP_2);
        IDS_BY_PROFILE.put(PROFILE_BY_ID.get(profile2), Collections.singletonList(profile2));
        Long profile3 = 4L;
        DynamicRangeGroup group3 = DynamicRangeGroup.GROUP_4;
        PROFILE_BY_ID.put(profile3, group3);
        IDS_BY_PROFILE.put(group3, Collections.singletonList(profile3));
        Long profile4 = 8L;
        DynamicRangeGroup group4 = DynamicRangeGroup.GROUP_8;
        PROFILE_BY_ID.put(profile4, group4);
        IDS_BY_PROFILE.put(group4, Collections.singletonList(profile4));
        // List order sets the search order in findSupportedId: for GROUP_LOW, 64 is tried before
        // 128, 16 and 32.
        List<Long> lowIds = Arrays.asList(new Long[]{64L, 128L, 16L, 32L});
        for (Long id : lowIds) {
            PROFILE_BY_ID.put(id, DynamicRangeGroup.GROUP_LOW);
        }
        IDS_BY_PROFILE.put(DynamicRangeGroup.GROUP_LOW, lowIds);
        List<Long> highIds = Arrays.asList(new Long[]{1024L, 2048L, 256L, 512L});
        for (Long id : highIds) {
            PROFILE_BY_ID.put(id, DynamicRangeGroup.GROUP_HIGH);
        }
        IDS_BY_PROFILE.put(DynamicRangeGroup.GROUP_HIGH, highIds);
    }

    /**
     * Returns null when the group has no entry or when none of its IDs is supported.
     */
    public static Long findSupportedId(DynamicRangeGroup group, DynamicRangeProfiles dynamicRangeProfiles) {
        List<Long> list = IDS_BY_PROFILE.get(group);
        if (list != null) {
            Set<Long> supportedProfiles = dynamicRangeProfiles.getSupportedProfiles();
            for (Long id : list) {
                if (supportedProfiles.contains(id)) {
                    return id;
                }
            }
        }
        return null;
    }

    /**
     * Returns null for any ID not registered in the static block.
     */
    public static DynamicRangeGroup getProfile(long l) {
        return PROFILE_BY_ID.get(l);
    }
}
