/*
 * Picks a carousel layout for a measured child. createItem derives small, medium and large sizes
 * along the scroll axis, searches candidate counts through
 * CarouselArrangement.findBestArrangement, trims the winner to the adapter's item count, and
 * passes the result to a.d. arrangementCount keeps the untrimmed winner's item count for
 * isItemVisible.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class CarouselArrangementStrategy extends CarouselStrategyBase {
    public static final int[] ONE_ITEM_PATTERN = {1};
    public static final int[] TWO_ITEM_PATTERN = {1, 0};
    /**
     * Stays 0 until createItem has run.
     */
    public int arrangementCount = 0;

    // Removes small items first, then medium items, until the arrangement does not exceed the item count.
    public boolean trimArrangement(CarouselArrangement arrangement, int itemSizeCount) {
        // Returns true only when there is a surplus and a small item, or a second medium item, can
        // be removed. Large counts are never reduced. Example: 1 small, 1 medium and 3 large
        // against 4 items drops the small and returns true.
        int surplus = arrangement.getItemCount() - itemSizeCount;
        boolean z = surplus > 0 && (arrangement.smallCount > 0 || arrangement.mediumCount > 1);
        for (; surplus > 0; surplus--) {
            int smallCount = arrangement.smallCount;
            if (smallCount > 0) {
                smallCount--;
                arrangement.smallCount = smallCount;
            } else {
                int mediumCount = arrangement.mediumCount;
                if (mediumCount > 1) {
                    mediumCount--;
                    arrangement.mediumCount = mediumCount;
                }
            }
        }
        return z;
    }

    @Override
    public com.google.android.material.carousel.b createItem(CarouselInfo carouselInfo, View child) {
        // Space, margins and measured size are all read along the scroll axis: height and
        // top/bottom margins unless the carousel is horizontal.
        float availableSpace = carouselInfo.getVerticalSize();
        if (carouselInfo.isHorizontal()) {
            availableSpace = carouselInfo.getHorizontalSize();
        }
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.q) child.getLayoutParams();
        float childMargins = layoutParams.topMargin + layoutParams.bottomMargin;
        float measuredSize = child.getMeasuredHeight();
        if (carouselInfo.isHorizontal()) {
            childMargins = layoutParams.leftMargin + layoutParams.rightMargin;
            measuredSize = child.getMeasuredWidth();
        }
        // All sizes include the child's margins; smallSizeMax is raised to smallSizeMin when it is
        // lower, and the large size never exceeds the available space.
        float smallSizeMin = getSmallSizeMin() + childMargins;
        float smallSizeMax = Math.max(getSmallSizeMax() + childMargins, smallSizeMin);
        float largeSize = Math.min(measuredSize + childMargins, availableSpace);
        // The target small size is a third of the measured size plus margins, clamped to the small
        // range; the medium size is midway between large and small.
        float smallSize = RangeMath.clamp(measuredSize / 3.0F + childMargins, smallSizeMin, smallSizeMax);
        float mediumSize = (largeSize + smallSize) / 2.0F;
        int[] smallCounts = ONE_ITEM_PATTERN;
        int i = 0;
        // Small items are left out of the candidates when two minimum-size smalls would not fit.
        if (availableSpace < 2.0F * smallSizeMin) {
            smallCounts = new int[]{0};
        }
        int[] mediumCounts = TWO_ITEM_PATTERN;
        if (carouselInfo.getLayoutDirection() == 1) {
            smallCounts = CarouselStrategyBase.doubleCounts(smallCounts);
            mediumCounts = CarouselStrategyBase.doubleCounts(mediumCounts);
        }
        // Candidate large counts run from ceil(space / large) down to a floor estimate that
        // reserves room for medium and small items, and never go below 1. Example: space 1000 and
        // large 300 give a maximum of 4; with a floor of 2 the list is {4, 3, 2}.
        int minLargeCount = (int) Math.max(1.0,
                Math.floor((availableSpace - com.google.android.material.carousel.a.i(mediumCounts) * mediumSize
                - com.google.android.material.carousel.a.i(smallCounts) * smallSizeMax) / largeSize));
        int maxLargeCount = (int) Math.ceil(availableSpace / largeSize);
        int largeCountOptions = maxLargeCount - minLargeCount + 1;
        int[] largeCounts = new int[largeCountOptions];
        for (; i < largeCountOptions; i++) {
            largeCounts[i] = maxLargeCount - i;
        }
        CarouselArrangement bestArrangement = CarouselArrangement.findBestArrangement(availableSpace, smallSize, smallSizeMin, smallSizeMax, smallCounts, mediumSize, mediumCounts, largeSize, largeCounts);
        arrangementCount = bestArrangement.getItemCount();
        // If trimming removed items, the search reruns with only the trimmed counts so the sizes
        // are refitted to them.
        CarouselArrangement carouselArrangement = trimArrangement(bestArrangement, carouselInfo.getItemCount())
                ? CarouselArrangement.findBestArrangement(availableSpace, smallSize, smallSizeMin, smallSizeMax, new int[]{bestArrangement.smallCount}, mediumSize, new int[]{bestArrangement.mediumCount}, largeSize, new int[]{bestArrangement.largeCount})
                : bestArrangement;
        return com.google.android.material.carousel.a.d(child.getContext(), childMargins, availableSpace, carouselArrangement, carouselInfo.getLayoutDirection());
    }

    @Override
    public boolean isItemVisible(CarouselInfo carouselInfo, int itemPosition) {
        // True for positions below arrangementCount when the adapter holds at least that many
        // items, and for positions at or above it when the adapter holds fewer.
        return itemPosition < arrangementCount && carouselInfo.getItemCount() >= arrangementCount
                || itemPosition >= arrangementCount && carouselInfo.getItemCount() < arrangementCount;
    }
}
