/*
 * Hooks onLayout to report, after each pass, whether the adapter has items. A Context that doesn't
 * implement ListReadyListener gets nothing.
 */
package com.taldavo.android.member.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that, once laid out, tells its hosting activity whether its list is ready to
 * show, that is whether it has items.
 */
class CollapsibleRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        RecyclerView(context, attrs) {

    interface ListReadyListener {
        fun onListReady(recyclerView: CollapsibleRecyclerView, ready: Boolean)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The report comes after super, so rows are already laid out. It repeats on every layout,
        // and a null adapter counts as zero items.
        super.onLayout(changed, l, t, r, b)
        (context as? ListReadyListener)?.onListReady(this, (adapter?.itemCount ?: 0) > 0)
    }
}
