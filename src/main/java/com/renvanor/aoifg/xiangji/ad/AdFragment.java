package com.renvanor.aoifg.xiangji.ad;

import com.renvanor.aoifg.xiangji.base.BaseFragment;
import com.stub.ad.RewardVideoAd;

/**
 * 激励视频广告：视频关闭后回调 fragmentAdClose()
 */
public abstract class AdFragment extends BaseFragment {
    protected void showVideoAd() {
        RewardVideoAd.show(this::fragmentAdClose);
    }

    protected void fragmentAdClose() {
    }
}
