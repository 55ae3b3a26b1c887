// Stand-in for the permission-flow library's PermissionFlow (not served by the registry): the shared instance.
package dev.shreyaspatil.permissionFlow

class PermissionFlow private constructor() {
    companion object {
        private val instance = PermissionFlow()

        @JvmStatic
        fun getInstance(): PermissionFlow = instance
    }
}
