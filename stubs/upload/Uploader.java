// plain stand-in for datatransport internals (Uploader critical section)
package upload;

public interface Uploader {
    interface Listener {
        Object execute();
    }
}
