// plain stand-in for datatransport internals (SynchronizationGuard)
package sync;

public interface CriticalGuard {
    Object runCritical(Section section);

    interface Section {
        Object execute();
    }
}
