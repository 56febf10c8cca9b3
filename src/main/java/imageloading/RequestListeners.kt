package imageloading

import android.widget.ImageView
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import logging.AppLog

/**
 * One listener that calls [first] (when given) and then [second] for every event.
 */
fun combine(first: ImageRequest.Listener?, second: ImageRequest.Listener): ImageRequest.Listener {
    if (first == null) return second
    return object : ImageRequest.Listener {
        override fun onStart(request: ImageRequest) {
            first.onStart(request)
            second.onStart(request)
        }

        override fun onCancel(request: ImageRequest) {
            first.onCancel(request)
            second.onCancel(request)
        }

        override fun onError(request: ImageRequest, result: ErrorResult) {
            first.onError(request, result)
            second.onError(request, result)
        }

        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
            first.onSuccess(request, result)
            second.onSuccess(request, result)
        }
    }
}

/**
 * The listener for requests into [imageView]: it logs a failed load with the view and the data.
 */
fun of(imageView: ImageView): ImageRequest.Listener = object : ImageRequest.Listener {
    override fun onError(request: ImageRequest, result: ErrorResult) {
        AppLog.error(result.throwable, "Coil failed to load ${request.data} into $imageView")
    }
}
