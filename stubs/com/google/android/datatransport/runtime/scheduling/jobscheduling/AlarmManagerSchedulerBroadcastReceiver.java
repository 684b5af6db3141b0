// Stand-in for Google datatransport's AlarmManagerSchedulerBroadcastReceiver: only its class-initialisation marker.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class AlarmManagerSchedulerBroadcastReceiver {
    public static int initToken;
}
