// Stand-in for datatransport's SynchronizationGuard: runs a unit of work as one critical section.
package sync;

public interface GuardedRunner {
    Object runGuarded(GuardedWork work);
}
