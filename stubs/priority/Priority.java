// plain stand-in for datatransport internals (Priority)
package priority;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
