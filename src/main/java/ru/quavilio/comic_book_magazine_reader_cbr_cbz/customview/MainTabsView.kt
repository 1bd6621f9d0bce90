/*
 * Shows one clickable tab per entry of tabItems, either in a premium layout that has an indicator
 * view or in a plain icon-and-label layout, laid out side by side with equal widths or stacked
 * when the orientation is vertical. setupWithViewPager binds the tabs to a ViewPager2 and to its
 * adapter, and registers page and data observers that are handed this view. refreshTabVisibility
 * hides tabs past the adapter's item count and redraws the selection from the pager's current
 * page. Child index, tabItems index and pager page are treated as the same number throughout.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.databinding.ItemPremTabBinding
import unnamed.AdapterObserver
import unnamed.LayoutChangeListener
import unnamed.PageChangeCallback
import unnamed.PopupSortBinding
import unnamed.TabClickListener
import unnamed.TabItem
import unnamed.setWidthMatchTextViewHeight

class MainTabsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var viewPager: ViewPager2? = null
        private set
    private var adapter: RecyclerView.Adapter<*>? = null
    @JvmField val tabItems = ArrayList<TabItem>()
    var premiumStyle: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            removeAllViews()
            // Switching style throws away every tab view and builds a new one for each tabItems
            // index, so child order always follows tabItems order.
            tabItems.indices.forEach { position -> addView(createTabView(position)) }
            refreshTabVisibility()
        }

    private val tabMinHeight = context.resources.getDimensionPixelSize(R.dimen.m56)
    private val tabHorizontalPadding = context.resources.getDimensionPixelSize(R.dimen.m8)
    private val adapterObserver = AdapterObserver(this)
    private val pageChangeListener = PageChangeCallback(this)

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private fun getVisibleTabCount(): Int {
        val adapter = adapter
        // Tabs beyond the adapter's size are hidden, not removed; with 5 tabs and an adapter of 3
        // items, only the first 3 show. With no adapter, every child counts.
        return if (adapter != null) minOf(childCount, adapter.itemCount) else childCount
    }

    fun createTabView(position: Int): ViewGroup {
        val tabItem = tabItems[position]
        val inflater = LayoutInflater.from(context)
        val vertical = orientation == VERTICAL

        val label: TextView
        val icon: ImageView
        val tabRoot: ViewGroup
        if (premiumStyle) {
            // Not attached here; the caller adds the returned view to this layout.
            val tabView = ItemPremTabBinding.inflate(inflater, this, false)
            tabRoot = tabView.root
            icon = tabView.tabIcon
            label = tabView.tabText
            if (vertical) {
                // In vertical mode the indicator stretches between its constraints
                val params = tabView.vTabIndicator.layoutParams as ConstraintLayout.LayoutParams
                // A width of 0 under ConstraintLayout means match constraints, so the indicator
                // spans the tab's width.
                params.width = 0
                tabView.vTabIndicator.layoutParams = params
            }
        } else {
            val tabView = PopupSortBinding.inflate(inflater, this)
            val root = tabView.root as LinearLayout
            label = tabView.title as TextView
            icon = tabView.icon as ImageView

            root.gravity = Gravity.CENTER

            if (vertical) {
                label.maxLines = 2
                label.setLines(2)
                label.gravity = Gravity.CENTER_HORIZONTAL
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11F)
            }
            tabRoot = root
        }

        label.setText(tabItem.titleRes)
        icon.setImageDrawable(
            ResourcesCompat.getDrawable(
                context.resources,
                tabItem.iconRes,
                context.theme
            )
        )

        if (vertical) {
            // The label width can only follow its height once its height is known, so otherwise
            // the sizing waits for a layout pass.
            if (label.isLaidOut && !label.isLayoutRequested) {
                label.setWidthMatchTextViewHeight()
            } else {
                label.addOnLayoutChangeListener(LayoutChangeListener(1))
            }
        }

        tabRoot.contentDescription = context.getString(tabItem.titleRes)
        tabRoot.isClickable = true
        tabRoot.isFocusable = true
        // New tabs take the current enabled state; setEnabled passes later changes on to existing
        // children.
        tabRoot.isEnabled = isEnabled
        tabRoot.setBackgroundResource(R.drawable.bg_main_tab_ripple)
        tabRoot.setOnClickListener(TabClickListener(this, position, vertical))

        if (vertical) {
            tabRoot.minimumHeight = tabMinHeight
            tabRoot.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        } else {
            tabRoot.setPadding(
                tabRoot.paddingLeft + tabHorizontalPadding,
                tabRoot.paddingTop,
                tabRoot.paddingRight + tabHorizontalPadding,
                tabRoot.paddingBottom
            )
            // A width of 0 with weight 1 gives every horizontal tab an equal share of the row.
            tabRoot.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
        }

        return tabRoot
    }

    /**
     * Marks only the child at selectedPosition as selected; children without a vTabIndicator, such
     * as the plain style, get only that flag.
     */
    fun updateTabSelection(selectedPosition: Int, animate: Boolean) {
        children.forEachIndexed { position, child ->
            val selected = position == selectedPosition
            child.isSelected = selected

            val indicator = child.findViewById<View>(R.id.vTabIndicator) ?: return@forEachIndexed
            // Without animation, any running animation is stopped and scale and alpha are reset,
            // so the indicator snaps to shown or hidden.
            if (!animate) {
                indicator.animate().cancel()
                indicator.alpha = 1f
                indicator.scaleX = 1f
                indicator.scaleY = 1f
                indicator.visibility = if (selected) VISIBLE else INVISIBLE
            } else if (selected && (indicator.visibility != VISIBLE || indicator.alpha < 1f) || !selected && indicator.visibility != INVISIBLE) {
                if (selected) {
                    indicator.animate().cancel()
                    indicator.visibility = VISIBLE
                    indicator.scaleX = 0.6f
                    indicator.scaleY = 0.6f
                    indicator.alpha = 0f
                    // Grows from 60% to full size while fading in over 180 ms.
                    indicator.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .alpha(1f)
                        .setDuration(180L)
                        .start()
                } else {
                    indicator.animate().cancel()
                    // Shrinks to 60% and fades out over 120 ms, and becomes invisible only after
                    // the fade ends.
                    indicator.animate()
                        .scaleX(0.6f)
                        .scaleY(0.6f)
                        .alpha(0f)
                        .setDuration(120L)
                        .withEndAction { indicator.visibility = INVISIBLE }
                        .start()
                }
            }
        }
    }

    fun refreshTabVisibility() {
        val visibleCount = getVisibleTabCount()
        children.forEachIndexed { index, view -> view.isVisible = index < visibleCount }
        // Visibility changes snap into place without animation.
        updateTabSelection(getSelectedTabPosition(), false)
    }

    /**
     * Falls back to the first tab when no pager is bound.
     */
    fun getSelectedTabPosition(): Int = viewPager?.currentItem ?: DEFAULT_POSITION

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        children.forEach { it.isEnabled = enabled }
    }

    fun setupWithViewPager(viewPager: ViewPager2) {
        // The old pager and adapter are unregistered first, so calling this again leaves only the
        // new pair sending callbacks to this view.
        this.viewPager?.unregisterOnPageChangeCallback(pageChangeListener)
        this.viewPager = viewPager
        viewPager.registerOnPageChangeCallback(pageChangeListener)
        
        adapter?.unregisterAdapterDataObserver(adapterObserver)
        // The adapter is read once, at the time of this call, so the pager needs its adapter
        // before it is passed in.
        adapter = viewPager.adapter
        adapter?.registerAdapterDataObserver(adapterObserver)
        
        refreshTabVisibility()
    }
}
