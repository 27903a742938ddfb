package com.vallelix.controller.adapter.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.extensions.inflater
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.FileUiModel
import com.vallelix.util.FileUtils
import nl.vallelix.libema.R

/**
 * A file row: type icon, title and the model's description (a search result's path, a file's size and
 * age; none for a folder). A tap on the row opens the file, a tap on the options
 * button asks for the file options. Uses the same row layout as file attachments.
 */
class FileDelegate(
    private val onClickListener: (FileUiModel) -> Unit = {},
    private val onOptionClickListener: (FileUiModel) -> Unit = {},
) : AdapterDelegate<FileUiModel, FileDelegate.ViewHolder> {

    override fun getViewType() = FileUiModel::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int) = item is FileUiModel

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(parent.context.inflater.inflate(R.layout.message_embed_file_view, parent, false))

    override fun onBindViewHolder(item: FileUiModel, holder: ViewHolder) = holder.bind(item)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val fileImageView: ImageView = itemView.findViewById(R.id.message_file_image_view)
        private val fileNameTextView: TextView = itemView.findViewById(R.id.message_file_name_text_view)
        private val descriptionTextView: TextView = itemView.findViewById(R.id.message_file_size_text_view)
        private val optionsImageButton: View = itemView.findViewById(R.id.message_options_image_button)

        private lateinit var item: FileUiModel

        init {
            itemView.setOnClickListener { onClickListener(item) }
            optionsImageButton.setOnClickListener { onOptionClickListener(item) }
        }

        fun bind(file: FileUiModel) {
            item = file
            fileImageView.setImageResource(FileUtils.getIconForMimeType(file.mimeType).smallIconResId)
            fileNameTextView.text = file.title
            descriptionTextView.text = file.description
            descriptionTextView.setVisible(!file.description.isNullOrEmpty())
            // Without a URL there is nothing to share or save, so no options are offered.
            optionsImageButton.setVisible(!file.url.isNullOrEmpty())
        }
    }
}
