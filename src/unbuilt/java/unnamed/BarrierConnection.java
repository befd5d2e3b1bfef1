/*
 * Places a barrier during dependency-based layout. applyConstraints links the barrier's anchor to
 * the facing edge of each referenced child, resolve sets the anchor to the smallest or largest of
 * those edges plus the margin, and applyDimension copies the result back to the widget. Types 0
 * and 1 work on the horizontal run, 2 and 3 on the vertical run.
 */
package unnamed;

import java.util.List;

public class BarrierConnection extends LayoutRun {
    public BarrierConnection(LayoutWidget widgetBarrier) {
        super(widgetBarrier);
    }

    /**
     * Records the link on both sides: the barrier anchor depends on the node, and the anchor is
     * registered as one of the node's targets.
     */
    private void connect(DependencyPoint node) {
        anchor.dependencies.add(node);
        node.targets.add(anchor);
    }

    @Override
    public void resolve(DependencySource system) {
        BarrierWidget barrier = (BarrierWidget) target;
        int orientation = barrier.getBarrierType();
        int value = 0;
        int currentValue = -1;
        // anchor.targets holds the child edge anchors added in applyConstraints. The loop tracks
        // their minimum in currentValue, using -1 as "not yet set", and their maximum in value,
        // which starts at 0.
        for (DependencyPoint dependent : (List<DependencyPoint>) anchor.targets) {
            int finalValue = dependent.value;
            if (currentValue == -1 || finalValue < currentValue) {
                currentValue = finalValue;
            }
            if (value < finalValue) {
                value = finalValue;
            }
        }
        // Types 0 and 2 take the minimum, the others the maximum. With child values 10, 40 and 25
        // and a margin of 5, type 0 resolves to 15 and type 1 to 45. With no children the result
        // is the margin minus 1 for types 0 and 2, or the margin itself otherwise.
        if (orientation == 0 || orientation == 2) {
            anchor.resolveValue(currentValue + barrier.getMargin());
        } else {
            anchor.resolveValue(value + barrier.getMargin());
        }
    }

    @Override
    public void applyConstraints() {
        if (target instanceof BarrierWidget) {
            anchor.delegatesToRun = true;
            BarrierWidget barrier = (BarrierWidget) target;
            int barrierType = barrier.getBarrierType();
            boolean allowsGoneWidget = barrier.allowsGoneWidget();
            // Each case picks the child edge that faces the barrier: type 2 the vertical start, 1
            // the horizontal end, 0 the horizontal start and 3 the vertical end. Children with
            // visibility 8 are skipped unless the barrier allows them, and any other type links
            // nothing.
            switch (barrierType) {
                case 2: {
                    anchor.kind = DependencyPoint.Kind.TOP;
                    for (int i = 0; i < barrier.widgetCount; i++) {
                        LayoutWidget child = barrier.widgets[i];
                        if (!allowsGoneWidget && child.getVisibility() == 8) {
                            continue;
                        }
                        DependencyPoint childAnchor = child.verticalRun.anchor;
                        childAnchor.dependencies.add(anchor);
                        anchor.targets.add(childAnchor);
                    }
                    // The barrier's own start and end anchors on the same axis also become
                    // dependencies of its anchor.
                    connect(target.verticalRun.anchor);
                    connect(target.verticalRun.endAnchor);
                    break;
                }
                case 1: {
                    anchor.kind = DependencyPoint.Kind.RIGHT;
                    for (int i = 0; i < barrier.widgetCount; i++) {
                        LayoutWidget child = barrier.widgets[i];
                        if (!allowsGoneWidget && child.getVisibility() == 8) {
                            continue;
                        }
                        DependencyPoint childAnchor = child.horizontalRun.endAnchor;
                        childAnchor.dependencies.add(anchor);
                        anchor.targets.add(childAnchor);
                    }
                    connect(target.horizontalRun.anchor);
                    connect(target.horizontalRun.endAnchor);
                    break;
                }
                case 0: {
                    anchor.kind = DependencyPoint.Kind.LEFT;
                    for (int i = 0; i < barrier.widgetCount; i++) {
                        LayoutWidget child = barrier.widgets[i];
                        if (!allowsGoneWidget && child.getVisibility() == 8) {
                            continue;
                        }
                        DependencyPoint childAnchor = child.horizontalRun.anchor;
                        childAnchor.dependencies.add(anchor);
                        anchor.targets.add(childAnchor);
                    }
                    connect(target.horizontalRun.anchor);
                    connect(target.horizontalRun.endAnchor);
                    break;
                }
                case 3: {
                    anchor.kind = DependencyPoint.Kind.BOTTOM;
                    for (int i = 0; i < barrier.widgetCount; i++) {
                        LayoutWidget child = barrier.widgets[i];
                        if (!allowsGoneWidget && child.getVisibility() == 8) {
                            continue;
                        }
                        DependencyPoint childAnchor = child.verticalRun.endAnchor;
                        childAnchor.dependencies.add(anchor);
                        anchor.targets.add(childAnchor);
                    }
                    connect(target.verticalRun.anchor);
                    connect(target.verticalRun.endAnchor);
                    break;
                }
            }
        }
    }

    @Override
    public void applyDimension() {
        if (target instanceof BarrierWidget) {
            BarrierWidget barrier = (BarrierWidget) target;
            int orientation = barrier.getBarrierType();
            // Types 0 and 1 set the final horizontal position; every other type sets the vertical
            // one.
            if (orientation == 0 || orientation == 1) {
                target.setFinalHorizontal(anchor.value);
            } else {
                target.setFinalVertical(anchor.value);
            }
        }
    }

    @Override
    public void reset() {
        // Drops the group and the anchor's resolved state so that the run can be solved again.
        group = null;
        anchor.clear();
    }

    @Override
    public boolean isFixed() {
        return false;
    }
}
