package appbar

import androidx.annotation.StringRes
import androidx.navigation.ui.AppBarConfiguration

/**
 * How BaseActivity sets up the toolbar a screen provides: the action bar title, the app bar
 * configuration (null builds one from the NavController's graph) and whether the back button shows.
 */
data class ToolbarConfig(
    @StringRes val title: Int? = null,
    val customNavConfig: AppBarConfiguration? = null,
    val showBackButton: Boolean = true,
)
