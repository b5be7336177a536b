/*
 * Shows a rewarded video, then calls fragmentAdClose, an empty hook subclasses override.
 */
package com.renvanor.aoifg.xiangji.ad;

import com.renvanor.aoifg.xiangji.base.BaseFragment;
import com.stub.ad.RewardVideoAd;

public abstract class AdFragment extends BaseFragment {
    protected void showVideoAd() {
        RewardVideoAd.show(this::fragmentAdClose);
    }

    protected void fragmentAdClose() {
    }
}
