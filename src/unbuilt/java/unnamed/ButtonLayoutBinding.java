/*
 * Holds the views of a layout with one button, a constraint root, a progress bar and five text
 * views. The constructor receives each view once and keeps it in a final field, and it hands the
 * binding component, root view and local field count to the base binding. Subclasses implement
 * bindViewModel to attach a ViewModel3.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ButtonLayoutBinding extends BaseDataBinding {
  public final Button button;

  public final ConstraintLayout rootLayout;

  public final ProgressBar progressBar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView statusText;

  public final TextView detailText;

  public final TextView footerText;
  /**
   * The constructor does not assign this field, so it stays null until something sets it.
   */
  public ViewModel3 viewModel;

  public ButtonLayoutBinding(Object bindingComponent, View root, int localFieldCount, Button button, ConstraintLayout rootLayout, ProgressBar progressBar, TextView titleText, TextView subtitleText, TextView statusText, TextView detailText, TextView footerText) {
    super(bindingComponent, root, localFieldCount);
    this.button = button;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  public abstract void bindViewModel(ViewModel3 viewModel);
}
