/*
 * Collects flow into a K0_2 built from stateFlow and 3; scope is unused.
 */
package lifecycle

import ac.z_2
import app.flow6.o0_2
import j0.K0_2
import j0.j0_2

class FlowStateCollector(val flow: o0_2, val stateFlow: j0_2) {
    suspend operator fun invoke(scope: z_2) {
        flow.collect(K0_2(stateFlow, 3))
    }
}
