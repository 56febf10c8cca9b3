/*
 * Shows photo URIs as a list and lets the user tap them to build a selection. Every ViewHolder
 * gets the one ToggleCallback, which flips the tapped URI in selectedUris, asks RecyclerView to
 * rebind that row, and passes a copy of the selection to checkPhotosListener. Binding reads
 * selectedUris to draw the check icon and lowered alpha, and submitting any list clears the
 * selection.
 */
package com.lorvavio.android.vaib.create

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.lorvavio.android.vaib.databinding.RvItemPickPhotosBinding

class PickPhotosAdapter(
    private val checkPhotosListener: ((Set<String>) -> Unit)? = null
) : ListAdapter<String, PickPhotosAdapter.ViewHolder>(diffCallback) {

    data class Payload(
        val uri: String?
    )

    /**
     * Holds the checked URIs across rebinds; it is cleared whenever a new list is submitted.
     */
    private val selectedUris = mutableSetOf<String>()

    /**
     * Toggles the selection of a photo; kept in a field so every [ViewHolder]
     * receives the same listener instance.
     */
    private val onPhotoToggle = ToggleCallback()

    class ViewHolder(
        private val checkListener: (uri: String) -> Unit,
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        private val binding: RvItemPickPhotosBinding =
            RvItemPickPhotosBinding.inflate(layoutInflater, parent, false)
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(imageUri: String, selected: Boolean) {
            with(binding) {
                image.load(imageUri)
                checkIcon.isVisible = selected
                root.alpha = if (selected) 0.8f else 1f
                // The URI is stored on the root so the click handler reads the value from the
                // latest bind.
                root.tag = imageUri
                root.setOnClickListener { view ->
                    val image = view.tag as String?
                    image?.let {
                        checkListener(image)
                    }
                }
            }
        }
    }

    /** Called when RecyclerView needs a new [ViewHolder] */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            checkListener = onPhotoToggle,
            layoutInflater = layoutInflater,
            parent = parent
        )
    }

    /** Called by RecyclerView to display the data when it's needed. */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val imageUri = getItem(position)
        // Selection is looked up on every bind, so a recycled holder never keeps another item's
        // check state.
        val selected = selectedUris.contains(imageUri)
        holder.bind(imageUri, selected)
    }

    override fun onCurrentListChanged(
        previousList: MutableList<String>,
        currentList: MutableList<String>
    ) {
        // Any submitted list, even one with the same URIs, drops every selection, and
        // checkPhotosListener is told.
        selectedUris.clear()
        checkPhotosListener?.invoke(emptySet())
    }

    /** Items are photo URIs and are compared by equality. */
    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }

    private inner class ToggleCallback : (String) -> Unit {
        override fun invoke(uri: String) {
            toggleSelection(uri)
        }

        private fun toggleSelection(uri: String) {
            // remove returns false when the URI was not selected, so it is added and the payload
            // carries it; otherwise the payload is null. Example: with {a}, tapping b gives
            // Payload(b) and {a, b}; tapping a then gives Payload(null) and {b}.
            val payload = if (!selectedUris.remove(uri)) {
                selectedUris.add(uri)
                Payload(uri)
            } else {
                Payload(null)
            }
            // indexOf gives -1 for a URI missing from the current list, so no row is notified, and
            // only the first match if a URI repeats.
            val position = currentList.indexOf(uri)
            if (position >= 0) notifyItemChanged(position, payload)
            // toSet hands over a copy, so later toggles do not change a set the listener kept.
            checkPhotosListener?.invoke(selectedUris.toSet())
        }
    }
}
