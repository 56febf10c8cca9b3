package callback;

/**
 * The click listener a data-binding build generates for listener expressions: it hands each click
 * to its binding together with the source id the binding gave it.
 */
public final class ClickDelegate implements android.view.View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public ClickDelegate(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
