/*
 * Models which page a feed screen shows as a closed set of states: an empty state, a
 * payment-options page holding an order and an entry channel, and two social-feed states that wrap
 * fragment arguments. Each state that carries data overrides equality, hashing and printing, so
 * two states compare by content rather than by identity. The social-feed factory builds the
 * arguments once and picks between the two social-feed variants with a single flag.
 */
package app.feed

import com.lorvavio.android.vaib.create.EntryChannel
import com.lorvavio.android.vaib.http.response.AvatarOrder

sealed class PageState {
    /**
     * A singleton object, so there is exactly one empty state and equality is identity.
     */
    object Empty : PageState()
    class PaymentOptionsPage(
        val avatarOrder: AvatarOrder,
        val entryChannel: EntryChannel
    ) : PageState() {


        override fun equals(other: Any?) =
            when {
                this === other -> true
                other !is PaymentOptionsPage -> false
                avatarOrder != other.avatarOrder -> false
                entryChannel != other.entryChannel -> false
                else -> true
            }

        /**
         * Mixes the two field hashes with 31, in line with the two fields checked in equals, so
         * equal pages always hash alike.
         */
        override fun hashCode(): Int = (avatarOrder.hashCode() * 31) + entryChannel.hashCode()

        override fun toString() = "PaymentOptionsPage(avatarOrder=$avatarOrder, entryChannel=$entryChannel)"
    }


    sealed class SocialFeedState : PageState() {
        /**
         * Both properties read through the abstract args, so every subclass exposes order id and
         * status without storing them a second time.
         */
        val orderId
            get() = args.orderId
        val status
            get() = args.status

        abstract val args: com.lorvavio.android.vaib.ui.feed.SocialFeedFragmentArgs

        class UnackedSocialFeed(private val socialFeedInitialArgs: com.lorvavio.android.vaib.ui.feed.SocialFeedFragmentArgs) : SocialFeedState() {
            override val args: com.lorvavio.android.vaib.ui.feed.SocialFeedFragmentArgs
                get() = socialFeedInitialArgs

            override fun equals(other: Any?) =
                when {
                    this === other -> true
                    other !is UnackedSocialFeed -> false
                    args != other.args -> false
                    else -> true
                }

            override fun hashCode(): Int = args.hashCode()

            override fun toString() = "AlbumCollection(socialFeedInitialArgs=$args)"
        }

        class SocialFeed(private val socialFeedInitialArgs: com.lorvavio.android.vaib.ui.feed.SocialFeedFragmentArgs) : SocialFeedState() {

            /**
             * Builds the arguments from a raw order id and status through the builder, the same
             * way the factory does.
             */
            constructor(orderId: String, status: com.lorvavio.android.vaib.ui.feed.SocialFeedStatus) : this(
                com.lorvavio.android.vaib.ui.feed.SocialFeedFragmentArgs.SocialFeedFragmentArgsBuilder()
                    .setOrderId(orderId)
                    .setStatus(status)
                    .build()
            )

            override val args: com.lorvavio.android.vaib.ui.feed.SocialFeedFragmentArgs
                get() = socialFeedInitialArgs

            override fun equals(other: Any?) =
                when {
                    this === other -> true
                    // The type check comes first, so a SocialFeed never equals an
                    // UnackedSocialFeed even when both hold identical args.
                    other !is SocialFeed -> false
                    args != other.args -> false
                    else -> true
                }

            override fun hashCode(): Int {
                return args.hashCode()
            }

            override fun toString(): String {
                return "SocialFeed(socialFeedInitialArgs=$args)"
            }
        }

        companion object SocialFeedStateFactory {
            fun createState(orderId: String, status: com.lorvavio.android.vaib.ui.feed.SocialFeedStatus, hasUnAckedUnwatermarkOrder: Boolean): SocialFeedState {
                val args = com.lorvavio.android.vaib.ui.feed.SocialFeedFragmentArgs.SocialFeedFragmentArgsBuilder().setOrderId(
                    orderId
                ).setStatus(status).build()
                // For the same order id and status, true gives an UnackedSocialFeed and false a
                // SocialFeed, both wrapping the same built args.
                return if (hasUnAckedUnwatermarkOrder) {
                    UnackedSocialFeed(args)
                } else {
                    SocialFeed(args)
                }
            }
        }
    }
}
