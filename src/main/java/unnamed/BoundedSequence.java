/*
 * Adds a test of whether long start and end bounds fall in range to a settable future.
 */
package unnamed;

public interface BoundedSequence<V> extends SettableFuture<V>, Future2 {
    boolean isInRange(long start, long end);
}
