/*
 * Make tab with six tool buttons. A tap only stores the view in mView and shows a video ad. When
 * the ad closes, fragmentAdClose lets the user pick one image. It then opens the editor with a
 * per-button number, the mosaic screen, or the compression screen. Only the text button is bound
 * as a field, because its view is also used to post that work to the UI thread.
 */
package com.renvanor.aoifg.xiangji.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvanor.aoifg.xiangji.R;
import com.renvanor.aoifg.xiangji.activity.CompressPicturesActivity;
import com.renvanor.aoifg.xiangji.activity.MosaicActivity;
import com.renvanor.aoifg.xiangji.activity.PickerMediaActivity;
import com.renvanor.aoifg.xiangji.activity.PictureEditorActivity;
import com.renvanor.aoifg.xiangji.ad.AdFragment;
import com.renvanor.aoifg.xiangji.entity.PictureModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.ArrayList;

/**
 * 制作
 */
public class Tab2Frament extends AdFragment {
    /**
     * Button tapped before the ad; fragmentAdClose reads it.
     */
    private View mView;

    @BindView(R.id.text)
    QMUIAlphaImageButton text;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void init() {
        super.init();
    }

    /**
     * All six buttons share this handler, and after the ad they are told apart by view id.
     */
    @OnClick({R.id.text, R.id.tiezhi, R.id.lvjing, R.id.tuya, R.id.caijian, R.id.yasuo})
    public void onClick(View view) {
        this.mView = view;
        showVideoAd();
    }

    @Override
    protected void fragmentAdClose() {
        super.fragmentAdClose();
        // Posted through the text button so the picker opens on the UI thread once this callback
        // returns.
        text.post(new Runnable() {
            @Override
            public void run() {
                // A null here means no button tap preceded the ad, so nothing is opened.
                if (mView != null){

                    switch (mView.getId()) {
                        case R.id.text:
                            // Each editor button passes a different third argument: text 0, lvjing
                            // 1, caijian 2, tiezhi 3.
                            PickerMediaActivity.show(requireActivity(), 1, list ->
                                    PictureEditorActivity.show(mContext, list.get(0).getPath(), 0));
                            break;
                        case R.id.caijian:
                            PickerMediaActivity.show(requireActivity(), 1, list ->
                                    PictureEditorActivity.show(mContext, list.get(0).getPath(), 2));
                            break;
                        case R.id.lvjing:
                            PickerMediaActivity.show(requireActivity(), 1, list ->
                                    PictureEditorActivity.show(mContext, list.get(0).getPath(), 1));
                            break;
                        case R.id.tiezhi:
                            PickerMediaActivity.show(requireActivity(), 1, list ->
                                    PictureEditorActivity.show(mContext, list.get(0).getPath(), 3));
                            break;
                        case R.id.tuya:
                            // Only the first picked path goes to MosaicActivity, as the
                            // picturePath string extra.
                            PickerMediaActivity.show(requireActivity(), 1, new PickerMediaActivity.PickerListener() {
                                @Override
                                public void onPicker(ArrayList<PictureModel> data) {
                                    Intent intent = new Intent(mContext, MosaicActivity.class);
                                    intent.putExtra("picturePath", data.get(0).getPath());
                                    startActivity(intent);
                                }
                            });
                            break;
                        case R.id.yasuo:
                            // Passes the whole picked list; putParcelableArrayListExtra accepts it
                            // because PictureModel is Parcelable.
                            PickerMediaActivity.show(requireActivity(), 1, list -> {
                                Intent intent = new Intent(getContext(), CompressPicturesActivity.class);
                                intent.putParcelableArrayListExtra("selectData", list);
                                startActivity(intent);
                            });
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }
}
