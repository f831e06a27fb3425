/*
 * Binds a list of sound resource ids to rows labelled by their 1-based number. The play toggle
 * switches playingPosition between the row and -1 and calls onPlay or onStop. The select button
 * stores the row in selectedPosition and calls onSelect. Both actions redraw every row, because
 * the marks are read from the statics during binding.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import wangwei.mousecursorpad.bigphonemouse.developers.R

/**
 * The click sounds: each row has a play/stop toggle and a select button. The playing and the
 * selected row are kept in the companion, so listeners outside the adapter can reset them.
 */
class MousePadClickSoundAdapter(
    private val context: Context,
    private val sounds: List<Int>,
    private val onSelect: (resId: Int, position: Int) -> Unit,
    private val onPlay: (resId: Int) -> Unit,
    private val onStop: () -> Unit,
) : RecyclerView.Adapter<MousePadClickSoundAdapter.Holder>() {

    /**
     * A value of -1 means no row. These are statics, so they outlive any one adapter, and a new
     * adapter starts with the marks the last one left.
     */
    companion object {
        @JvmField
        var selectedPosition = -1

        @JvmField
        var playingPosition = -1
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val ivPlay: ImageView = view.findViewById(R.id.ivPlay)
        val tvSoundName: TextView = view.findViewById(R.id.tvSoundName)
        val tvSelect: TextView = view.findViewById(R.id.tvSelect)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_click_sound, parent, false))

    override fun getItemCount() = sounds.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val resId = sounds[position]
        // The string sound_name gets position + 1, so the row at index 0 reads as sound 1.
        holder.tvSoundName.text = context.getString(R.string.sound_name, position + 1)
        holder.ivPlay.isSelected = position == playingPosition
        holder.tvSelect.isSelected = position == selectedPosition
        holder.ivPlay.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            // Tapping the playing row stops it. Tapping another row starts that row. For example,
            // with row 2 playing, a tap on row 4 sets playingPosition to 4 and calls only onPlay,
            // not onStop.
            if (pos == playingPosition) {
                playingPosition = -1
                onStop()
            } else {
                playingPosition = pos
                onPlay(resId)
            }
            // A full refresh is needed to clear the mark on the row that played before, wherever
            // that row is in the list.
            notifyDataSetChanged()
        }
        holder.tvSelect.setOnClickListener {
            selectedPosition = holder.bindingAdapterPosition
            // The rows are redrawn before onSelect runs. onSelect receives the same position that
            // was just stored.
            notifyDataSetChanged()
            onSelect(resId, selectedPosition)
        }
    }
}
