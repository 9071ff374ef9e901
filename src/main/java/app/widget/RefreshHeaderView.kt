/*
 * ClassicsHeader subclass that adds only a context-only constructor.
 */
package app.widget

import android.content.Context
import com.scwang.smart.refresh.header.ClassicsHeader

class RefreshHeaderView(context: Context) : ClassicsHeader(context)
