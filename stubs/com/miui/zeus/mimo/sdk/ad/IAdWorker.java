// Stand-in for the Mimo ad SDK, which no registry here serves.
package com.miui.zeus.mimo.sdk.ad;

public interface IAdWorker {
    void load(String key);

    void loadAndShow(String key);

    void show();

    void recycle();
}
