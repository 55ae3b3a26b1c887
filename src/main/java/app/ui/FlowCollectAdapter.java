/*
 * Passes upstream values on to a collector through a MappingCollector made with mode 2 for kind 0,
 * or mode 4 for any other kind. It finishes with D_2.a once upstream completes.
 */
package app.ui;

import app.flow.MappingCollector;

public final class FlowCollectAdapter implements kotlinx.coroutines.flow.Flow {
    public final int kind;
    public final dc.r_2 upstream;

    // Collects the upstream flow through a MappingCollector chosen by kind.
    public FlowCollectAdapter(dc.r_2 upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        switch (kind) {
            case 0: {
                var mapper = new MappingCollector(collector, 2);
                Object result = upstream.collect(mapper, continuation);

                // The suspended marker is returned as is so that the caller suspends; any other
                // result is replaced by D_2.a.
                return result != Gb.a_2.COROUTINE_SUSPENDED ? Bb.D_2.a : result;
            }
            default: {
                var mapper = new MappingCollector(collector, 4);
                Object result = upstream.collect(mapper, continuation);

                return result != Gb.a_2.COROUTINE_SUSPENDED ? Bb.D_2.a : result;
            }
        }
    }
}
