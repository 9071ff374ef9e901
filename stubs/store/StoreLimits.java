// plain stand-in for datatransport internals (marker of the upload section)
package store;

public interface StoreLimits {
}
