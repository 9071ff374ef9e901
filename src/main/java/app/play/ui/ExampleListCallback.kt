/*
 * Casts a result typed as Any to a list of Example, then replaces the activity's example adapter
 * contents with their example strings.
 */
package app.play.ui

import app.model.Example
import com.lanvetra.xin.view.home.feature.play.add.PlayAddActivity

class ExampleListCallback(
    private val activity: PlayAddActivity
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val list = p1 as List<Example>
        val items = list.map { it.example }
        activity.exampleAdapter.setList(items.toMutableList())
    }
}
