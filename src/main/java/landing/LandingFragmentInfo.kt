package landing

import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import com.vaib.ai.R

/**
 * The screen MainActivity lands on: the graph it loads, and the destination that graph starts at
 * (the landing args go to it) or, when MainActivity is already open, the one it navigates to. An
 * enum, so it travels as a Serializable intent extra.
 */
enum class LandingFragmentInfo(@NavigationRes val graphId: Int, @IdRes val destinationId: Int) {
    SocialFeed(R.navigation.nav_main, R.id.socialFeedFragment),
    Album(R.navigation.nav_main, R.id.albumSetFragment);

    val startDestinationId: Int get() = destinationId
}
