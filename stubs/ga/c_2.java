// plain stand-in for Firebase internals (platforminfo GlobalLibraryVersionRegistrar; b = the shared instance)
package ga;

public final class c_2 {
    public static volatile c_2 b;
}
