/*
 * Binds HomeFrament's layout views in the ButterKnife style. The constructor looks up each
 * required view by id, casts it into the fragment's fields, and routes clicks on setting, filter1
 * and filter2 to target.onClick. unbind reverses this by nulling the fragment fields and detaching
 * the listeners, and it may be called only once.
 */
package com.renvanor.aoifg.xiangji.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanor.aoifg.xiangji.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.zero.magicshow.core.widget.MagicImageView;

public class HomeFrament_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind call is detected.
     */
    private HomeFrament target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View settingView;
    private View filter1View;
    private View filter2View;

    public HomeFrament_ViewBinding(final HomeFrament target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from source; the description string names the field and
        // method in the error message.
        view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onClick'");
        target.setting = Utils.castView(view, R.id.setting, "field 'setting'", QMUIAlphaImageButton.class);
        settingView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The lists have no click binding, so only their fields are set.
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.filter1, "field 'filter1' and method 'onClick'");
        target.filter1 = Utils.castView(view, R.id.filter1, "field 'filter1'", MagicImageView.class);
        filter1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.filter2, "field 'filter2' and method 'onClick'");
        target.filter2 = Utils.castView(view, R.id.filter2, "field 'filter2'", MagicImageView.class);
        filter2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFrament target = this.target;
        // A second unbind fails fast instead of dereferencing the already nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.setting = null;
        target.list1 = null;
        target.list2 = null;
        target.filter1 = null;
        target.filter2 = null;

        // Removing the listener stops clicks from reaching a fragment whose fields have been
        // cleared.
        settingView.setOnClickListener(null);
        settingView = null;
        filter1View.setOnClickListener(null);
        filter1View = null;
        filter2View.setOnClickListener(null);
        filter2View = null;
    }
}
