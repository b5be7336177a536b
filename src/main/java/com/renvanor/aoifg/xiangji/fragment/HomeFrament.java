/*
 * Home tab showing two filter previews, each with a six-column grid of sample images beneath it.
 * Every tap, whether on settings, a preview or a grid item, first records what was tapped in mView
 * or in mItem1/mItem2 with checkPos1/checkPos2, then calls showVideoAd. The real action runs only
 * in fragmentAdClose. There, a tapped view opens the settings screen or the picker-then-editor
 * flow, while a grid choice reloads the matching preview with its filter. All pending state is
 * cleared after each ad close, so one tap yields at most one action.
 */
package com.renvanor.aoifg.xiangji.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renvanor.aoifg.xiangji.R;
import com.renvanor.aoifg.xiangji.activity.MineActivity;
import com.renvanor.aoifg.xiangji.activity.PickerMediaActivity;
import com.renvanor.aoifg.xiangji.activity.PictureEditorActivity;
import com.renvanor.aoifg.xiangji.ad.AdFragment;
import com.renvanor.aoifg.xiangji.adapter.HomeFilterAdapter;
import com.renvanor.aoifg.xiangji.decoration.GridSpaceItemDecoration;
import com.renvanor.aoifg.xiangji.entity.DataModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.zero.magicshow.common.utils.Constants;
import com.zero.magicshow.core.widget.MagicImageView;

import java.util.List;

/**
 * 首页
 */
public class HomeFrament extends AdFragment {
    private static final String TAG = "TAG";

    @BindView(R.id.setting)
    QMUIAlphaImageButton setting;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.filter1)
    MagicImageView filter1;
    @BindView(R.id.filter2)
    MagicImageView filter2;
    /**
     * Index into Constants.FILTER_TYPES for the first preview. list1 items map to indices from 1
     * upward, so the initial 1 matches the grid's first item.
     */
    private int checkPos1 = 1;
    /**
     * Same for the second preview. list2 items map to indices from 7 upward, so grid position 2
     * gives 9.
     */
    private int checkPos2 = 7;
    /**
     * Grid item chosen in list1 that waits for the ad to close; null when there is none.
     */
    private DataModel mItem1;
    private DataModel mItem2;
    /**
     * View tapped before the ad was shown; fragmentAdClose checks it before any pending grid item.
     */
    private View mView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void init() {
        super.init();
        initFirst();
        initList1();
        initList2();
    }

    private void initFirst() {
        // Shows the first sample image of each group with its default filter before the user picks
        // anything. Both lists are read with get(0), so each must be non-empty.
        List<DataModel> data1 = DataModel.getData1();
        List<DataModel> data2 = DataModel.getData2();
        filter1.setZOrderOnTop(false);
        filter2.setZOrderOnTop(false);
        // Glide delivers the bitmap asynchronously. The filter is applied and the display
        // refreshed only after the bitmap has been set on the view.
        Glide.with(getContext()).asBitmap().load(data1.get(0).img).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                filter1.setImageBitmap(resource);
                filter1.setFilter(Constants.FILTER_TYPES[checkPos1]);
                filter1.refreshDisplay();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
        Glide.with(getContext()).asBitmap().load(data2.get(0).img).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                filter2.setImageBitmap(resource);
                filter2.setFilter(Constants.FILTER_TYPES[checkPos2]);
                filter2.refreshDisplay();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * Unlike initFirst, this sets the filter before the load starts. When the new bitmap arrives,
     * it only needs to be set and the display refreshed.
     */
    private void loadPic(final MagicImageView imageView, String img, int checkPos) {
        imageView.setFilter(Constants.FILTER_TYPES[checkPos]);
        Glide.with(getContext()).asBitmap().load(img).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
                imageView.refreshDisplay();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }


    /**
     * Defers the action: it only remembers the view and shows the ad. What each id does is decided
     * in fragmentAdClose.
     */
    @OnClick({R.id.setting, R.id.filter1, R.id.filter2})
    public void onClick(View view) {
        this.mView = view;
        showVideoAd();
    }

    private void initList2() {
        // Six columns with 5 dp gaps in both directions, converted to pixels for the current
        // screen density.
        HomeFilterAdapter adapter = new HomeFilterAdapter(DataModel.getData2());
        list2.setLayoutManager(new GridLayoutManager(getContext(), 6));
        list2.addItemDecoration(new GridSpaceItemDecoration(6, QMUIDisplayHelper.dp2px(getContext(), 5), QMUIDisplayHelper.dp2px(getContext(), 5)));
        list2.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Position 0 maps to filter index 7, so the second grid's filters follow the first
            // grid's in FILTER_TYPES.
            checkPos2 = position + 7;
            mItem2 = adapter.getItem(position);
            showVideoAd();
        });
    }

    private void initList1() {
        HomeFilterAdapter adapter = new HomeFilterAdapter(DataModel.getData1());
        list1.setLayoutManager(new GridLayoutManager(getContext(), 6));
        list1.addItemDecoration(new GridSpaceItemDecoration(6, QMUIDisplayHelper.dp2px(getContext(), 5), QMUIDisplayHelper.dp2px(getContext(), 5)));
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Offset of 1, so position 0 selects FILTER_TYPES[1].
            checkPos1 = position + 1;
            mItem1 = adapter.getItem(position);
            showVideoAd();
        });
    }

    @Override
    protected void fragmentAdClose() {
        super.fragmentAdClose();
        // View.post runs the work on the UI thread after the current callback returns.
        setting.post(new Runnable() {
            @Override
            public void run() {
                if (mView != null)
                    switch (mView.getId()) {
                        case R.id.setting:
                            startActivity(new Intent(getContext(), MineActivity.class));
                            break;
                        case R.id.filter1:
                            // Lets the user pick one image, then opens the editor on its path with
                            // the argument 1 and this preview's current filter index.
                            PickerMediaActivity.show(requireActivity(), 1, list ->
                                    PictureEditorActivity.show(mContext, list.get(0).getPath(), 1, checkPos1));
                            break;
                        case R.id.filter2:
                            PickerMediaActivity.show(requireActivity(), 1, list ->
                                    PictureEditorActivity.show(mContext, list.get(0).getPath(), 1, checkPos2));
                            break;
                        default:
                            break;
                    }
                else if (mItem1 != null) {
                    loadPic(filter1, mItem1.img, checkPos1);
                } else if (mItem2 != null) {
                    loadPic(filter2, mItem2.img, checkPos2);
                }
                // Clearing every pending field means a later ad close without a new tap does
                // nothing.
                mItem2 = null;
                mItem1 = null;
                mView = null;
            }
        });
    }
}
