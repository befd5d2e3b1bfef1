/*
 * Draws a press ripple over a UI node's content, using an Android view inside a container to host
 * the ripple. Each draw records the size and pixel radius, draws content and background, then
 * updates and draws the current ripple if there is one. startRipple takes a ripple from the host
 * view found in or added to the container, shows it with the last recorded size and radius, and
 * stores it in observable state. stopRipple only ends it. Attach and detach both release this node
 * from the host view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class RippleNode extends ModifierNode implements DrawModifierNode {
    public final boolean bounded;
    public final float radius;
    public final State colorState;
    public final State rippleAlpha;
    public final ViewGroup container;
    public final MutableState ripple;
    public final MutableState pressed;
    /**
     * These hold the size and radius from the most recent draw; startRipple reads them, so before
     * the first draw it sees the unspecified size and a radius of -1.
     */
    public long size;
    public int radiusPx;
    public final ClickAction togglePressedAction;
    public PooledChildContainer rippleHostView;

    public RippleNode(boolean bounded, float radius, State colorState, State rippleAlpha, ViewGroup container, DefaultConstructorMarker marker) {
        this(bounded, radius, colorState, rippleAlpha, container);
    }

    public RippleNode(boolean bounded, float radius, State colorState, State rippleAlpha, ViewGroup container) {
        super(bounded, rippleAlpha);
        this.bounded = bounded;
        this.radius = radius;
        this.colorState = colorState;
        this.rippleAlpha = rippleAlpha;
        this.container = container;

        // The ripple starts empty and pressed starts true; togglePressedAction flips pressed each
        // time it runs.
        this.ripple = StateFactory.mutableStateOf$default(null, null, 2, null);
        this.pressed = StateFactory.mutableStateOf$default(Boolean.TRUE, null, 2, null);
        this.size = SizeUtils.Companion.unspecified();
        this.radiusPx = -1;

        final class TogglePressedAction extends FunctionBase implements ClickAction {
            public TogglePressedAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                this.togglePressed();
                return KotlinUnit.INSTANCE;
            }

            public final void togglePressed() {
                RippleNode node = RippleNode.this;
                RippleNode.writePressed(node, !RippleNode.readPressed(node));
            }
        }
        this.togglePressedAction = new TogglePressedAction();
    }

    public static final boolean readPressed(RippleNode node) {
        return node.isPressed();
    }

    public static final void writePressed(RippleNode node, boolean pressed) {
        node.setPressed(pressed);
    }

    @Override
    public void draw(DrawScope2 drawScope) {
        this.size = drawScope.getSize();
        // A NaN radius means one is computed from the bounded flag and the drawn size, then
        // rounded up; otherwise the given radius is converted to pixels by the draw scope.
        this.radiusPx = Float.isNaN(this.radius) ? MathUtils.ceilToInt(RippleColorResolver.calculateRadius(drawScope, this.bounded, drawScope.getSize())) : drawScope.toPx(this.radius);
        long color = ((Color2) this.colorState.getValue()).getPacked();
        float alpha = ((RippleAlpha) this.rippleAlpha.getValue()).getAlpha();
        // Content is drawn first so the background and ripple paint over it.
        drawScope.drawContent();
        this.drawBackground(drawScope, this.radius, color);
        Canvas canvas = drawScope.getDrawContext().getCanvas();
        // The pressed state is read here; its value is not used.
        this.isPressed();

        RippleInstance currentRipple = this.getRipple();
        // The ripple is refreshed with this frame's size, radius, color and alpha before drawing,
        // so it follows changes to those states.
        if (currentRipple != null) {
            currentRipple.update(drawScope.getSize(), this.radiusPx, color, alpha);
            currentRipple.draw(CanvasConverter.toNative(canvas));
        }
    }

    @Override
    public void onAttached() {
        this.disposeRipple();
    }

    @Override
    public void onDetached() {
        this.disposeRipple();
    }

    @Override
    public void onForgotten() {
    }

    @Override
    public void startRipple(Interaction interaction, CoroutineScope scope) {
        PooledChildContainer hostView = this.getRippleHostView();
        // Each start replaces the stored ripple with the newly acquired one.
        RippleInstance newRipple = hostView.acquire(this);
        newRipple.show(interaction, this.bounded, this.size, this.radiusPx, ((Color2) this.colorState.getValue()).getPacked(), ((RippleAlpha) this.rippleAlpha.getValue()).getAlpha(), this.togglePressedAction);
        this.setRipple(newRipple);
    }

    @Override
    public void stopRipple(Interaction interaction) {
        RippleInstance currentRipple = this.getRipple();
        // Ending leaves the ripple in state, so draw keeps calling it until it is replaced or
        // cleared.
        if (currentRipple != null) {
            currentRipple.end();
        }
    }

    public final void disposeRipple() {
        // Reads the field rather than calling getRippleHostView, so no host view is created or
        // added just to release.
        PooledChildContainer hostView = this.rippleHostView;
        if (hostView != null) {
            hostView.release(this);
        }
    }

    public final boolean isPressed() {
        return (Boolean) this.pressed.getValue();
    }

    public final void setPressed(boolean pressed) {
        this.pressed.setValue((Object) pressed);
    }

    public final PooledChildContainer getRippleHostView() {
        // The host is cached after the first lookup. Otherwise the first PooledChildContainer
        // child of the container is reused, and a new one is created and added only when none
        // exists, so nodes sharing a container share one host.
        if (this.rippleHostView != null) {
            return this.rippleHostView;
        } else {
            int childCount = this.container.getChildCount();

            PooledChildContainer child;
            for(int i = 0; i < childCount; ++i) {
                View rendering = this.container.getChildAt(i);
                if (rendering instanceof PooledChildContainer) {
                    child = (PooledChildContainer) rendering;
                    this.rippleHostView = child;
                    break;
                }
            }

            if (this.rippleHostView == null) {
                child = new PooledChildContainer(this.container.getContext());
                this.container.addView(child);
                this.rippleHostView = child;
            }

            return this.rippleHostView;
        }
    }

    public final RippleInstance getRipple() {
        return (RippleInstance)this.ripple.getValue();
    }

    public final void setRipple(RippleInstance newRipple) {
        this.ripple.setValue((Object) newRipple);
    }

    public final void clearRipple() {
        this.setRipple((RippleInstance)null);
    }
}
