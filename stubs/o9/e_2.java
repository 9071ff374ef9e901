// plain stand-in for Firebase internals (firebase-components ComponentFactory; a = create)
package o9;

public interface e_2 {
    Object a(u_2 container);
}
