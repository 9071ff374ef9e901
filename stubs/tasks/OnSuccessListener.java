// plain stand-in for Google Play services tasks internals (OnSuccessListener)
package tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
