/*
 * A LinearLayout that inflates the help section header layout into itself and keeps the resulting
 * data binding for later access.
 */
package com.vw.remote.help;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.volkswagen.pap.R;

import unnamed.DataBindingInflater;
import unnamed.DefaultArgsMarker;
import unnamed.HelpSectionHeaderBinding;
import unnamed.KotlinIntrinsics;

public final class HelpSectionHeaderView extends LinearLayout {
    public final HelpSectionHeaderBinding binding;

    public HelpSectionHeaderView(Context context, AttributeSet attributeSet) {
        // The mask 4 marks only the third argument as defaulted, so the helper keeps attributeSet
        // and passes 0 as the style attribute.
        this(context, attributeSet, 0, 4, null);
        KotlinIntrinsics.checkNotNullParameter(context, "context");
    }

    public HelpSectionHeaderView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        // Passing true attaches the inflated layout to this view as its children. The returned
        // binding is then cast to the header binding type.
        ViewDataBinding inflated = DataBindingInflater.inflate(LayoutInflater.from(context), R.layout.layout_help_section_header, this, true);
        KotlinIntrinsics.checkNotNullExpressionValue(inflated, "inflate(\n        LayoutI… this,\n        true\n    )");
        this.binding = (HelpSectionHeaderBinding) inflated;
    }

    public HelpSectionHeaderView(Context context, AttributeSet attributeSet, int i, int i2, DefaultArgsMarker defaultArgsMarker) {
        // Bit 2 replaces attributeSet with null and bit 4 replaces i with 0. For example, mask 6
        // yields (context, null, 0).
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
