// Stand-in for androidx.datastore State (the actor's current data state).
package app.calc;

public abstract class State {
}
