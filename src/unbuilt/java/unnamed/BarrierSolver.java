/*
 * Resolves a barrier widget's position on one axis as a node in a dependency graph.
 * setupDependencies ties the barrier node to an edge of the parent's solver and makes the widget's
 * own edges target it. update scales that edge's value by the relative percent, and apply writes
 * the result to the widget.
 */
package unnamed;

public class BarrierSolver extends WidgetSolver {
   public BarrierSolver(SolverContext barrier) {
      super(barrier);
      // The widget's horizontal and vertical solvers are cleared before the orientation is
      // recorded.
      barrier.horizontalSolver.clear();
      barrier.verticalSolver.clear();
      orientation = ((BarrierWidget)barrier).getOrientation();
   }

   @Override
   public void clear() {
      start.clear();
   }

   @Override
   public void apply() {
      BarrierWidget barrier = (BarrierWidget)widget;
      // Orientation 1 takes the horizontal branch here and in setupDependencies; any other value
      // takes the vertical one.
      if (barrier.getOrientation() == 1) {
         widget.setHorizontalPosition(start.value);
      } else {
         widget.setVerticalPosition(start.value);
      }

   }

   public final void addDependency(ResolutionNode node) {
      start.dependencies.add(node);
      node.targets.add(start);
   }

   @Override
   public void update(ResolutionContext dependency) {
      ResolutionNode node = start;
      // Resolves at most once. Adding 0.5 before the int cast rounds nonnegative values half up: a
      // target of 250 with percent 0.25 gives 62.5 + 0.5 = 63.
      if (node.readyToSolve && !node.resolved) {
         // Target 0 is the parent edge added in setupDependencies, since addDependency adds to
         // start.dependencies, not start.targets.
         node = (ResolutionNode)start.targets.get(0);
         BarrierWidget barrier = (BarrierWidget)widget;
         int resolvedValue = (int)(node.value * (float)barrier.getRelativePercent() + 0.5F);
         start.resolve(resolvedValue);
      }

   }

   @Override
   public void setupDependencies() {
      BarrierWidget barrier = (BarrierWidget)widget;
      int relativeBegin = barrier.getRelativeBegin();
      int relativeEnd = barrier.getRelativeEnd();
      barrier.getRelativePercent();
      ResolutionNode node;
      if (barrier.getOrientation() == 1) {
         // -1 marks an unused offset, so a set begin wins over end. End uses the parent end with
         // margin -relativeEnd; with neither set, the node delegates to the widget.
         if (relativeBegin != -1) {
            start.targets.add(widget.parent.horizontalSolver.start);
            widget.parent.horizontalSolver.start.dependencies.add(start);
            start.margin = relativeBegin;
         } else if (relativeEnd != -1) {
            start.targets.add(widget.parent.horizontalSolver.end);
            widget.parent.horizontalSolver.end.dependencies.add(start);
            start.margin = -relativeEnd;
         } else {
            node = start;
            node.delegateToWidget = true;
            node.targets.add(widget.parent.horizontalSolver.end);
            widget.parent.horizontalSolver.end.dependencies.add(start);
         }

         // The widget's start and end nodes each take the barrier node as a target, and the
         // barrier node lists them as dependents.
         this.addDependency(widget.horizontalSolver.start);
         this.addDependency(widget.horizontalSolver.end);
      } else {
         if (relativeBegin != -1) {
            start.targets.add(widget.parent.verticalSolver.start);
            widget.parent.verticalSolver.start.dependencies.add(start);
            start.margin = relativeBegin;
         } else if (relativeEnd != -1) {
            start.targets.add(widget.parent.verticalSolver.end);
            widget.parent.verticalSolver.end.dependencies.add(start);
            start.margin = -relativeEnd;
         } else {
            node = start;
            node.delegateToWidget = true;
            node.targets.add(widget.parent.verticalSolver.end);
            widget.parent.verticalSolver.end.dependencies.add(start);
         }

         this.addDependency(widget.verticalSolver.start);
         this.addDependency(widget.verticalSolver.end);
      }

   }

   @Override
   public boolean supportsWrap() {
      return false;
   }
}
