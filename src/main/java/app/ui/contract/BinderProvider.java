/*
 * Declares one method that returns a ViewBinder to its caller.
 */
package app.ui.contract;

import binder.ViewBinder;

public interface BinderProvider {
    ViewBinder provideBinder();
}
