/*
 * Shows a paged list of FileData posts as single-line text rows, with Paging supplying the items
 * and SAME_ID deciding which rows changed. A tap on a row hands the tapped view and its post to
 * OpenLinkTask.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.OpenLinkTask
import com.lanroren.hafizquran.model.FileData

/**
 * The paged posts of the ad list, one name a row; a tap opens the post's file screen.
 */
class AdAdapter : PagingDataAdapter<FileData, AdAdapter.PostHolder>(SAME_ID) {
    class PostHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The built-in simple_list_item_1 layout has a TextView as its root, which is why the cast
     * holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PostHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: PostHolder, position: Int) {
        /**
         * getItem gives null for a placeholder not yet loaded, and such a row keeps whatever it
         * was bound to before.
         */
        val post = getItem(position) ?: return
        holder.text.text = post.file_name
        holder.text.setOnClickListener { OpenLinkTask(it, post, 1).invoke() }
    }

    companion object {
        val SAME_ID = object : DiffUtil.ItemCallback<FileData>() {
            override fun areItemsTheSame(oldItem: FileData, newItem: FileData) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: FileData, newItem: FileData) = oldItem == newItem
        }
    }
}
