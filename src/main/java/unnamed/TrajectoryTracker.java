/*
 * Decides which incoming trajectory messages to accept and remembers the last accepted one. update
 * rejects a message equal to the last one and otherwise asks shouldIgnore. shouldIgnore keeps a
 * resync flag that starts true and is re-armed when the direction changes. While resyncing, only a
 * message that continues the previous one or moves the anchor is accepted, and acceptance clears
 * the flag. Outside resync, messages with a sharp turn of at least 50 degrees are rejected.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class TrajectoryTracker {
   public TrajectoryMessage lastTrajectory;
   /**
    * Starts true, so the first message after construction must pass the continuation or anchor
    * test.
    */
   public boolean resyncPending;
   public static final TrajectoryTracker.TrackerFactory Companion = new TrajectoryTracker.TrackerFactory((DefaultConstructorMarker)null);

   public TrajectoryTracker() {
      this.resyncPending = true;
   }

   // Angle in degrees between the segments first->second and second->third.
   public final double computeTurnAngle(Point2D first, Point2D second, Point2D third) {
      double dx1 = second.getX() - first.getX();
      double dy1 = second.getY() - first.getY();
      double dx2 = third.getX() - second.getX();
      double dy2 = third.getY() - second.getY();
      double firstLength = dx1 * dx1 + dy1 * dy1;
      firstLength = Math.sqrt(firstLength);
      double lengths = Math.sqrt(dx2 * dx2 + dy2 * dy2) * firstLength;
      // A zero-length segment gives Double.MAX_VALUE, which hasSharpTurn treats as sharp. The
      // cosine is clamped against rounding. Example: (0,0),(1,0),(2,0) gives cosine 1 and 0
      // degrees; (0,0),(1,0),(1,1) gives cosine 0 and 90 degrees.
      return lengths == 0.0D ? Double.MAX_VALUE : Math.acos(Math.max(-1.0D, Math.min(1.0D, (dx1 * dx2 + dy1 * dy2) / lengths))) * 180 / Math.PI;
   }

   public final boolean isContinuationOf(TrajectoryMessage current, TrajectoryMessage previous) {
      boolean result = false;
      // Without a previous message, a message with points counts as a continuation only if none of
      // its points equals the origin; a message reporting zero points does not.
      if (previous == null) {
         if (current.getPointCount() != 0) {
            List points = current.getPoints();
            if (points != null && points.isEmpty()) {
               result = true;
               return result;
            }

            Iterator iterator = points.iterator();

            do {
               if (!iterator.hasNext()) {
                  result = true;
                  return result;
               }
            } while (!Intrinsics.areEqual((Point2D)iterator.next(), new Point2D(0.0D, 0.0D)));

            return result;
         }
      } else if (current.getPointCount() != 0 || previous.getPointCount() != 0) {
         int count = current.getPointCount();

         for(int i = 0; i < count; ++i) {
            Point2D point = (Point2D)current.getPoints().get(i);
            Point2D previousPoint = (Point2D)CollectionsKt.getOrNull(previous.getPoints(), i);
            // If no previous point is found at this index, a default Point2D is compared against
            // instead.
            Point2D expected = previousPoint == null ? new Point2D(0.0D, 0.0D, 3, (DefaultConstructorMarker)null) : previousPoint;
            Point2D anchor = previous.getAnchorPoint();
            // The anchor index is the first point when moving forward and the last when moving
            // backward; that point must nearly match the previous anchor.
            if (current.getDirection() == DriveDirectionState.FORWARD && i == 0 || current.getDirection() == DriveDirectionState.BACKWARD && i == current.getPointCount() - 1) {
               if (!Vec2Kt.nearlyEqual$default(point, anchor, 0.0D, 2, (Object)null)) {
                  return result;
               }
            } else if (Vec2Kt.nearlyEqual$default(point, expected, 0.0D, 2, (Object)null)) {
               return result;
            }
         }

         result = true;
         return result;
      }

      return result;
   }

   public final boolean hasAnchorChanged(TrajectoryMessage trajectory) {
      boolean changed;
      Point2D anchor = trajectory.getAnchorPoint();
      TrajectoryMessage last = this.lastTrajectory;
      // With no last trajectory this is true whenever the new anchor is non-null.
      if (!Intrinsics.areEqual(anchor, last != null ? last.getAnchorPoint() : null)) {
         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   // True when any three consecutive points turn by at least 50 degrees.
   public final boolean hasSharpTurn(TrajectoryMessage trajectory) {
      boolean result = false;
      boolean found = result;
      // Fewer than three points can hold no turn, so the result is false.
      if (trajectory.getPointCount() > 2) {
         // Indices run from 0 to count minus 3, so each triple index, index plus one and index
         // plus two stays in bounds.
         Iterable indices = RangesKt.until(0, trajectory.getPointCount() - 2);
         found = result;
         if (!(indices instanceof Collection) || !((Collection)indices).isEmpty()) {
            Iterator iterator = indices.iterator();
            int index;

            do {
               if (!iterator.hasNext()) {
                  return result;
               }

               index = ((IntIterator)iterator).nextInt();
            } while (!(Math.abs(this.computeTurnAngle((Point2D)trajectory.getPoints().get(index), (Point2D)trajectory.getPoints().get(index + 1), (Point2D)trajectory.getPoints().get(index + 2))) >= 50.0D));

            found = true;
         }
      }

      return found;
   }

   public final boolean shouldIgnore(TrajectoryMessage trajectory, boolean bypass, boolean ignoreDirectionChange) {
      boolean ignored = false;
      boolean result;
      // Bypass never ignores and leaves the resync flag untouched.
      if (bypass) {
         result = ignored;
      } else {
         boolean directionChanged;
         // A null last trajectory counts as a direction change whenever the new direction is
         // non-null.
         if (trajectory.getDirection() != (this.lastTrajectory != null ? this.lastTrajectory.getDirection() : null) && !ignoreDirectionChange) {
            directionChanged = true;
         } else {
            directionChanged = false;
         }

         if (!this.resyncPending && directionChanged) {
            this.resyncPending = true;
         }

         // While resyncing, only a continuing trajectory or a new anchor ends the wait.
         if (this.resyncPending) {
            if (!this.isContinuationOf(trajectory, this.lastTrajectory) && !this.hasAnchorChanged(trajectory)) {
               result = true;
            } else {
               // Leaving resync accepts this message without the sharp-turn check.
               this.resyncPending = false;
               result = ignored;
            }
         } else {
            result = this.hasSharpTurn(trajectory);
         }
      }

      return result;
   }

   public final boolean update(TrajectoryMessage newTrajectoryMessage, boolean ignoreDirectionChange, boolean bypass) {
      Intrinsics.checkNotNullParameter(newTrajectoryMessage, "newTrajectoryMessage");
      boolean accepted;
      // The equality check runs first, so shouldIgnore, which can change resyncPending, is skipped
      // for repeated messages.
      if (!TrajectoryTrackerKt.isSameTrajectory(newTrajectoryMessage, this.lastTrajectory) && !this.shouldIgnore(newTrajectoryMessage, bypass, ignoreDirectionChange)) {
         accepted = true;
      } else {
         accepted = false;
      }

      // Only accepted messages replace lastTrajectory, so rejected ones never become the reference
      // for later comparisons.
      if (accepted) {
         this.lastTrajectory = newTrajectoryMessage;
      }

      return accepted;
   }

   /**
    * Empty holder; the marker constructor just delegates to the plain one.
    */
   public static final class TrackerFactory {
      public TrackerFactory() {
      }

      public TrackerFactory(DefaultConstructorMarker marker) {
         this();
      }
   }
}
