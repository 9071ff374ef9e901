// plain stand-in for Google Play services tasks internals (Continuation)
package tasks;

public interface Mapper {
    Object map(Result task);
}
