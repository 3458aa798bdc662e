// Stand-in for the Mimo ad SDK, which no registry here serves.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {

    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
        return new Worker(context, container, listener, type, null);
    }

    public static IRewardVideoAdWorker getRewardVideoAdWorker(Context context, String key, AdType type) {
        return new Worker(context, null, null, type, key);
    }

    private static class Worker extends StandInAd implements IAdWorker, IRewardVideoAdWorker {
        /** The reward video's key, given at creation. */
        private final String mKey;

        Worker(Context context, ViewGroup container, MimoAdListener listener, AdType type, String key) {
            super(context, container, listener, type);
            mKey = key;
        }

        @Override
        public void setListener(MimoRewardVideoListener listener) {
            mListener = listener;
        }

        @Override
        public void load() {
            load(mKey);
        }

        @Override
        public void load(String key) {
            answerLoad(key, 1, false);
        }

        @Override
        public void loadAndShow(String key) {
            answerLoad(key, 1, true);
        }

        /** Shows a loaded ad, which closes by itself after SHOWN_MILLIS. */
        @Override
        public void show() {
            if (!mLoaded) {
                return;
            }
            boolean video = mListener instanceof MimoRewardVideoListener;
            answer(0, () -> {
                attach();
                if (video) {
                    ((MimoRewardVideoListener) mListener).onVideoStart();
                }
                mListener.onAdPresent();
            });
            answer(SHOWN_MILLIS, () -> {
                if (video) {
                    ((MimoRewardVideoListener) mListener).onVideoComplete();
                }
                detach();
                mListener.onAdDismissed();
            });
        }
    }
}
