// wrapper handing on to kotlin-stdlib kotlin.collections and androidx.core PermissionChecker (merged statics)
package androidx.datastore.preferences.protobuf

object k1_2 {
    @JvmStatic
    fun <T> I(element: T): List<T> = listOf(element)

    @JvmStatic
    fun o(context: android.content.Context, permission: String, pid: Int, uid: Int, packageName: String?): Int =
        androidx.core.content.PermissionChecker.checkPermission(context, permission, pid, uid, packageName)

    @JvmStatic
    fun v(file: java.io.File): Boolean = file.deleteRecursively()

    @JvmStatic
    fun N(input: java.io.InputStream): ByteArray = input.use { it.readBytes() }

    @JvmStatic
    fun <T> J(array: Array<T>): List<T> = array.asList()

    @JvmStatic
    fun <T> Q(list: Collection<T>): MutableList<T> = list.toMutableList()
}
