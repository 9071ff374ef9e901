// plain stand-in for datatransport internals (PriorityMapping)
package priority;

public final class PriorityMapping {
    public static int toInt(Priority priority) {
        return priority.ordinal();
    }
}
