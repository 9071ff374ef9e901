// plain stand-in for Firebase internals (platforminfo LibraryVersion)
package ga;

public abstract class d_2 {
}
