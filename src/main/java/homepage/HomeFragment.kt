/*
 * Home tab container that places a SwipeCardFragment in fl_home_content.
 */
package homepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import album.SwipeCardFragment
import com.lanvetra.xin.R

class HomeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Skipped when the child fragment manager already holds a restored child, for example
        // after recreation, so no second card fragment is stacked on top.
        if (childFragmentManager.findFragmentById(R.id.fl_home_content) == null) {
            childFragmentManager.beginTransaction().replace(R.id.fl_home_content, SwipeCardFragment()).commit()
        }
    }
}
