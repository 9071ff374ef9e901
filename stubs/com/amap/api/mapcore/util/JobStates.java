// wrapper handing on to kotlinx.coroutines (two job-state internals the name e5_2 also stands for)
package com.amap.api.mapcore.util;

public final class JobStates {
    private JobStates() {
    }

    public static Object completingWaitingChildren() {
        return kotlinx.coroutines.JobSupportKt.COMPLETING_WAITING_CHILDREN;
    }

    public static Object unboxState(Object state) {
        return kotlinx.coroutines.JobSupportKt.unboxState(state);
    }
}
