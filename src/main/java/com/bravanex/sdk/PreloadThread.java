/*
 * Walks the loaded items in order, sleeping 100 ms before each one and then sending a tracking
 * event for it through ReportSender. Any exception, including an interrupt during the sleep,
 * silently ends the walk.
 */
package com.bravanex.sdk;

import java.util.Iterator;
import java.util.List;

final class PreloadThread extends Thread {
    private LoadListThread loadThread;
    private final List<AppInfo> items;

    PreloadThread(LoadListThread loadThread, List<AppInfo> items) {
        this.loadThread = loadThread;
        this.items = items;
    }

    @Override
    public final void run() {
        try {
            Iterator<AppInfo> it = this.items.iterator();
            while (it.hasNext()) {
                AppInfo appInfo = it.next();
                sleep(100);
                ReportSender.sendTrackingEvent(appInfo);
            }
        } catch (Exception e) {
        }
    }
}
