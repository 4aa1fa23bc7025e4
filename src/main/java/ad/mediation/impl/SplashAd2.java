/*
 * Shows a splash ad by delegating to a FullScreenAdLoader built from the slot's other-splash flag,
 * the load timeout and the ad id. Both show methods hand only the callback and the current
 * activity to its scheduleShow.
 */
package ad.mediation.impl;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ad.mediation.sdk.core.SplashAdHandler;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;

public class SplashAd2 extends AdSessionBase implements SplashAdHandler {

    public FullScreenAdLoader helper;

    public SplashAd2(QfqAdSlot slot, QfqAdInfo adInfo, String adId,Activity context,int loadTimeout) {
        super(slot, adInfo, adId,context,false);
        // The same ad id goes to both the base class and the loader.
        helper = new FullScreenAdLoader(slot.isOtherSplash(),loadTimeout,adId);
    }


    @Override
    public void showSplashAd(ViewGroup viewGroup, @NonNull SplashAdCallback callback) {
        helper.scheduleShow(callback,getActivity());
    }

    @Override
    public void showSplash(ViewGroup viewGroup, @NonNull SplashAdCallback callback, boolean skipEnable) {
        helper.scheduleShow(callback,getActivity());
    }
}
