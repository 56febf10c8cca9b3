/*
 * A feed item that Gson reads from JSON with snake_case keys and that is passed between Android
 * components as a Parcelable. The parcel code is written by hand, so writeToParcel and
 * createFromParcel must handle the fields in the same order. Each nullable nested object is
 * preceded by a 0/1 flag, and the votes list is written as a flag, then a count, then each item.
 * @Keep stops shrinking from removing or renaming members that Gson reads by reflection.
 */
package com.lorvavio.android.vaib.feed.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lorvavio.android.vaib.http.response.AvatarResponse
import com.google.gson.annotations.SerializedName
import java.time.Instant
import kotlinx.parcelize.parcelableCreator

@Keep
data class FeedEntity(
    @SerializedName("avatar_url")
    val postAvatarUrl: String?,
    @SerializedName("feed_id")
    val feedId: String?,
    @SerializedName("mood")
    val mood: FeedMood?,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("post_time")
    val postTime: Instant?,
    @SerializedName("user_avatar_url")
    val userAvatarUrl: String?,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("avatar")
    val postAvatar: AvatarResponse?,
    @SerializedName("votes")
    val votes: List<FeedVote>?,
    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(postAvatarUrl)
        parcel.writeString(feedId)
        // A 0 marks null. A 1 is followed by the mood's own parcel data, and createFromParcel
        // reads this marker before reading the mood.
        if (mood == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mood.writeToParcel(parcel, flags)
        }
        parcel.writeString(nickname)
        // The Instant is written through Serializable, and a null value round-trips as null.
        parcel.writeSerializable(postTime)
        parcel.writeString(userAvatarUrl)
        parcel.writeString(userId)
        if (postAvatar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            postAvatar.writeToParcel(parcel, flags)
        }
        // Two votes are written as 1, 2 and then two vote records, while null is written as a
        // single 0. An empty list is written as 1, 0 and is read back as an empty list, not as
        // null.
        if (votes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(votes.size)
            for (item in votes) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * This suppresses the deprecation warning for the untyped readSerializable() call used below.
     */
    @Suppress("DEPRECATION")
    companion object CREATOR : Parcelable.Creator<FeedEntity> {
        override fun createFromParcel(parcel: Parcel): FeedEntity {
            // These positional arguments must follow the exact write order in writeToParcel, or
            // every later field is read from the wrong bytes.
            return FeedEntity(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<FeedMood>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readSerializable() as Instant?,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<AvatarResponse>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ArrayList<FeedVote>().apply {
                    val n = parcel.readInt()
                    for (i in 0 until n) {
                        add(parcelableCreator<FeedVote>().createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<FeedEntity?> {
            return arrayOfNulls(size)
        }
    }
}
