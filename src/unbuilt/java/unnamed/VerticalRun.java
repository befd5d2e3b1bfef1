/*
 * Vertical layout run for one widget in a constraint solver built from anchors with sources and
 * dependents. update() wires the run's start (top), end (bottom), baseline anchor and size to
 * anchors of the parent, of constraint targets or of the widget's horizontal run, and apply(pass)
 * later turns those links into values. applyToWidget() copies the resolved top back into the
 * widget's Y. update() has to run before apply(), since apply() reads the sources, sizeMode and
 * runType that update() sets; reset() and invalidate() clear resolved state before another pass.
 */
package unnamed;

public class VerticalRun extends Run {
    /**
     * Anchor of type BASELINE; it is tied to start by the baseline distance whenever the widget
     * has a baseline.
     */
    public Anchor centerRun = new Anchor(this);
    /**
     * Set to a Helper in update() when the widget has a baseline and used as the dependency for
     * chaining the baseline anchor; it stays null otherwise.
     */
    public Dimension chainRun = null;

    public VerticalRun(Widget widget) {
        super(widget);
        Anchor anchor = this.start;
        Anchor.Type type = Anchor.Type.TOP;
        anchor.type = type;
        this.end.type = Anchor.Type.BOTTOM;
        this.centerRun.type = Anchor.Type.BASELINE;
        // 1 marks this run as the vertical one.
        this.orientation = 1;
    }

    @Override
    public void apply(Pass pass) {
        RunType runType = this.runType;
        // START and END resolve their own side and then continue into the size and position logic
        // below; CENTER is handled entirely by applyCenter with the top and bottom anchors and
        // returns at once.
        if (runType == RunType.START) {
            applyStart(pass);
        } else if (runType == RunType.END) {
            applyEnd(pass);
        } else if (runType == RunType.CENTER) {
            Widget widget = this.widget;
            applyCenter(pass, widget.topAnchor, widget.bottomAnchor, 1);
            return;
        }
        Anchor anchor = this.size;
        // A match-constraint size that is resolved but still has no value is computed here from a
        // percentage or a ratio.
        if (anchor.resolved && !anchor.valid && this.sizeMode == Widget.SizeMode.MATCH_CONSTRAINT) {
            Widget widget2 = this.widget;
            int i = widget2.matchDefaultHeight;
            int i2 = 0;
            // Mode 2: a percentage of the parent's height, only once the parent's vertical size is
            // valid, rounded by adding 0.5 before truncation; parent 333 with percentHeight 0.5
            // gives (int)(166.5+0.5)=167.
            if (i == 2) {
                Widget h = widget2.getParent();
                if (h != null) {
                    Anchor e = h.verticalRun.size;
                    if (e.valid) {
                        float x = this.widget.percentHeight;
                        int i3 = (int) ((e.value * x) + 0.5f);
                        this.size.resolve(i3);
                    }
                }
            } else if (i == 3 && widget2.horizontalRun.size.valid) {
                int w = widget2.getRatioSide();
                if (w == -1) {
                    Widget widget3 = this.widget;
                    i2 = (int) ((widget3.horizontalRun.size.value / widget3.getRatio()) + 0.5f);
                } else if (w == 0) {
                    Widget widget4 = this.widget;
                    i2 = (int) ((widget4.horizontalRun.size.value * widget4.getRatio()) + 0.5f);
                } else if (w == 1) {
                    Widget widget5 = this.widget;
                    i2 = (int) ((widget5.horizontalRun.size.value / widget5.getRatio()) + 0.5f);
                }
                this.size.resolve(i2);
            }
        }
        Anchor anchor2 = this.start;
        if (anchor2.resolved) {
            Anchor anchor3 = this.end;
            if (anchor3.resolved) {
                // Nothing is left to do when both edges and the size already have values.
                if (anchor2.valid && anchor3.valid && this.size.valid) {
                    return;
                }
                if (!this.size.valid && this.sizeMode == Widget.SizeMode.MATCH_CONSTRAINT) {
                    Widget widget6 = this.widget;
                    // Size comes straight from the gap between the first sources of start and end,
                    // margins included; both source lists must be non-empty or get(0) throws.
                    // Example: top source 10 with margin 8 and bottom source 200 with margin -8
                    // give start 18, end 192, size 174.
                    if (widget6.matchDefaultWidth == 0 && !widget6.isInVerticalChain()) {
                        Anchor anchor4 = (Anchor) this.start.sources.get(0);
                        Anchor anchor5 = (Anchor) this.end.sources.get(0);
                        int i4 = anchor4.value;
                        Anchor anchor6 = this.start;
                        int i5 = i4 + anchor6.margin;
                        int i6 = anchor5.value + this.end.margin;
                        anchor6.resolve(i5);
                        this.end.resolve(i6);
                        this.size.resolve(i6 - i5);
                        return;
                    }
                }
                // With one match run the size is the available gap capped at dimension.max; a gap
                // of 174 with max 150 resolves to 150.
                if (!this.size.valid && this.sizeMode == Widget.SizeMode.MATCH_CONSTRAINT && this.matchRuns == 1 && this.start.sources.size() > 0 && this.end.sources.size() > 0) {
                    int i7 = ((Anchor) this.start.sources.get(0)).value + this.start.margin;
                    int i8 = (((Anchor) this.end.sources.get(0)).value + this.end.margin) - i7;
                    Dimension dimension = this.size;
                    int i9 = dimension.max;
                    if (i8 < i9) {
                        dimension.resolve(i8);
                    } else {
                        dimension.resolve(i9);
                    }
                }
                // Places the known size inside the gap using the vertical bias: start is the lower
                // bound plus 0.5 plus leftover times bias, truncated. Bounds 0 and 300, size 100
                // and bias 0.3 give leftover 200, start (int)60.5 = 60 and end 160.
                if (this.size.valid && this.start.sources.size() > 0 && this.end.sources.size() > 0) {
                    Anchor ir = (Anchor) this.start.sources.get(0);
                    Anchor anchor7 = (Anchor) this.end.sources.get(0);
                    int i10 = ir.value + this.start.margin;
                    int i11 = anchor7.value + this.end.margin;
                    float f = this.widget.getVerticalBias();
                    // When both edges hang on the same anchor, the margins are dropped and the run
                    // is centred with bias 0.5.
                    if (ir == anchor7) {
                        i10 = ir.value;
                        i11 = anchor7.value;
                        f = 0.5f;
                    }
                    int i12 = (i11 - i10) - this.size.value;
                    this.start.resolve((int) ((i10 + 0.5f) + (i12 * f)));
                    this.end.resolve(this.start.value + this.size.value);
                }
            }
        }
    }

    @Override
    public void update() {
        Widget widget = this.widget;
        // A measured widget's height fixes the size before any links are built.
        if (widget.measured) {
            this.size.resolve(widget.getHeight());
        }
        if (!this.size.valid) {
            this.sizeMode = this.widget.getVerticalSizeMode();
            if (this.widget.hasBaseline()) {
                this.chainRun = new Helper(this);
            }
            Widget.SizeMode sizeMode = this.sizeMode;
            if (sizeMode != Widget.SizeMode.MATCH_CONSTRAINT) {
                // Match-parent against a fixed-height parent: the size is the parent height minus
                // both margins, e.g. 500 - 16 - 24 = 460, and the edges are linked to the parent's
                // edges, with the bottom margin entering as a negative offset.
                if (sizeMode == Widget.SizeMode.MATCH_PARENT) {
                    Widget h = this.widget.getParent();
                    if (h != null && h.getVerticalSizeMode() == Widget.SizeMode.FIXED) {
                        int i = h.getHeight() - this.widget.topAnchor.getMargin() - this.widget.bottomAnchor.getMargin();
                        link(this.start, h.verticalRun.start, this.widget.topAnchor.getMargin());
                        link(this.end, h.verticalRun.end, -this.widget.bottomAnchor.getMargin());
                        this.size.resolve(i);
                        return;
                    }
                }
                if (this.sizeMode == Widget.SizeMode.FIXED) {
                    this.size.resolve(this.widget.getHeight());
                }
            }
        } else if (this.sizeMode == Widget.SizeMode.MATCH_PARENT) {
            Widget h2 = this.widget.getParent();
            if (h2 != null && h2.getVerticalSizeMode() == Widget.SizeMode.FIXED) {
                link(this.start, h2.verticalRun.start, this.widget.topAnchor.getMargin());
                link(this.end, h2.verticalRun.end, -this.widget.bottomAnchor.getMargin());
                return;
            }
        }
        // Known size on a measured widget: each case below uses fixed offsets and returns, so none
        // of the chain wiring further down runs.
        if (this.size.valid && this.widget.measured) {
            Widget widget2 = this.widget;
            // anchors[2] feeds start, anchors[3] feeds end and anchors[4] feeds the baseline
            // anchor in every case below.
            Constraint[] constraints = widget2.anchors;
            Constraint topConstraint = constraints[2];
            Constraint f = topConstraint.target;
            if (f != null && constraints[3].target != null) {
                // Inside a vertical chain only the margins are stored and no links are made;
                // otherwise both edges are linked to their targets and pinned.
                if (widget2.isInVerticalChain()) {
                    this.start.margin = this.widget.anchors[2].getMargin();
                    this.end.margin = -this.widget.anchors[3].getMargin();
                } else {
                    Anchor ir3 = anchorOf(this.widget.anchors[2]);
                    if (ir3 != null) {
                        link(this.start, ir3, this.widget.anchors[2].getMargin());
                    }
                    Anchor ir4 = anchorOf(this.widget.anchors[3]);
                    if (ir4 != null) {
                        link(this.end, ir4, -this.widget.anchors[3].getMargin());
                    }
                    this.start.pinned = true;
                    this.end.pinned = true;
                }
                if (this.widget.hasBaseline()) {
                    link(this.centerRun, this.start, this.widget.getBaselineDistance());
                }
                return;
            }
            if (f != null) {
                Anchor topTarget = anchorOf(topConstraint);
                if (topTarget != null) {
                    link(this.start, topTarget, this.widget.anchors[2].getMargin());
                    // With only the top target, the bottom follows the top by the size; the
                    // bottom-only case below mirrors this with a negative size offset.
                    link(this.end, this.start, this.size.value);
                    if (this.widget.hasBaseline()) {
                        link(this.centerRun, this.start, this.widget.getBaselineDistance());
                    }
                }
                return;
            }
            Constraint bottomConstraint = constraints[3];
            if (bottomConstraint.target != null) {
                Anchor bottomTarget = anchorOf(bottomConstraint);
                if (bottomTarget != null) {
                    link(this.end, bottomTarget, -this.widget.anchors[3].getMargin());
                    link(this.start, this.end, -this.size.value);
                }
                if (this.widget.hasBaseline()) {
                    link(this.centerRun, this.start, this.widget.getBaselineDistance());
                }
                return;
            }
            Constraint ir5 = constraints[4];
            if (ir5.target != null) {
                Anchor baselineTarget = anchorOf(ir5);
                if (baselineTarget != null) {
                    link(this.centerRun, baselineTarget, 0);
                    // Baseline only: the top sits the baseline distance above the baseline anchor
                    // and the bottom is the top plus the size.
                    link(this.start, this.centerRun, -this.widget.getBaselineDistance());
                    link(this.end, this.start, this.size.value);
                }
                return;
            }
            // Fallback for a widget with a parent that is not an ActionListener and has no center
            // target: the top is offset from the parent's top by the widget's Y.
            if (!(widget2 instanceof ActionListener) && widget2.getParent() != null && this.widget.getAnchor(Constraint.Side.CENTER).target == null) {
                link(this.start, this.widget.getParent().verticalRun.start, this.widget.getY());
                link(this.end, this.start, this.size.value);
                if (this.widget.hasBaseline()) {
                    link(this.centerRun, this.start, this.widget.getBaselineDistance());
                }
            }
            return;
        }
        // Same as: size not valid and mode MATCH_CONSTRAINT. Such a size becomes a pinned
        // dependent of another size (the parent's vertical size for mode 2, the own horizontal
        // size for mode 3 unless matchDefaultWidth is also 3), with start and end as its
        // dependents; every other case calls size.apply(this).
        if (!(this.size.valid || this.sizeMode != Widget.SizeMode.MATCH_CONSTRAINT)) {
            Widget widget3 = this.widget;
            int i2 = widget3.matchDefaultHeight;
            if (i2 == 2) {
                Widget h3 = widget3.getParent();
                if (h3 != null) {
                    Anchor e = h3.verticalRun.size;
                    this.size.sources.add(e);
                    e.dependents.add(this.size);
                    Anchor anchor5 = this.size;
                    anchor5.pinned = true;
                    anchor5.dependents.add(this.start);
                    this.size.dependents.add(this.end);
                }
            } else if (i2 == 3 && !widget3.isInVerticalChain()) {
                Widget widget4 = this.widget;
                if (widget4.matchDefaultWidth != 3) {
                    Anchor e2 = widget4.horizontalRun.size;
                    this.size.sources.add(e2);
                    e2.dependents.add(this.size);
                    Anchor anchor6 = this.size;
                    anchor6.pinned = true;
                    anchor6.dependents.add(this.start);
                    this.size.dependents.add(this.end);
                }
            }
        } else {
            this.size.apply(this);
        }
        Widget widget5 = this.widget;
        Constraint[] constraintArr = widget5.anchors;
        Constraint topConstraint2 = constraintArr[2];
        Constraint constraint = topConstraint2.target;
        // From here, offsets that depend on the size or the baseline go through chain() with the
        // size or chainRun instead of a fixed number, because the size may not have a value yet.
        if (constraint != null && constraintArr[3].target != null) {
            if (widget5.isInVerticalChain()) {
                this.start.margin = this.widget.anchors[2].getMargin();
                this.end.margin = -this.widget.anchors[3].getMargin();
            } else {
                Anchor ir6 = anchorOf(this.widget.anchors[2]);
                Anchor anchor8 = anchorOf(this.widget.anchors[3]);
                ir6.apply(this);
                anchor8.apply(this);
                // Marking the run CENTER makes the next apply() place it between both targets
                // through applyCenter.
                this.runType = RunType.CENTER;
            }
            if (this.widget.hasBaseline()) {
                chain(this.centerRun, this.start, 1, this.chainRun);
            }
        } else if (constraint != null) {
            Anchor topTarget2 = anchorOf(topConstraint2);
            if (topTarget2 != null) {
                link(this.start, topTarget2, this.widget.anchors[2].getMargin());
                chain(this.end, this.start, 1, this.size);
                if (this.widget.hasBaseline()) {
                    chain(this.centerRun, this.start, 1, this.chainRun);
                }
                // A positive ratio with both directions in match-constraint makes the height a
                // dependent of the horizontal size and records this run as the match source.
                if (this.sizeMode == Widget.SizeMode.MATCH_CONSTRAINT && this.widget.getRatio() > 0.0f) {
                    Run run3 = this.widget.horizontalRun;
                    if (run3.sizeMode == Widget.SizeMode.MATCH_CONSTRAINT) {
                        run3.size.dependents.add(this.size);
                        this.size.sources.add(this.widget.horizontalRun.size);
                        this.size.matchSource = this;
                    }
                }
            }
        } else {
            Constraint bottomConstraint2 = constraintArr[3];
            if (bottomConstraint2.target != null) {
                Anchor bottomTarget2 = anchorOf(bottomConstraint2);
                if (bottomTarget2 != null) {
                    link(this.end, bottomTarget2, -this.widget.anchors[3].getMargin());
                    // Direction -1 mirrors the negative size offset used for the bottom-only case
                    // in the measured branch above.
                    chain(this.start, this.end, -1, this.size);
                    if (this.widget.hasBaseline()) {
                        chain(this.centerRun, this.start, 1, this.chainRun);
                    }
                }
            } else {
                Constraint ir7 = constraintArr[4];
                if (ir7.target != null) {
                    Anchor baselineTarget2 = anchorOf(ir7);
                    if (baselineTarget2 != null) {
                        link(this.centerRun, baselineTarget2, 0);
                        chain(this.start, this.centerRun, -1, this.chainRun);
                        chain(this.end, this.start, 1, this.size);
                    }
                } else if (!(widget5 instanceof ActionListener) && widget5.getParent() != null) {
                    link(this.start, this.widget.getParent().verticalRun.start, this.widget.getY());
                    chain(this.end, this.start, 1, this.size);
                    if (this.widget.hasBaseline()) {
                        chain(this.centerRun, this.start, 1, this.chainRun);
                    }
                    if (this.sizeMode == Widget.SizeMode.MATCH_CONSTRAINT && this.widget.getRatio() > 0.0f) {
                        Run run4 = this.widget.horizontalRun;
                        if (run4.sizeMode == Widget.SizeMode.MATCH_CONSTRAINT) {
                            run4.size.dependents.add(this.size);
                            this.size.sources.add(this.widget.horizontalRun.size);
                            this.size.matchSource = this;
                        }
                    }
                }
            }
        }
        // A size with no sources waits on nothing, so it is marked resolved now; apply() computes
        // percentage or ratio sizes only for a size that is resolved but not yet valid.
        if (this.size.sources.size() == 0) {
            this.size.resolved = true;
        }
    }

    @Override
    public void applyToWidget() {
        // Without a valid top the widget keeps its previous Y.
        if (this.start.valid) {
            this.widget.setY(this.start.value);
        }
    }

    @Override
    public void reset() {
        this.group = null;
        this.start.reset();
        this.end.reset();
        this.centerRun.reset();
        this.size.reset();
        this.dirty = false;
    }

    @Override
    public boolean isDimensionFixed() {
        // A match-constraint height counts as fixed only when matchDefaultHeight is 0; every other
        // size mode counts as fixed.
        if (this.sizeMode == Widget.SizeMode.MATCH_CONSTRAINT) {
            return this.widget.matchDefaultHeight == 0;
        }
        return true;
    }

    /**
     * Unlike reset(), this keeps group and does not reset the size, only clearing its valid flag
     * so its last value stays; the three anchors are reset and then have valid cleared explicitly.
     */
    public void invalidate() {
        this.dirty = false;
        this.start.reset();
        this.start.valid = false;
        this.end.reset();
        this.end.valid = false;
        this.centerRun.reset();
        this.centerRun.valid = false;
        this.size.valid = false;
    }

    @Override
    public String toString() {
        return "VerticalRun " + this.widget.getDebugName();
    }
}
