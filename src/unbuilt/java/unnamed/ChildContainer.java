/*
 * Collects child widgets passed to onStart into a growable array and clears them in onStop.
 * Between those calls, notifyChildren feeds the children into a WidgetChain and getAnchor looks up
 * a group id from them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class ChildContainer extends LayoutWidget implements ActionListener {
	/**
	 * The array starts with room for four and doubles when full; only the first childCount slots
	 * are meaningful.
	 */
	public LayoutWidget[] children = new LayoutWidget[4];
	public int childCount = 0;

	@Override
	public void onStart(LayoutWidget container) {
		// Adding the container itself or null is ignored; duplicates are not filtered.
		if (container != this && container != null) {
			// Adding a fifth child grows the array from 4 to 8 slots.
			if (this.childCount + 1 > this.children.length) {
				this.children = Arrays.copyOf(this.children, this.children.length * 2);
			}

			this.children[this.childCount] = container;
			++this.childCount;
		}

	}

	@Override
	public void onResult(WidgetContainer type) {
	}

	@Override
	public void onStop() {
		this.childCount = 0;
		// Nulls every slot, so the array keeps no references to old children after a stop.
		Arrays.fill(this.children, null);
	}

	/**
	 * Adds every child to the chain first, then collects dependents for each child, so all
	 * children are in the chain before any dependents are gathered.
	 */
	public void notifyChildren(final ArrayList list, final int n, final WidgetChain widgetChain) {
		for (int i = 0; i < this.childCount; ++i) {
			widgetChain.addWidget(this.children[i]);
		}

		for (int j = 0; j < this.childCount; ++j) {
			WidgetGrouping.collectDependents(this.children[j], n, list, widgetChain);
		}

	}

	// Returns the first group of a child for the given orientation, or -1 if none is set
	public int getAnchor(final int n) {
		// n = 0 reads horizontalGroup and n = 1 reads verticalGroup; any other n finds nothing and
		// returns -1.
		for (int i = 0; i < this.childCount; ++i) {
			final LayoutWidget child = this.children[i];
			if (n == 0) {
				final int horizontalGroup = child.horizontalGroup;
				if (horizontalGroup != -1) {
					return horizontalGroup;
				}
			}
			if (n == 1) {
				final int verticalGroup = child.verticalGroup;
				if (verticalGroup != -1) {
					return verticalGroup;
				}
			}
		}
		return -1;
	}
}
