/*
 * Data-binding base class for the layout_vw_pipa_progress layout. It holds the layout's views,
 * three of which are nested PipaProgressButtonBinding includes, together with the bound variables
 * title, subtitle, icon, enabled, visible and inProgress. The setters for the first five are
 * abstract and left to a concrete binding subclass, while setInProgress only stores its value.
 * inflate creates the binding through DataBindingUtil.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;
import com.vw.remote.pilotedparking.views.VWParkingFinishedInfoView;

public abstract class FuSiInfoBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final Guideline endGuideline;
    public final ImageView imageView;
    public final PipaProgressButtonBinding leftIcon;
    public final PipaProgressButtonBinding rightIcon;
    public final Guideline startGuideline;
    public final Group contentGroup;
    public final TextView titleView;
    public final TextView subtitleView;
    public final PipaProgressButtonBinding bottomIcon;
    public final VWParkingFinishedInfoView infoView;
    public Boolean enabled;
    public Boolean visible;
    public String title;
    public String subtitle;
    public Drawable iconDrawable;
    // PilotedParkingFragment's hold sets it; the layout binds no view to it, as it binds none to enabled.
    public Boolean inProgress;

    /**
     * Views are assigned by position, so the argument order matters: the first Guideline becomes
     * startGuideline and the second endGuideline, and the first TextView becomes titleView and the
     * second subtitleView. localFieldCount is handed on unchanged to ViewDataBinding.
     */
    public FuSiInfoBinding(Object object, View view, int localFieldCount, MaterialButton materialButton, Guideline guideline, Guideline guideline2, ImageView imageView, PipaProgressButtonBinding leftIcon, PipaProgressButtonBinding rightIcon,
                              Group group, PipaProgressButtonBinding bottomIcon, VWParkingFinishedInfoView infoView, TextView textView, TextView textView2) {
        super(object, view, localFieldCount);
        this.button = materialButton;
        this.startGuideline = guideline;
        this.endGuideline = guideline2;
        this.imageView = imageView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentGroup = group;
        this.bottomIcon = bottomIcon;
        this.infoView = infoView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    /**
     * These variable setters are abstract, so each concrete binding decides how the value reaches
     * its views.
     */
    public abstract void setVisible(Boolean bool);

    public abstract void setSubtitle(String string);

    public abstract void setEnabled(Boolean bool);

    public abstract void setTitle(String string);

    public abstract void setIcon(Drawable drawable);

    /**
     * Unlike the abstract setters, this one is concrete, so subclasses need not implement it, and
     * it only updates the field.
     */
    public void setInProgress(Boolean inProgress) {
        this.inProgress = inProgress;
    }

    /**
     * The result type of DataBindingUtil.inflate is inferred here, so the named layout must
     * produce a FuSiInfoBinding or the return fails with a ClassCastException. attachToRoot
     * decides whether the inflated view is added to root.
     */
    public static FuSiInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.vw.remote.R.layout.layout_vw_pipa_progress, root, attachToRoot);
    }
}
