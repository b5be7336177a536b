// Stand-in for the rewarded video ad service: it shows no video and reports it closed at once.
package com.stub.ad;

public class RewardVideoAd {
    public interface OnCloseListener {
        void onAdClose();
    }

    public static void show(OnCloseListener listener) {
        listener.onAdClose();
    }
}
