/*
 * One candidate carousel layout of small, medium and large items, with its score. The constructor
 * clamps the small size, calls adjustSizes to fit the counts into availableSpace, and then
 * computeCost compares the fitted large size with the requested one. findBestArrangement builds
 * one candidate for each combination of counts and keeps the cheapest. All sizes use the same
 * length unit as availableSpace.
 */
package unnamed;

public final class CarouselArrangement {
    /**
     * Fixed at construction; it is Float.MAX_VALUE for an arrangement that fails isValid.
     */
    public final float cost;
    public final int largeCount;
    public float largeSize;
    public int mediumCount;
    public float mediumSize;
    /**
     * 1-based creation order from findBestArrangement, used as a cost multiplier so later
     * candidates pay more for the same deviation.
     */
    public final int priority;
    public int smallCount;
    public float smallSize;

    public CarouselArrangement(int priority, float targetSmallSize, float smallSizeMin, float smallSizeMax, int smallCount, float mediumSize, int mediumCount, float largeSizeMin, int largeCount, float availableSpace) {
        this.priority = priority;
        this.smallSize = RangeMath.clamp(targetSmallSize, smallSizeMin, smallSizeMax);
        this.smallCount = smallCount;
        this.mediumSize = mediumSize;
        this.mediumCount = mediumCount;
        this.largeSize = largeSizeMin;
        this.largeCount = largeCount;
        adjustSizes(availableSpace, smallSizeMin, smallSizeMax, largeSizeMin);
        // Must follow adjustSizes, because the cost reads the fitted largeSize.
        this.cost = computeCost(largeSizeMin);
    }

    /**
     * Example: target 120, fitted 110 and priority 3 give a cost of 30; an exact fit costs 0
     * whatever the priority.
     */
    public final float computeCost(float largeSize) {
        if (!isValid()) {
            return Float.MAX_VALUE;
        }
        return Math.abs(largeSize - this.largeSize) * priority;
    }

    /**
     * Solves for the large size when mediums are the average of small and large. With n small, m
     * medium and k large items, L = (space − S(n + m/2)) / (k + m/2). Example: space 100, one
     * small of 10, one medium and two larges give 85 / 2.5 = 34, a medium of 22 and a total of
     * 100.
     */
    public final float computeItemSize(float availableSpace, int count, float estimatedItemSize, int nonFullyVisibleCount, int fullyVisibleCount) {
        float halfNonFullyVisible = nonFullyVisibleCount / 2.0F;
        return (availableSpace - (count + halfNonFullyVisible) * (count <= 0 ? 0.0F : estimatedItemSize)) / (fullyVisibleCount + halfNonFullyVisible);
    }

    /**
     * Sizes must strictly decrease from large to small for the counts present; with no large or no
     * small item, every arrangement passes.
     */
    public final boolean isValid() {
        int largeCount = this.largeCount;
        boolean z = false;
        if (largeCount > 0 && smallCount > 0 && mediumCount > 0) {
            float largeSize = this.largeSize;
            float mediumSize = this.mediumSize;
            return largeSize > mediumSize && mediumSize > smallSize ? true : z;
        }
        if (largeCount > 0 && smallCount > 0) {
            return this.largeSize > smallSize ? true : z;
        }
        return true;
    }

    /**
     * Large counts form the outer loop and small counts the inner loop. Only a strictly lower cost
     * replaces the best, so ties keep the earlier candidate, and a zero cost returns at once. The
     * result is null when any count array is empty.
     */
    public static CarouselArrangement findBestArrangement(float availableSpace, float targetSmallSize, float smallSizeMin, float smallSizeMax, int[] smallCounts, float mediumItemSize, int[] mediumCounts, float largeItemSize, int[] largeCounts) {
        CarouselArrangement carouselArrangement = null;
        int counter = 1;
        for (int largeCount : largeCounts) {
            for (int mediumCount : mediumCounts) {
                for (int smallCount : smallCounts) {
                    CarouselArrangement candidate = new CarouselArrangement(counter, targetSmallSize, smallSizeMin, smallSizeMax, smallCount, mediumItemSize, mediumCount, largeItemSize, largeCount, availableSpace);
                    if (carouselArrangement == null || candidate.cost < carouselArrangement.cost) {
                        if (candidate.cost == 0.0F) {
                            return candidate;
                        }
                        carouselArrangement = candidate;
                    }
                    counter++;
                }
            }
        }
        return carouselArrangement;
    }

    /**
     * First spreads the length gap over the small items within their range. Next it derives the
     * large size from computeItemSize and the medium size as the average of small and large.
     * Finally it shifts up to 10% of the total medium length between medium and large to pull
     * large toward largeSizeMin, keeping the total length unchanged.
     */
    public final void adjustSizes(float availableSpace, float smallSizeMin, float smallSizeMax, float largeSizeMin) {
        float delta = availableSpace - computeTotalLength();
        int smallCount = this.smallCount;
        if (smallCount > 0 && delta > 0.0F) {
            float smallSize = this.smallSize;
            // Example: delta 12 with two smalls of 10 and a maximum of 14 grows each small by
            // min(6, 4), giving 14.
            this.smallSize = smallSize + Math.min(delta / smallCount, smallSizeMax - smallSize);
        } else if (smallCount > 0 && delta < 0.0F) {
            float smallSize = this.smallSize;
            this.smallSize = smallSize + Math.max(delta / smallCount, smallSizeMin - smallSize);
        }
        int currentSmallCount = this.smallCount;
        float resolvedSmallSize;
        // With no small items the small size is zeroed, so it adds no length and pulls the medium
        // average down to half the large size.
        if (currentSmallCount > 0) {
            resolvedSmallSize = this.smallSize;
        } else {
            resolvedSmallSize = 0.0F;
        }
        this.smallSize = resolvedSmallSize;
        float itemSize = computeItemSize(availableSpace, currentSmallCount, resolvedSmallSize, this.mediumCount, largeCount);
        this.largeSize = itemSize;
        float medium = mediumSize = (this.smallSize + itemSize) / 2.0F;
        int mediumCount = this.mediumCount;
        if (mediumCount > 0 && itemSize != largeSizeMin) {
            // Example continuing from 34: a target of 40 with two larges asks for 12, capped at 22
            // × 0.1 × 1 = 2.2, so medium becomes 19.8, large becomes 35.1, and the total stays
            // 100.
            float targetAdjustment = (largeSizeMin - itemSize) * largeCount;
            float adjustment = Math.min(Math.abs(targetAdjustment), medium * 0.1F * mediumCount);
            if (targetAdjustment > 0.0F) {
                mediumSize -= adjustment / this.mediumCount;
                this.largeSize += adjustment / largeCount;
            } else {
                mediumSize += adjustment / this.mediumCount;
                this.largeSize -= adjustment / largeCount;
            }
        }
    }

    public int getItemCount() {
        return smallCount + mediumCount + largeCount;
    }

    /**
     * adjustSizes compares this against availableSpace using the constructor's starting sizes.
     */
    public final float computeTotalLength() {
        return largeSize * largeCount + mediumSize * mediumCount + smallSize * smallCount;
    }

    @Override
    public String toString() {
        return "Arrangement [priority=" + priority + ", smallCount=" + smallCount + ", smallSize=" + smallSize + ", mediumCount=" + mediumCount
                + ", mediumSize=" + mediumSize + ", largeCount=" + largeCount + ", largeSize=" + largeSize + ", cost=" + cost + "]";
    }
}
