/*
 * Shows a referral screen with a contact list for sending invites, a list of referral lights, and
 * a button that starts avatar generation for an order. start packs the order and entry channel
 * into the intent. setupViews reads the order back, binds the view model and wires the button. Its
 * click checks the order's payment through the view model and opens the social feed in Generating
 * status when the check passes. setupData asks for contact access and feeds view model data into
 * the adapter and controller.
 */
package com.lorvavio.android.vaib.referral

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvavio.android.vaib.base.BaseActivity
import com.lorvavio.android.vaib.create.EntryChannel
import com.lorvavio.android.vaib.databinding.ActivityReferFriendBinding
import com.lorvavio.android.vaib.http.response.AvatarOrder
import com.lorvavio.android.vaib.ui.contact.Contact
import com.lorvavio.android.vaib.ui.contact.ContactAdapter
import com.lorvavio.android.vaib.ui.feed.SocialFeedFragment
import com.lorvavio.android.vaib.ui.feed.SocialFeedStatus
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.vaib.ai.R
import app.analytics.DataTracker
import app.extension.hide
import app.extension.launchRepeatIn
import app.extension.launchWithDefaults
import app.extension.onClick
import app.settings.AppSettings
import app.settings.NotificationHelper
import app.settings.orDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.withContext

class ReferFriendActivity : BaseActivity<ActivityReferFriendBinding>(ActivityReferFriendBinding::inflate) {
    companion object {
        /**
         * The order may be null. Both extras are read back under the same keys: the order with
         * getParcelableExtra in setupViews, and the channel in entryChannel.
         */
        fun start(context: Context, order: AvatarOrder?, entryChannel: EntryChannel) {
            val intent = Intent(context, ReferFriendActivity::class.java)
            intent.putExtra("ORDER", order)
            intent.putExtra("KEY_ENTRY_CHANNEL", entryChannel)
            context.startActivity(intent)
        }
    }

    private val viewModel by viewModels<ReferFriendViewModel>()
    private var adapter: ContactAdapter? = null
    private val entryChannel by lazy {
        // On API 33 and above the typed overload is used. Below it, an as? cast turns a missing or
        // mistyped extra into null, and orDefault is given AWARENESS for that case.
        val serializableExtra = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("KEY_ENTRY_CHANNEL", EntryChannel::class.java)
        } else {
            intent.getSerializableExtra("KEY_ENTRY_CHANNEL") as? EntryChannel
        }
        serializableExtra.orDefault(EntryChannel.AWARENESS)
    }

    private val referralController by lazy {
        ReferralLightController()
    }

    /**
     * This BroadcastReceiver listens for the broadcast message of SMS being sent.
     */
    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }

    // 注册广播接收器的方法
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerReceiver(smsReceiver, IntentFilter("ACTION_SMS_SENT"))

        // GlobalScope keeps this token work from being cancelled when the activity is destroyed.
        NotificationHelper.getAndPostFCMToken(GlobalScope)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(smsReceiver)
    }

    override fun setupViews() {
        // A null order makes both the payment id passed to launchProcess and the album id empty
        // strings.
        val order: AvatarOrder? = intent.getParcelableExtra("ORDER")
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.statusBoardBinding.recyclerView.setController(referralController)
        binding.titleView.setBackListener {
            finish()
        }
        binding.swipeRefreshLayout.setEnableRefresh(false)

        val generateAvatarsButton = binding.statusBoardBinding.actionButton
        bindProgressButton(generateAvatarsButton)
        generateAvatarsButton.onClick(
            lifecycleScope,
        ) {
            DataTracker.trackClick("Generate Avatars Now Clicked", entryChannel.eventProperty)
            // The spinner and the disabled state stop repeat taps from starting a second
            // launchProcess while one is running.
            generateAvatarsButton.showProgress {
                progressColor = -1
                gravity = 2
            }
            generateAvatarsButton.isEnabled = false
            lifecycleScope.launchWithDefaults {
                val isPaymentValid = viewModel.launchProcess(order?.paymentId ?: "")
                // launchProcess runs inside launchWithDefaults, so the result is brought back to
                // the main thread before touching the button or starting the feed.
                withContext(Dispatchers.Main) {
                    if (isPaymentValid) {
                        val albumId = order?.id ?: ""
                        AppSettings.addLastAlbumPaymentId(order?.paymentId)
                        SocialFeedFragment.launchWithStatus(this@ReferFriendActivity, SocialFeedStatus.Generating, albumId, true)
                    }
                    // Runs for both outcomes, so a failed check leaves the button usable again.
                    generateAvatarsButton.hideProgress(R.string.generate_avatars_now)
                    generateAvatarsButton.isEnabled = true
                }
            }
        }

        setupRecyclerView()
    }

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the activity reaches STARTED.
     */
    private val contactsPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.loadContacts(applicationContext)
    }

    override fun setupData() {
        // If access is denied, loadContacts is never called here, and the contacts observer is the
        // only place in this class that hides loadingFrame.
        contactsPermission.launch(Manifest.permission.READ_CONTACTS)
        // Updates are dropped while adapter is null, which lasts until setupRecyclerView has
        // stored it.
        viewModel.contacts.observe(this) { contacts ->
            adapter?.let { contactAdapter ->
                contactAdapter.setContacts(contacts)
                contactAdapter.notifyDataSetChanged()
                binding.loadingFrame.hide()
            }
        }

        viewModel.liveReferralLights
            .onEach {
                referralController.setData(it)
            }.launchRepeatIn(this, Lifecycle.State.RESUMED)
    }

    private fun setupRecyclerView() {
        binding.contactListBinding.apply {
            contactList.apply {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                // Inside apply, adapter means the RecyclerView's own property, so the qualified
                // this is needed to set the activity field as well.
                adapter = ContactAdapter(this@ReferFriendActivity).also { contactAdapter ->
                    contactAdapter.setOnItemClickListener(inviteContactClickListener)
                    this@ReferFriendActivity.adapter = contactAdapter
                }
            }
        }
    }

    /**
     * Property initializers run at construction, so this listener already exists when
     * setupRecyclerView passes it to the adapter, even though it is declared below.
     */
    private val inviteContactClickListener = object : ContactAdapter.OnItemClickListener {
        override fun onItemClick(view: View, contact: Contact, position: Int) {
            contact.let {
                this@ReferFriendActivity.viewModel.sendInvite(this@ReferFriendActivity, it, false)
                // Record the invite two seconds after it was sent
                binding.contactListBinding.contactList.handler.postDelayed({
                    // The captured contact is used rather than the position, so the recorded
                    // contact stays the same even if the list changes during the delay.
                    viewModel.onInviteContactSuccess(it)
                }, 2000L)
            }
        }
    }
}
