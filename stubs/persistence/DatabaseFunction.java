// Stand-in for datatransport's SQLiteEventStore.Function (database in, result out).
package persistence;

public interface DatabaseFunction {
    Object apply(Object database);
}
