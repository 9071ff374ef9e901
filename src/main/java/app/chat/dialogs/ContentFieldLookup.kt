/*
 * Returns the CoinHelloDialog view with id et_content as an EditText, or null when absent.
 */
package app.chat.dialogs

import android.widget.EditText
import com.lanvetra.xin.custom.dialog.bottom.CoinHelloDialog
import com.lanvetra.xin.R

class ContentFieldLookup(private val dialog: CoinHelloDialog) : () -> EditText? {
    override fun invoke(): EditText? = dialog.findViewById(R.id.et_content)
}
