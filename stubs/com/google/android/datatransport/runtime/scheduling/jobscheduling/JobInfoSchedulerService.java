// plain stand-in for datatransport's JobInfoSchedulerService (a JobService; only its type is used)
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
}
