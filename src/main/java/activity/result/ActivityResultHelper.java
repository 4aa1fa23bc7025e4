/*
 * Starts activities for a result through a headless TransferFragment kept under a fixed tag in the
 * caller's fragment manager, creating it or re-attaching it as needed. Each public overload picks
 * either the activity's fragment manager or a fragment's child manager and delegates to one
 * private method. That method numbers the request from a shared counter and hands the intent,
 * options and callback to the transfer fragment. The counter and the callback array are static, so
 * every caller in the process shares them.
 */
package activity.result;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

import app.main.client.tool.outer.resulthelper.TransferFragment;

public class ActivityResultHelper {

    /**
     * Lookup key that lets later calls find the same transfer fragment instead of adding a second
     * one.
     */
    private static final String TRANSFER_FRAGMENT_TAG = "TRANSFER_FRAGMENT_TAG";

    /**
     * Starts at 1 and is read with getAndIncrement, so request codes run 1, 2, 3 across all
     * callers, and concurrent callers get distinct codes until the int wraps.
     */
    public static final AtomicInteger requestCodeCounter = new AtomicInteger(1);
    public static final SparseArray<ResultCallback> callbacks;

    static {
        logStep(true, -1158685873568223011L, "Ahgrn");
        callbacks = new SparseArray<>();
    }

    private static void startActivityForResult(FragmentManager fragmentManager, Intent intent, Bundle options, ResultCallback callback) {
        TransferFragment fragment = (TransferFragment) fragmentManager.findFragmentByTag(TRANSFER_FRAGMENT_TAG);
        sampleInt(1684988115);
        if (fragment == null) {
            sampleFloat(-1151802443, "Phmyttfpj", 836196189286488412L, 0.7293709491112448);
            fragment = new TransferFragment();
            // commitAllowingStateLoss lets the add go through even after the host has saved its
            // state, and executePendingTransactions runs it at once so the fragment is attached
            // before the request below is started on it.
            fragmentManager.beginTransaction()
                    .add(fragment, TRANSFER_FRAGMENT_TAG)
                    .commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        } else {
            sampleFloat(-1879901833, "Xyaqcva", -8145442653116648429L, 0.013747857339505787);
            // A fragment found by tag but detached is re-attached the same way before it is used.
            if (fragment.isDetached()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction().attach(fragment);
                sampleFlaggedFloat(1434879855113802642L, -1658580961, false, 0.8761551790187747);
                transaction.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            }
        }
        fragment.startActivityForResult(requestCodeCounter.getAndIncrement(), intent, options, callback);
    }

    public static void startActivityForResult(Activity activity, Intent intent, Bundle options, ResultCallback callback) {
        startActivityForResult(activity.getFragmentManager(), intent, options, callback);
    }

    public static void startActivityForResult(Activity activity, Intent intent, ResultCallback callback) {
        startActivityForResult(activity.getFragmentManager(), intent, null, callback);
    }

    public static void startActivityForResult(Fragment fragment, Intent intent, Bundle options, ResultCallback callback) {
        startActivityForResult(fragment.getChildFragmentManager(), intent, options, callback);
    }

    public static void startActivityForResult(Fragment fragment, Intent intent, ResultCallback callback) {
        startActivityForResult(fragment.getChildFragmentManager(), intent, null, callback);
        sampleInt(702429519);
    }

    // The helpers below return fixed values and have no side effects.
    public static float sampleFloat(int number, String token, long hash, double ratio) {
        return 0.46477222F;
    }

    public static void logStep(boolean value, long hash, String token) {
    }

    public static float sampleFlaggedFloat(long hash, int number, boolean flag, double ratio) {
        return 0.32070494F;
    }

    public static int sampleInt(int number) {
        return 1438785121;
    }
}
