package com.bravanex.sdk;

import java.util.Iterator;
import java.util.List;

/**
 * Sends one tracking event per item, pausing 100 ms before each.
 */
final class PreloadThread extends Thread {
    private LoadListThread loadThread;
    private final List items;

    PreloadThread(LoadListThread loadListThread, List list) {
        this.loadThread = loadListThread;
        this.items = list;
    }

    @Override
    public final void run() {
        try {
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                AppInfo appInfo = (AppInfo) it.next();
                sleep(100);
                ReportSender.sendTrackingEvent(appInfo);
            }
        } catch (Exception e) {
        }
    }
}
