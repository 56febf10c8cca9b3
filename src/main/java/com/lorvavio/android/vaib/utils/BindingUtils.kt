/*
 * Data Binding adapters let layout XML set view behaviour that has no plain attribute. They cover
 * list dividers, compound drawables by resource id, a two-way SearchView query, scoped click
 * handling, swipe refresh, Coil image loading with merged transformations, UiText and size. The
 * generated binding code picks each top-level extension by its attribute names. Adapters marked
 * requireAll = false receive default values for attributes the layout leaves out. The three
 * SearchView adapters work as one: the setter pushes the model value, the listener adapter reports
 * edits, and the inverse adapter reads the query back into the model.
 */
package com.lorvavio.android.vaib.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation
import com.airbnb.epoxy.EpoxyRecyclerView
import com.lorvavio.android.vaib.utils.coil.BlurTransformation
import com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import com.google.android.material.card.MaterialCardView
import app.extension.getContextDrawable
import app.extension.onClick
import imageloading.DrawableSlot
import imageloading.combine
import imageloading.of
import kotlinx.coroutines.CoroutineScope
import logging.AppLog
import app.settings.resolveUiText

@BindingAdapter("listDivider")
fun RecyclerView.setListDivider(drawable: Drawable?) {
    // A null drawable leaves the list alone; each non-null call adds one more decoration.
    if (drawable == null) return
    // DividerItemDecoration needs an orientation, which only a LinearLayoutManager (or subclass)
    // supplies here; other managers get a warning and no divider.
    val linearLayoutManager = layoutManager as? LinearLayoutManager
    if (linearLayoutManager == null) {
        AppLog.warn("Shouldn't use `listDivider` on layoutManager:${layoutManager}, recyclerView:$this")
        return
    }
    val dividerItemDecoration = DividerItemDecoration(context, linearLayoutManager.orientation)
    dividerItemDecoration.setDrawable(drawable)
    addItemDecoration(dividerItemDecoration)
}

/**
 * 支持使用资源id，为 0 时该方向不设置 drawable
 */
@BindingAdapter(
    value = [
        "bindDrawableLeft", "bindDrawableTop", "bindDrawableRight", "bindDrawableBottom"
    ], requireAll = false
)
fun TextView.setDrawables(
    @DrawableRes left: Int,
    @DrawableRes top: Int,
    @DrawableRes right: Int,
    @DrawableRes bottom: Int
) {
    val ctx = context
    // Attributes left out of the layout arrive as 0, which maps to null so that side shows no
    // drawable.
    val l = if (left == 0) null else ctx.getContextDrawable(left)
    val t = if (top == 0) null else ctx.getContextDrawable(top)
    val r = if (right == 0) null else ctx.getContextDrawable(right)
    val b = if (bottom == 0) null else ctx.getContextDrawable(bottom)
    setCompoundDrawablesWithIntrinsicBounds(l, t, r, b)
}

/// region: SearchView

/**
 * 用于双向绑定[SearchView]的查询文本
 */
@BindingAdapter("searchViewQuery")
fun SearchView.setSearchViewQuery(charSequence: CharSequence) {
    // Writing only a changed query stops the listener's onChange from bouncing the same value back
    // through the two-way binding; false keeps it from being submitted.
    if (query != charSequence) {
        setQuery(charSequence, false)
    }
}

/**
 * @see [setSearchViewQuery]
 */
@InverseBindingAdapter(attribute = "searchViewQuery")
fun SearchView.getSearchViewQuery(): CharSequence = query

/**
 * @see [setSearchViewQuery]
 */
@BindingAdapter(value = ["searchViewQueryAttrChanged"])
fun SearchView.setSearchViewQueryListener(attrChange: InverseBindingListener) {
    // Both submitting and each keystroke notify the binding; returning false leaves SearchView's
    // own handling in place.
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            attrChange.onChange()
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            attrChange.onChange()
            return false
        }
    })
}

/// endregion: SearchView

/**
 * 防重复点击的点击事件绑定
 *
 * ## 使用方法：
 * 在**Xml**里使用👇
 * ```
 *      app:onClickTimeSpace="@{500}"
 *      app:onClickUseThrottle="@{true}"
 *      app:onClickAction="@{onAddClick}"
 * ```
 *
 * 在**ViewModel**里的定义👇
 * ```
 *  val onAddClick = OnClickListener { onAddClick(it) }
 * ```
 *
 * - 未传入 coroutineScope 时直接设置点击监听
 */
@BindingAdapter(
    value = ["coroutineScope", "onClickTimeSpace", "onClickUseThrottle", "onClickAction"],
    requireAll = false
)
fun View.bindOnClick(
    coroutineScope: CoroutineScope?,
    timeSpace: Long?,
    useThrottle: Boolean?,
    onClickAction: View.OnClickListener?
) {
    //优先使用"协程作用域控制"的方式
    if (onClickAction == null) {
        // A null action clears any earlier listener.
        setOnClickListener(null)
        return
    }

    // Without a scope the listener is set as is; with one, onClick gets the scope, a time space of
    // 600 and throttling on unless given, and calls the action with this view.
    if (coroutineScope == null) {
        setOnClickListener(onClickAction)
    } else {
        onClick(
            coroutineScope = coroutineScope,
            timeSpace = timeSpace ?: 600L,
            useThrottle = useThrottle ?: true,
        ) { onClickAction.onClick(this) }
    }
}

@BindingAdapter("swipe_onRefreshRequested")
fun SwipeRefreshLayout.setOnRefreshRequested(
    newListener: SwipeRefreshLayout.OnRefreshListener?
) = setOnRefreshListener(newListener)

@BindingAdapter("swipe_refreshing")
fun SwipeRefreshLayout.setRefreshing(
    refreshing: Boolean
) {
    isRefreshing = refreshing
}

@BindingAdapter("bindSrcCompat")
fun AppCompatImageView.bindSrcCompat(drawable: Drawable?) {
    setImageDrawable(drawable)
}

@BindingAdapter("cardViewStrokeWidth")
fun MaterialCardView.setCardViewStrokeWidth(newStrokeWidth: Float) {
    // The float is truncated toward zero, so 1.9 becomes a stroke width of 1.
    strokeWidth = newStrokeWidth.toInt()
}

/**
 * 设置recyclerView的SupportsChangeAnimations
 * @param supportsChange
 */
@BindingAdapter("supportsChangeAnimations")
fun RecyclerView.setSupportsChangeAnimations(supportsChange: Boolean) {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = supportsChange
}

@BindingAdapter(value = ["epoxyRecyclerView_bindWithModels"])
fun EpoxyRecyclerView.bindModels(block: EpoxyRecyclerView.ModelBuilderCallback) {
    buildModelsWith(block)
}

/**
 * 加载 Coil 类型的图标
 * - 对于根据是网络图还是本地图，可同使用此 binding adapter
 *
 * @param coilRequestSrc COIL 请求的参数, 设置图片 `url | uri | resId` 的数据源 Src 的数据类
 *
 * @param coilPlaceholder 加载前的占位图
 * @param coilError 加载失败时的异常图
 * @param coilFallback 变量为空时加载的异常图
 *
 * @param coilListener 加载的监听回调
 *
 * @param coilTransformations 加载后的转换
 *
 * @param coilRoundedCornerRadius 加载后的圆角效果
 */
@BindingAdapter(
    value = [
        "coilRequestSrc",
        "coilPlaceholder", "coilError", "coilFallback",
        "coilListener",
        "coilTransformations",
        "coilRoundedCornerRadius",
        "coilBlurConfig"
    ],
    requireAll = false
)
fun ImageView.bindCoil(
    coilRequestSrc: CoilRequestSrc?,
    coilPlaceholder: CoilDrawableSrc?,
    coilError: CoilDrawableSrc?,
    coilFallback: CoilDrawableSrc?,
    coilListener: ImageRequest.Listener?,
    coilTransformations: List<Transformation>?,
    coilRoundedCornerRadius: Float?,
    coilBlurConfig: BlurTransformation.Config?,
) {
    // Without a source no request is made and the view keeps whatever it shows.
    if (coilRequestSrc == null) return

    coilRequestSrc.applyTo(this) {
        // Each given drawable source fills its own builder slot; absent ones leave that slot
        // untouched.
        coilPlaceholder?.applyToBuilderAs(this, DrawableSlot.Placeholder)
        coilError?.applyToBuilderAs(this, DrawableSlot.Error)
        coilFallback?.applyToBuilderAs(this, DrawableSlot.Fallback)

        // combine receives the caller's listener, which may be null, together with one made by of
        // from this view.
        listener(combine(coilListener, of(this@bindCoil)))

        // 处理 transformations（合并、过滤、添加）
        // 先将 null 值转为空列表，再转为可变列表处理
        val resultTransformations = (coilTransformations ?: emptyList()).toMutableList()

        // 处理 圆角 效果
        // 允许更新圆角大小为期望值
        coilRoundedCornerRadius?.let { radius ->
            // 先移除旧的，避免重复叠加旧 radius 圆角效果
            resultTransformations.removeIf { it is RoundedCornersTransformation }
            // Example: given [RoundedCorners(4)] and radius 8, the list ends as
            // [RoundedCorners(8)].
            resultTransformations.add(RoundedCornersTransformation(radius))
        }

        // 处理 模糊 效果
        coilBlurConfig?.also {
            // 先移除旧的，避免重复创建
            resultTransformations.removeIf { it is BlurTransformation }

            // The blur is built from the view's own context and the bound config, placed after any
            // caller transformations.
            resultTransformations.add(BlurTransformation(this@bindCoil.context, it))
        }

        // 应用 transformations
        transformations(resultTransformations)
    }
}

@BindingAdapter("uiText")
fun TextView.setUiText(uiText: UiText?) {
    if (uiText == null) return
    // A null UiText leaves the current text unchanged; otherwise the context resolves it into a
    // string.
    text = context.resolveUiText(uiText)
}

@BindingAdapter(value = ["bindingWidth", "bindingHeight"], requireAll = false)
fun View.setBindingSize(newWidth: Float, newHeight: Float) {
    // Needs existing layout params; both sizes are always written, an omitted attribute arrives as
    // 0, and fractions are dropped, so 48.7 becomes 48.
    val params = layoutParams
    params.width = newWidth.toInt()
    params.height = newHeight.toInt()
    layoutParams = params
}
