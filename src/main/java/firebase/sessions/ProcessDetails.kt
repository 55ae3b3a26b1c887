/*
 * Plain value holder for a process's name, id, importance and default flag.
 */
package firebase.sessions

data class ProcessDetails(
    val processName: String,
    val pid: Int,
    val importance: Int,
    val isDefaultProcess : Boolean
)
