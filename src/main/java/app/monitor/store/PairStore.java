/*
 * Exposes one shared instance through the nested Holder class, which Java loads and initializes
 * only when INSTANCE is first accessed.
 */
package app.monitor.store;

import android.util.Pair;

import java.util.LinkedList;

import app.metrics.MetricsContainer;

public class PairStore implements MetricsContainer {

    public final static class Holder {
        public static final PairStore INSTANCE = new PairStore();
    }

    public PairStore() {
        new Pair<>(0L, new LinkedList<>());
        new Pair<>(0L, new LinkedList<>());
    }
}
