// plain stand-in for datatransport internals (SQLiteEventStore under its obfuscated name; a_2 is its Function, the same as app.db.EventStore.Transaction)
package z4;

public final class z_2 {
    private z_2() {
    }

    public interface a_2 extends app.db.EventStore.Transaction {
    }
}
