/*
 * Drives a screen for inviting phone contacts by SMS and counting confirmed invites toward a goal.
 * Contacts are read from the contacts provider into a state flow, then combined with the set of
 * invited numbers and the search query to produce the visible list. An invite goes out either
 * directly through SmsManager, with a broadcast PendingIntent for the sent result, or through the
 * user's SMS app. onInviteContactSuccess records the number as invited and lights one more light.
 * The lit count and the total from settings together drive the light list and whether avatar
 * generation is enabled.
 */
package com.lorvavio.android.vaib.referral

import timber.log.Timber
import app.analytics.DataTracker
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.telephony.SmsManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.base.FnfApp
import com.lorvavio.android.vaib.http.response.PaymentInfo
import com.lorvavio.android.vaib.http.response.PaymentMethod
import com.lorvavio.android.vaib.ui.contact.Contact
import com.lorvavio.android.vaib.ui.contact.ContactEntity
import com.haroldadmin.cnradapter.NetworkResponse
import com.vaib.ai.R
import app.extension.launchWithDefaults
import app.extension.showNetworkError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import app.network.BackendApi
import app.network.isSuccess
import org.koin.core.component.get
import app.settings.AppSettings

class ReferFriendViewModel : BaseViewModel() {
    private val service by lazy { get<BackendApi>() }

    /**
     * Starts at 0 and is raised only in onInviteContactSuccess, capped at the total.
     */
    private val lightsOnCount = MutableStateFlow(0)
    val lightsOnCountLive = lightsOnCount.asLiveData()
    private val totalLights = AppSettings.defaultCountPref.asFlow()
    val totalLightsLive = totalLights.asLiveData()
    /**
     * True once the lit count reaches the total, e.g. 3 of 3; with a total of 0 it is true from
     * the start.
     */
    val liveGenerateAvatarsEnabled = lightsOnCount.combine(totalLights) { light, total -> light >= total }
        .asLiveData()

    /**
     * One entry per slot from 0 until total, lit where the index is below the lit count, e.g. 2
     * lit of 4 gives on, on, off, off.
     */
    val liveReferralLights = lightsOnCount.combine(totalLights) { light, total ->
        (0 until total).map { ReferralLight(it, it < light) }
    }

    private val contactEntities = MutableStateFlow<List<ContactEntity>>(emptyList())
    /**
     * Holds trimmed phone numbers, used both to mark contacts as invited and to skip repeat
     * invites.
     */
    private val invitedPhones: MutableStateFlow<Set<String>> = MutableStateFlow(setOf())

    val searchQuery = MutableLiveData<CharSequence>("")
    /**
     * Recomputed whenever the contacts, the invited set or the query changes.
     */
    val contacts: LiveData<List<Contact>> = combine(
        contactEntities,
        invitedPhones,
        searchQuery.asFlow()
    ) { entities, invited, queryCharSequence ->
        val unfiltered = entities.map { entity ->
            entity.toDto(invited.contains(entity.phoneNumber.trim()))
        }
        if (!queryCharSequence.isNullOrEmpty()) {
            try {
                // The query is first tried as a case-insensitive regex, e.g. "^an" keeps names
                // starting with "An"; an invalid pattern such as "(" throws and falls back to a
                // plain substring match.
                val regex = Regex(queryCharSequence.toString(), RegexOption.IGNORE_CASE)
                unfiltered.filter {
                    (it.name ?: "").contains(regex)
                }
            } catch (throwable: Throwable) {
                // 查询不是合法正则时退回普通文本匹配
                unfiltered.filter {
                    (it.name ?: "").contains(queryCharSequence, true)
                }
            }

        } else unfiltered
    }.asLiveData()

    /** Fills the list from the device's contacts provider: one entry per phone number. */
    fun loadContacts(context: Context) {
        viewModelScope.launchWithDefaults {
            contactEntities.value = withContext(Dispatchers.IO) {
                // Sorted by display name; a person with two numbers yields two entries, and a null
                // cursor gives an empty list.
                context.contentResolver.query(Phone.CONTENT_URI, arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_URI), null, null, Phone.DISPLAY_NAME)
                    ?.use { c -> generateSequence { if (c.moveToNext()) ContactEntity(c.getString(0).orEmpty(), c.getString(1).orEmpty(), c.getString(2)) else null }.toList() }
                    .orEmpty()
            }
        }
    }

    fun sendInvite(context: Context, contact: Contact, directSend: Boolean) {
        val key = contact.phoneNumber.trim()
        // Numbers already invited are ignored.
        if (invitedPhones.value.contains(key)) return
        DataTracker.trackClick("Invite Friend Clicked")
        if (directSend) {
            //发送成功会通过BroadcastReceiver接收
            try {
                // The contact rides along as an extra so the receiver of the sent result knows
                // whom it concerns; with request code 0 and FLAG_UPDATE_CURRENT, each new invite
                // replaces the extras of the existing PendingIntent.
                val sentIntent = Intent("ACTION_SMS_SENT")
                sentIntent.putExtra("KEY_CONTACT", contact)
                val sentPI = PendingIntent.getBroadcast(
                    context, 0, sentIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val smsManager = SmsManager.getDefault()
                smsManager.sendTextMessage(
                    contact.phoneNumber,
                    null,
                    contact.buildInviteMessage(),
                    sentPI, null
                )
            } catch (throwable: Throwable) {
                // A failure is only logged, and the number is not recorded as invited.
                Timber.e(throwable)
            }
        } else {
            try {
                // Hands off to the SMS app with the message prefilled; nothing is recorded as
                // invited on this path.
                val send = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + contact.phoneNumber))
                send.putExtra("sms_body", contact.buildInviteMessage())
                context.startActivity(send)
            } catch (throwable: Throwable) {
                Timber.d(throwable)
            }
        }
    }

    /**
     * Returns true only when the completion call succeeds; an empty id shows a toast and makes no
     * call, and any thrown exception yields false.
     */
    suspend fun launchProcess(paymentId: String): Boolean {
        try {
            if (paymentId.isEmpty()) {
                FnfApp.showToast(R.string.something_went_wrong)
                return false
            }

            val response = service.completePayment(paymentId, PaymentInfo(PaymentMethod.CREDIT, null))
            if (response !is NetworkResponse.Success) {
                (response as NetworkResponse.Error).showNetworkError()
            }

            return response.isSuccess
        } catch (throwable: Throwable) {
            return false
        }
    }

    fun onInviteContactSuccess(contact: Contact) {
        val key = contact.phoneNumber.trim()
        // Checked again so that a number counts at most once, even if success is reported more
        // than once.
        if (invitedPhones.value.contains(key)) {
            return
        }
        val exceptionHandler = LaunchExceptionHandler(
            "onInviteContactSuccess",
            CoroutineExceptionHandler.Key
        )
        viewModelScope.launchWithDefaults(
            exceptionHandler = exceptionHandler,
            block = {
                withContext(Dispatchers.Main) {
                    // Capped at the total, e.g. with 3 of 3 lit the count stays 3.
                    lightsOnCount.value = (lightsOnCount.value + 1).coerceAtMost(totalLights.value)
                    DataTracker.trackInvite()
                    invitedPhones.value += key
                }
            }
        )
    }

    /**
     * Logs the failure under the given tag and shows a generic error toast.
     */
    private class LaunchExceptionHandler(
        private val tag: String,
        key: CoroutineContext.Key<CoroutineExceptionHandler>
    ) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.tag("CoroutineExceptionHandler")
                .e(exception, "[${tag}] scope launch error, CoroutineContext:${context}")
            FnfApp.showToast(R.string.something_went_wrong)
        }
    }

    companion object {
        /**
         * Invite text addressed by the contact's name.
         */
        private fun Contact.buildInviteMessage(): String {
            return """
                Hi ${name}! Create your own avatar using AI tech with Mirava.
                Visit https://invite.example/referral to download the app.
            """.trimIndent()
        }
    }
}
