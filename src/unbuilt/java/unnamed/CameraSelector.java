/*
 * Picks cameras by passing their info through an ordered set of CameraFilter objects built with
 * Builder. filter maps each CameraHandle to its info, runs applyFilters, and keeps the handles
 * whose info survived, in input order; select returns the first of these. getLensFacing reads the
 * facing from the LensFacingFilter entries and rejects conflicting values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class CameraSelector {
    public LinkedHashSet cameraFilters;

    public static final class Builder {
        public final LinkedHashSet filters;

        public Builder() {
            this.filters = new LinkedHashSet();
        }

        public Builder(LinkedHashSet linkedHashSet) {
            // Copies the given set, so a builder made from an existing selector can add filters
            // without changing that selector.
            this.filters = new LinkedHashSet(linkedHashSet);
        }

        public static Builder from(CameraSelector cameraSelector) {
            return new Builder(cameraSelector.getCameraFilters());
        }

        public Builder addCameraFilter(CameraFilter cameraFilter) {
            this.filters.add(cameraFilter);
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector(this.filters);
        }

        /**
         * Rejects -1. Each call adds another filter, so requesting two different facings later
         * makes getLensFacing throw.
         */
        public Builder requireLensFacing(int i) {
            Preconditions.checkArgument(i != -1, "The specified lens facing is invalid.");
            this.filters.add(new LensFacingFilter(i));
            return this;
        }
    }

    public static final CameraSelector DEFAULT_FRONT_CAMERA = new Builder().requireLensFacing(0).build();
    public static final CameraSelector DEFAULT_BACK_CAMERA = new Builder().requireLensFacing(1).build();

    public CameraSelector(LinkedHashSet linkedHashSet) {
        this.cameraFilters = linkedHashSet;
    }

    public LinkedHashSet filter(LinkedHashSet linkedHashSet) {
        List arrayList = new ArrayList();
        Iterator it = linkedHashSet.iterator();
        while (it.hasNext()) {
            arrayList.add(((CameraHandle) it.next()).getInfo());
        }
        List listApplyFilters = applyFilters(arrayList);
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        Iterator it2 = linkedHashSet.iterator();
        while (it2.hasNext()) {
            CameraHandle camera = (CameraHandle) it2.next();
            // contains relies on the info objects' equals, so two cameras with equal info are kept
            // or dropped together.
            if (listApplyFilters.contains(camera.getInfo())) {
                linkedHashSet2.add(camera);
            }
        }
        return linkedHashSet2;
    }

    public List applyFilters(List list) {
        List arrayList = new ArrayList(list);
        Iterator it = this.cameraFilters.iterator();
        while (it.hasNext()) {
            // Filters run in insertion order, and each receives an unmodifiable view of the
            // previous result, so later filters only see what earlier ones kept.
            arrayList = ((CameraFilter) it.next()).apply(Collections.unmodifiableList(arrayList));
        }
        // Drops anything a filter added that was not in the input, so the result is always a
        // subset of it; the filters' ordering is kept.
        arrayList.retainAll(list);
        return arrayList;
    }

    public LinkedHashSet getCameraFilters() {
        return this.cameraFilters;
    }

    public Integer getLensFacing() {
        Integer num = null;
        Iterator it = this.cameraFilters.iterator();
        while (it.hasNext()) {
            CameraFilter cameraFilter = (CameraFilter) it.next();
            if (cameraFilter instanceof LensFacingFilter) {
                Integer lensFacing = ((LensFacingFilter) cameraFilter).getLensFacing();
                // Example: filters for 1 and 1 return 1, filters for 0 and 1 throw, and with no
                // LensFacingFilter the result is null.
                if (num == null) {
                    num = lensFacing;
                } else if (!num.equals(lensFacing)) {
                    throw new IllegalStateException("Multiple conflicting lens facing requirements exist.");
                }
            }
        }
        return num;
    }

    public CameraHandle select(LinkedHashSet linkedHashSet) {
        Iterator it = filter(linkedHashSet).iterator();
        if (it.hasNext()) {
            return (CameraHandle) it.next();
        }
        // Reached when the candidate set is empty or every camera was removed by the filters.
        throw new IllegalArgumentException("No available camera can be found");
    }
}
