/*
 * Translates the two named IntValues cases into View.performHapticFeedback calls on the wrapped
 * view.
 */
package unnamed;

import android.view.View;

public final class ViewHapticFeedback implements HapticFeedbackHandler {
	public final View view;

	public ViewHapticFeedback(View view) {
		this.view = view;
	}

	@Override
	public void performFeedback(int i) {
		IntValues.Companion companion = IntValues.companion;
		if (IntValues.areEqual(i, companion.getDefaultValue())) {
			this.view.performHapticFeedback(0);
		} else if (IntValues.areEqual(i, companion.getMaxValue())) {
			this.view.performHapticFeedback(9);
		}
	}
}
