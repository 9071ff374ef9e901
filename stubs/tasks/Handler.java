// plain stand-in for Google Play services tasks internals (OnCompleteListener)
package tasks;

public interface Handler {
    void onServiceResult(Result task);
}
