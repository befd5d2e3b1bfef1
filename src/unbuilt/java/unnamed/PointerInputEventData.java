package unnamed;

import java.util.List;

/**
 * Immutable value describing one pointer's input: identity, time, positions, press state,
 * pressure, type, hover, history and scroll delta. Positions and the delta are packed longs read
 * through DragDelta, the type is an int read through PointerType, and the id is a long read
 * through PointerId. equals, hashCode and toString all cover the same eleven fields, each through
 * the matching helper, so every field takes part in all three.
 */
public final class PointerInputEventData {
    public final long id;
    public final long uptime;
    /**
     * Packed values, so compare and print them through DragDelta as equals and toString do, not as
     * plain numbers.
     */
    public final long positionOnScreen;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final int type;
    public final boolean activeHover;
    /**
     * Kept as given. hashCode calls its hashCode directly, so it must not be null.
     */
    public final List historical;
    public final long scrollDelta;
    public final long originalEventPosition;

    /**
     * Takes a DefaultConstructorMarker, ignores it, and delegates straight to the main
     * constructor.
     */
    public PointerInputEventData(long id, long uptime, long positionOnScreen, long position, boolean down, float pressure, int type, boolean isHovering, List historical, long scrollDelta, long originalEventPosition, DefaultConstructorMarker defaultConstructorMarker) {
        this(id, uptime, positionOnScreen, position, down, pressure, type, isHovering, historical, scrollDelta, originalEventPosition);
    }

    public PointerInputEventData(long id, long uptime, long positionOnScreen, long position, boolean down, float pressure, int type, boolean isHovering, List historical, long scrollDelta, long originalEventPosition) {
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        // The isHovering argument is stored as activeHover.
        this.activeHover = isHovering;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalEventPosition = originalEventPosition;
    }

    /**
     * Each single-letter accessor returns one field unchanged.
     */
    public final long d() {
        return this.id;
    }

    public final long k() {
        return this.uptime;
    }

    public final long g() {
        return this.positionOnScreen;
    }

    public final long f() {
        return this.position;
    }

    public final boolean b() {
        return this.down;
    }

    public final float h() {
        return this.pressure;
    }

    public final int j() {
        return this.type;
    }

    public final boolean a() {
        return this.activeHover;
    }

    public final List c() {
        return this.historical;
    }

    public final long i() {
        return this.scrollDelta;
    }

    public final long e() {
        return this.originalEventPosition;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointerInputEventData)) {
            return false;
        }
        PointerInputEventData pointerInputEventData = (PointerInputEventData) other;
        // Primitive fields are compared first, and the historical list is reached only when every
        // earlier field matches.
        if (this.id != pointerInputEventData.id) {
            return false;
        }
        if (this.uptime != pointerInputEventData.uptime) {
            return false;
        }
        if (!DragDelta.equalsOf(this.positionOnScreen, pointerInputEventData.positionOnScreen)) {
            return false;
        }
        if (DragDelta.equalsOf(this.position, pointerInputEventData.position)) {
            // pressure uses Float.compare, so two NaN pressures count as equal while 0.0 and -0.0
            // do not, which agrees with Float.hashCode below.
            return this.down == pointerInputEventData.down && Float.compare(this.pressure, pointerInputEventData.pressure) == 0 && PointerType.equalsOf(this.type, pointerInputEventData.type) && this.activeHover == pointerInputEventData.activeHover && Intrinsics.areEqual(this.historical, pointerInputEventData.historical) && DragDelta.equalsOf(this.scrollDelta, pointerInputEventData.scrollDelta) && DragDelta.equalsOf(this.originalEventPosition, pointerInputEventData.originalEventPosition);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the same fields in the same order as equals.
        return (((((((((((((((((((PointerId.hashCode_impl(this.id) * 31) + Long.hashCode(this.uptime)) * 31) + DragDelta.hashCodeOf(this.positionOnScreen)) * 31) + DragDelta.hashCodeOf(this.position)) * 31) + Boolean.hashCode(this.down)) * 31) + Float.hashCode(this.pressure)) * 31) + PointerType.hashCodeOf(this.type)) * 31) + Boolean.hashCode(this.activeHover)) * 31) + this.historical.hashCode()) * 31) + DragDelta.hashCodeOf(this.scrollDelta)) * 31) + DragDelta.hashCodeOf(this.originalEventPosition);
    }

    @Override
    public String toString() {
        return "PointerInputEventData(id=" + PointerId.toString_impl(this.id) + ", uptime=" + this.uptime + ", positionOnScreen=" + DragDelta.toStringOf(this.positionOnScreen) + ", position=" + DragDelta.toStringOf(this.position) + ", down=" + this.down + ", pressure=" + this.pressure + ", type=" + PointerType.toStringOf(this.type) + ", activeHover=" + this.activeHover + ", historical=" + this.historical + ", scrollDelta=" + DragDelta.toStringOf(this.scrollDelta) + ", originalEventPosition=" + DragDelta.toStringOf(this.originalEventPosition) + ")";
    }
}
