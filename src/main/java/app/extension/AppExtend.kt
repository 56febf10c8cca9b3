/*
 * Extension helpers for the UI and network layers: lifecycle-bound flow collection, click handling
 * on views, clickable spans, small null and unit conveniences, and error reporting. ensureRequest
 * runs a suspend request on Dispatchers.IO, retries non-success responses while the caller's
 * predicates allow, and spaces the attempts with a growing delay, then returns the success body or
 * reports the failure and throws. The error helpers pull an error_message field from JSON error
 * bodies, or use an ErrorEntity, and show it through FnfApp.showToast, falling back to generic
 * text. The click helpers turn view clicks into a flow launched in a coroutine scope and return
 * that Job.
 */
package app.extension

import timber.log.Timber
import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.lorvavio.android.vaib.base.FnfApp
import com.lorvavio.android.vaib.http.response.ErrorEntity
import com.lorvavio.android.vaib.manager.billing.responseCodeEnum
import app.network.errorCode
import app.settings.orZero
import com.android.billingclient.api.BillingResult
import com.haroldadmin.cnradapter.NetworkResponse
import com.vaib.ai.R
import java.io.IOException
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import org.json.JSONObject
import reactivecircus.flowbinding.android.view.clicks
import retrofit2.HttpException
import retrofit2.Response

/**
 * 在 Activity 的生命周期内收集 flow
 */
fun <T> AppCompatActivity.collectWithLifecycle(
    flow: Flow<T>,
    collector: FlowCollector<T>,
) {
    // flowWithLifecycle collects only while the lifecycle is at least STARTED, its default, and
    // restarts collection when the lifecycle gets back there.
    launchWithDefaults(lifecycleScope) { flow.flowWithLifecycle(lifecycle).collect(collector) }
}

// region response

// 增加最小请求间隔检查，确保请求间隔不小于1000毫秒
suspend fun <T : Any> ensureRequest(
    request: suspend () -> NetworkResponse<T, ErrorEntity>,
    shouldRetryHttp: (Int?, Response<*>?, ErrorEntity?) -> Boolean = { _, _, _ -> false },
    shouldRetryIo: (IOException) -> Boolean = { false },
    shouldRetryThrowable: (Int?, Response<*>?, Throwable) -> Boolean = { _, _, _ -> false },
    onShowFailure: (NetworkResponse.Error<T, ErrorEntity>) -> Unit = {}
): T = withContext(Dispatchers.IO) {
    // mask is the minimum gap between attempts in ms. It starts at 1000 and each wait adds 500
    // until it reaches maxWaitTime, so successive waits are 1000, 1500, and so on up to 5000, then
    // stay at 5000.
    var mask = 1000L

    val maxWaitTime = 5000L
    var lastRequestTime = 0L

    // lastRequestTime is local and starts at 0, so elapsed here is the full epoch time and the
    // first attempt is never delayed.
    val elapsed = System.currentTimeMillis() - lastRequestTime
    if (elapsed < mask) {
        delay(mask)
        if (mask < maxWaitTime) {
            mask += 500
        }
    }
    lastRequestTime = System.currentTimeMillis()
    Timber.tag("request-test").d("lastRequestTime = $lastRequestTime")
    var response = request()
    // Loops until a Success arrives. Each failure subtype goes to its own caller predicate, and
    // all three default to no retry, so by default the first failure is reported and thrown.
    while (response !is NetworkResponse.Success) {
        var shouldRetry = when (response) {
            is NetworkResponse.Success -> true
            is NetworkResponse.ServerError -> shouldRetryHttp.invoke(
                response.code, response.response, response.body
            )

            is NetworkResponse.NetworkError -> shouldRetryIo.invoke(response.error)
            is NetworkResponse.UnknownError -> shouldRetryThrowable.invoke(
                response.code, response.response, response.error
            )
        }

        // When a retry is refused, onShowFailure runs before the error is rethrown, so the caller
        // can show feedback even though the exception propagates.
        if (!shouldRetry) {
            @Suppress("UNCHECKED_CAST")
            val failure = response as NetworkResponse.Error<T, ErrorEntity>
            onShowFailure.invoke(failure)
            throw failure.error
        }

        // lastRequestTime is stamped just before each request, so elapsed is how long the previous
        // request took. Only a request faster than mask triggers a pause, and the pause is the
        // whole mask, not the remainder. For example, a 300 ms failure with mask 1500 waits 1500
        // ms and raises mask to 2000.
        val elapsed = System.currentTimeMillis() - lastRequestTime
        if (elapsed < mask) {
            delay(mask)
            if (mask < maxWaitTime) {
                mask += 500
            }
        }
        lastRequestTime = System.currentTimeMillis()
        Timber.tag("request-test").d("lastRequestTime = $lastRequestTime")
        response = request()
    }
    // The loop exits only on Success, so body is the success payload.
    response.body
}

/**
 * 从异常中提取 API 返回的错误信息。
 *
 * @return 错误信息字符串，如果无法提取则返回 null
 */
fun Throwable.extractErrorMessage(): String? {
    // Only HttpException carries a Retrofit Response; any other throwable gives null.
    return if (this is HttpException) {
        // string() consumes the OkHttp error body, so it can be read only once.
        response()
            ?.errorBody()
            ?.string()
            ?.let { errorBody ->
                // 使用 runCatching 安全地解析 JSON 并提取错误信息
                runCatching {
                    // runCatching turns malformed JSON into null. A missing key does not give
                    // null, because optString returns its default string instead.
                    JSONObject(errorBody).optString("error_message")
                }.getOrNull()
            }
    } else {
        null
    }
}

fun String?.nullIfEmpty(): String? {
    // Maps both null and an empty string to null.
    return this?.ifEmpty { null }
}


fun View.onClick2(timeSpace: Long = 600, action: suspend () -> Unit): Job {
    // Prefers the lifecycleScope of a LifecycleOwner context, such as an AppCompatActivity, so
    // collection is cancelled when that owner is destroyed. Otherwise it uses getGlobalMainScope.
    val coroutineScope = (context as? LifecycleOwner)?.lifecycleScope ?: getGlobalMainScope
    return onClick(coroutineScope, timeSpace, true, action)
}


fun View.onClick(
    coroutineScope: CoroutineScope,
    timeSpace: Long = 600,
    useThrottle: Boolean = true,
    action: suspend () -> Unit
): Job {
    // With useThrottle false, debounce fires only after clicks pause for timeSpace ms, e.g. 600 by
    // default.
    return (if (useThrottle) clicks().throttleFirst(timeSpace) else clicks().debounce(timeSpace))
        .onEach { action() }.catchRecollect {
            // An exception from action is logged, and after a timeSpace pause the handler returns
            // true to catchRecollect.
            Timber.w(it, "View.onClick exception, coroutineScope:$coroutineScope")
            delay(timeSpace)
            true
        }.launchIn(coroutineScope)
}


fun Instant?.orNow(): Instant {
    return this ?: Instant.now()
}


/**
 * 给 SpannableString 添加点击事件
 * 额外添加了点击效果，在颜色方面
 */
fun SpannableString.setClickSpan(
    context: Context,
    start: Int,
    end: Int,
    callback: () -> Unit,
) {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // Setting the tapped TextView's highlight color to transparent hides the default tint
            // behind the span.
            if (widget is TextView) {
                widget.setHighlightColor(
                    ContextCompat.getColor(
                        context,
                        R.color.transparent
                    )
                )
            }
            callback()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // super sets the link color, which is then overridden here, so the span is drawn blue
            // and underlined with no shadow, whatever the widget's link color is.
            ds.color =
                ContextCompat.getColor(context, R.color.color_text_blue)
            ds.isUnderlineText = true
            ds.clearShadowLayer()
        }
    }
    // With INCLUSIVE_EXCLUSIVE, text inserted at start joins the span and text inserted at end
    // does not. start and end are character offsets into this string.
    setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableString.setClickSpanByText(
    context: Context,
    targetText: String,
    callback: () -> Unit
) {
    // 在文本中查找目标文本的起始位置
    val start = indexOf(targetText)
    // Only the first occurrence gets the span, and absent text is ignored. For example, "Read
    // Terms" with "Terms" gives start 5 and end 10.
    if (start != -1) {
        val end = start + targetText.length
        setClickSpan(context, start, end, callback)
    }
}

fun Throwable.showErrorMessage(fallback: () -> Unit = {}) {
    // Only an HttpException with status 400 or above shows a toast and returns; every other case
    // goes to fallback.
    if (this is HttpException) {
        // 检查是否有错误响应
        if (this.code() >= 400) {
            // 读取原始响应体
            val responseBody = this.response()?.errorBody()?.string()
            // A null body becomes "", which JSONObject rejects, so that case ends in the generic
            // toast.
            val errorStr = runCatching { JSONObject(responseBody ?: "").optString("error_message") }.getOrNull()
            if (errorStr != null) {
                FnfApp.showToast(errorStr)
            } else {
                FnfApp.showToast("something went wrong")
            }
            return
        }
    }
    fallback.invoke()
}

/**
 * dp 转像素
 */
fun Int.dpToPx(): Int {
    // Uses the system display density, not the context's, and truncates: 10 at density 2.75 gives
    // 27.5, returned as 27.
    val density = Resources.getSystem().displayMetrics.density
    return (this * density).toInt()
}

fun <S : Any> NetworkResponse.Error<S, ErrorEntity>.showServerError() {
    // Only codes of 400 or more are shown, through showNetworkError.
    if (this.errorCode.orZero() >= 400) {
        showNetworkError()
    }
}

/**
 * 从错误响应体中读取 error_message 并提示
 */
fun Response<Unit>.showErrorBody() {
    // A null error body shows nothing, and an unparsable body shows the generic text.
    errorBody()?.string()?.let { str ->
        runCatching { JSONObject(str).optString("error_message") }.getOrNull()?.let {
            FnfApp.showToast(it)
        } ?: FnfApp.showToast("something went wrong")
    }
}

fun <S : Any> NetworkResponse.Error<S, ErrorEntity>.showNetworkError() {
    // The order is: the ErrorEntity's code and message, else the throwable's message ("null" if it
    // has none), else the something_went_wrong string resource.
    val entity = body
    if (entity != null) {
        FnfApp.showToast("[${entity.errorCode}] ${entity.errorMessage}")
    } else {
        val throwable = error
        if (throwable != null) {
            FnfApp.showToast(throwable.message.toString())
        } else {
            FnfApp.showToast(R.string.something_went_wrong)
        }
    }
}

/**
 * Returns whether a toast was shown, which is set by the showToast flag of responseCodeEnum.
 */
fun BillingResult.showBillingError(): Boolean {
    val responseCode = this.responseCodeEnum
    if (responseCode.showToast) {
        FnfApp.showToast(responseCode.message)
    }
    return responseCode.showToast
}
