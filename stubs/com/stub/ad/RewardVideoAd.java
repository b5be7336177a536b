// Stand-in for the rewarded video ad service: it shows no video and reports it closed at once.
package com.stub.ad;

public class RewardVideoAd {
    public static void show(Runnable onClose) {
        onClose.run();
    }
}
