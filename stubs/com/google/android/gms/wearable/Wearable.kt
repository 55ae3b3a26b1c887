// Stand-in for Play services' Wearable node API: no watch is connected unless a test adds a node.
package com.google.android.gms.wearable

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

interface Node {
    val id: String
}

class NodeClient {
    /** The watches a test has connected. */
    val nodes = ArrayList<Node>()

    val connectedNodes: Task<List<Node>> get() = Tasks.forResult(nodes.toList())

    /** The phone app that pairs with the watch: none named here (null), or empty when the node isn't connected. */
    fun getCompanionPackageForNode(nodeId: String): Task<String?> = Tasks.forResult(if (nodes.any { it.id == nodeId }) null else "")
}

object Wearable {
    private val client = NodeClient()

    @JvmStatic
    fun getNodeClient(context: Context): NodeClient = client
}
