/*
 * Snapshot of a pointer event: the pointer list, an optional EventSource, and the button, modifier
 * and state values that the full constructor derives once from the source's MotionEvent.
 * computeState maps the MotionEvent action to a ConstraintMode value or, with no event, inspects
 * the pointers. state stays writable afterwards through setState.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.List;

public final class PointerEventState {
    public final int buttons;
    public final EventSource eventSource;
    public final int modifiers;
    public final List<Pointer> pointers;
    public int state;

    public PointerEventState(List<Pointer> list) {
        this(list, null);
    }

    public final int getButtons() {
        return this.buttons;
    }

    public final List<Pointer> getPointers() {
        return this.pointers;
    }

    public final EventSource getEventSource() {
        return this.eventSource;
    }

    public final MotionEvent getEvent() {
        EventSource eventSource = this.eventSource;
        if (eventSource != null) {
            return eventSource.getMotionEvent();
        }
        return null;
    }

    public final int getState() {
        return this.state;
    }

    public final void setState(int i) {
        this.state = i;
    }

    public final int computeState() {
        MotionEvent event = getEvent();
        if (event != null) {
            // These are Android's MotionEvent action constants. Down and pointer-down give Mode1,
            // up and pointer-up give Mode2, and move and hover-move give Mode3. Scroll gives
            // Mode6, and hover enter and exit give Mode4 and Mode5. Cancel and any other action
            // fall to Mode0.
            switch (event.getActionMasked()) {
                case 0:
                case 5:
                    return ConstraintMode.Companion.getMode1();
                case 1:
                case 6:
                    return ConstraintMode.Companion.getMode2();
                case 2:
                case 7:
                    return ConstraintMode.Companion.getMode3();
                case 3:
                default:
                    return ConstraintMode.Companion.getMode0();
                case 8:
                    return ConstraintMode.Companion.getMode6();
                case 9:
                    return ConstraintMode.Companion.getMode4();
                case 10:
                    return ConstraintMode.Companion.getMode5();
            }
        }
        // Without an event, pointers are checked in list order: the first that is dragging out
        // yields Mode2, and the first outside one yields Mode1. An empty list or no match yields
        // Mode3.
        for (Pointer pointer : this.pointers) {
            if (PointerEvents.isDraggingOut(pointer)) {
                return ConstraintMode.Companion.getMode2();
            }
            if (PointerEvents.isOutside(pointer)) {
                return ConstraintMode.Companion.getMode1();
            }
        }
        return ConstraintMode.Companion.getMode3();
    }

    public PointerEventState(List<Pointer> list, EventSource eventSource) {
        this.pointers = list;
        this.eventSource = eventSource;
        // eventSource must already be assigned, since getEvent reads it; a missing event feeds 0
        // to both mappers.
        MotionEvent event = getEvent();
        this.buttons = MotionButtons.fromButtonState(event != null ? event.getButtonState() : 0);
        MotionEvent event2 = getEvent();
        this.modifiers = MetaStateMapper.fromMetaState(event2 != null ? event2.getMetaState() : 0);
        this.state = computeState();
    }
}
