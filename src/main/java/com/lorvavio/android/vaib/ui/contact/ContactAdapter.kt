/*
 * RecyclerView adapter that shows contacts in data-bound item_contact rows. setContacts stores the
 * list, which becomes the visible list. Each view holder fills in the name, number and invited
 * state, plus an image request that falls back to the default icon when there is no photo URI.
 * Taps on a row's selectable area go to the listener set with setOnItemClickListener, which must
 * be set before any tap.
 */
package com.lorvavio.android.vaib.ui.contact

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.lorvavio.android.vaib.databinding.ItemContactBinding
import com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import com.vaib.ai.R

class ContactAdapter(private val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<ContactAdapter.ContactViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(view: View, item: Contact, position: Int)
    }

    companion object {
        private val defaultIcon = CoilDrawableSrc.ResId(R.drawable.ic_default_contact)
    }

    private var contacts: List<Contact>? = null
    private var clickListener: OnItemClickListener? = null
    /**
     * Rows are drawn from this list, not from contacts; both refer to the same list after
     * setContacts.
     */
    private var visibleContacts: List<Contact> = mutableListOf()
    private lateinit var binding: ItemContactBinding

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bind(visibleContacts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val from = LayoutInflater.from(parent.context)
        // This field keeps only the most recently inflated binding; each holder works through its
        // own binding.
        binding =
            DataBindingUtil.inflate(from, R.layout.item_contact, parent, false)
        binding.lifecycleOwner = lifecycleOwner
        return ContactViewHolder(binding)
    }

    override fun getItemCount() = visibleContacts.size

    inner class ContactViewHolder(private val binding: ItemContactBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(contact: Contact) {
            binding.name.text = contact.name
            binding.number.text = contact.phoneNumber
            // adapterPosition is read at tap time, so the callback gets the row's current position
            // rather than the one it was bound at.
            binding.selectedLayout.setOnClickListener { view ->
                clickListener!!.onItemClick(view, contact, adapterPosition)
            }
            binding.setInvited(contact.isInvited)
            binding.setImageDrawable(defaultIcon)
            binding.setImageRequest(if (contact.photoUri != null) {
                CoilRequestSrc.String(contact.photoUri!!)
            } else {
                CoilRequestSrc.ResId(R.drawable.ic_default_contact)
            })
            binding.executePendingBindings()
        }
    }

    fun setContacts(contacts: List<Contact>) {
        this.contacts = contacts
        visibleContacts = contacts
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        clickListener = listener
    }
}
