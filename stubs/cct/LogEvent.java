// plain stand-in for datatransport internals (the CCT batched log request body)
package cct;

public class LogEvent {
}
