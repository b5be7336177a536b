/*
 * Binds Tab2Frament's six tool buttons. text is looked up, cast into the fragment's text field and
 * wired to onClick. tiezhi, lvjing, tuya, caijian and yasuo are only wired to onClick and never
 * stored in the fragment. Each view is also kept here so unbind can detach its listener. unbind
 * clears the fragment's field, removes all six listeners, and throws if called twice.
 */
package com.renvanor.aoifg.xiangji.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanor.aoifg.xiangji.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class Tab2Frament_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings were already cleared.
     */
    private Tab2Frament target;

    /**
     * One reference per clicked view, held only so unbind can remove its listener.
     */
    private View textView;
    private View tiezhiView;
    private View lvjingView;
    private View tuyaView;
    private View caijianView;
    private View yasuoView;

    public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
        this.target = target;

        View view;
        // A missing id throws at bind time, with this description in the message.
        view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'onClick'");
        target.text = Utils.castView(view, R.id.text, "field 'text'", QMUIAlphaImageButton.class);
        textView = view;
        // Debounced, so rapid taps do not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No field is set for this view; the lookup exists only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.tiezhi, "method 'onClick'");
        tiezhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lvjing, "method 'onClick'");
        lvjingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tuya, "method 'onClick'");
        tuyaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.caijian, "method 'onClick'");
        caijianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yasuo, "method 'onClick'");
        yasuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before nulling the field, so the rest of unbind can still clear
        // it.
        Tab2Frament target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // text is the only fragment field this binding sets.
        target.text = null;

        // Detaching the listeners stops clicks from reaching a fragment that has been unbound.
        textView.setOnClickListener(null);
        textView = null;
        tiezhiView.setOnClickListener(null);
        tiezhiView = null;
        lvjingView.setOnClickListener(null);
        lvjingView = null;
        tuyaView.setOnClickListener(null);
        tuyaView = null;
        caijianView.setOnClickListener(null);
        caijianView = null;
        yasuoView.setOnClickListener(null);
        yasuoView = null;
    }
}
