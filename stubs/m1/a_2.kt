// wrapper handing on to androidx.viewbinding.ViewBinding (b() is getRoot() under its obfuscated name)
package m1

import android.view.View
import androidx.viewbinding.ViewBinding

interface a_2 : ViewBinding {
    fun b(): View

    override fun getRoot(): View = b()
}
