// Stand-in for the Mimo ad SDK, which no registry here serves: what its ad workers share. A worker
// answers on the main looper and fetches nothing, but fails a load while the device is offline; its
// ad is a solid placeholder block, one colour per format, and a tap on it answers onAdClick. Once
// recycled it answers nothing more.
package com.miui.zeus.mimo.sdk.ad;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

abstract class StandInAd {
    /** How long a shown interstitial or video stays before it closes. */
    static final long SHOWN_MILLIS = 3000;
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    /** Colour, width and height in dp: a row for each AdType in its order, then the native ad. */
    private static final int[][] LOOKS = {
            {0xFF1E88E5, MATCH, 50},
            {0xFF43A047, 300, 250},
            {0xFFE53935, MATCH, MATCH},
            {0xFFFDD835, 64, 64},
            {0xFF8E24AA, MATCH, 100},
    };

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    /** Where the ad shows; null puts it over the activity. */
    private final ViewGroup mContainer;
    /** Null for the native ad. */
    private final AdType mType;
    MimoAdListener mListener;
    boolean mLoaded;
    private boolean mRecycled;
    private View mView;

    StandInAd(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
        mContext = context;
        mContainer = container;
        mListener = listener;
        mType = type;
    }

    /** Runs the answer on the main looper after the delay, unless this worker is recycled by then. */
    void answer(long delayMillis, Runnable answer) {
        mHandler.postDelayed(() -> {
            if (!mRecycled) {
                answer.run();
            }
        }, delayMillis);
    }

    /**
     * Answers onAdFailed for a missing key or with no connected network, else onAdLoaded; when
     * shown, the ad is put in place before that and onAdPresent follows.
     */
    void answerLoad(String key, int count, boolean show) {
        answer(0, () -> {
            if (key == null || key.isEmpty()) {
                mListener.onAdFailed("no ad key");
                return;
            }
            NetworkInfo network = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            // A real ad SDK requests the ad over the network at this point; this stub treats any
            // connected network as a successful load.
            if (network == null || !network.isConnected()) {
                mListener.onAdFailed("no network");
                return;
            }
            if (show) {
                attach();
            }
            mLoaded = true;
            mListener.onAdLoaded(count);
            if (show) {
                mListener.onAdPresent();
            }
        });
    }

    View newPlaceholder() {
        int[] look = LOOKS[mType == null ? LOOKS.length - 1 : mType.ordinal()];
        int gravity = mType == AdType.AD_FLOAT_AD ? FloatAd.sGravity : Gravity.CENTER;
        mView = new View(mContext);
        mView.setBackgroundColor(look[0]);
        mView.setLayoutParams(new FrameLayout.LayoutParams(dp(look[1]), dp(look[2]), gravity));
        mView.setOnClickListener(v -> {
            if (!mRecycled) {
                mListener.onAdClick();
            }
        });
        return mView;
    }

    private int dp(int size) {
        return size < 0 ? size : Math.round(size * mContext.getResources().getDisplayMetrics().density);
    }

    void attach() {
        View view = newPlaceholder();
        if (mContainer != null) {
            mContainer.addView(view);
        } else {
            ((Activity) mContext).addContentView(view, view.getLayoutParams());
        }
    }

    void detach() {
        if (mView != null && mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }

    public void recycle() {
        mRecycled = true;
        mHandler.removeCallbacksAndMessages(null);
        detach();
    }
}
