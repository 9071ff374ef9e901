// plain stand-in for datatransport internals (SynchronizationException)
package sync;

public class GuardException extends RuntimeException {
}
