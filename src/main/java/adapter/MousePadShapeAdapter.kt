/*
 * Shows a list of drawable ids as pad-shape tiles and reports the tapped position to the caller.
 * The selected look depends only on the static shapePosition on MousePadShapeActivity, so it moves
 * only after that value changes and the rows are bound again.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import wangwei.mousecursorpad.bigphonemouse.developers.R
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadShapeActivity

/** The four pad shapes (selector drawables); the one at MousePadShapeActivity.shapePosition is selected. */
class MousePadShapeAdapter(
    private val context: Context,
    private val shapes: List<Int>,
    private val onClick: (position: Int) -> Unit,
) : RecyclerView.Adapter<MousePadShapeAdapter.Holder>() {

    /**
     * Keeps the shape ImageView so that a recycled row skips the findViewById lookup.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val ivShape: ImageView = view.findViewById(R.id.ivShape)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_mouse_pad_shape, parent, false))

    override fun getItemCount() = shapes.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.ivShape.setImageResource(shapes[position])
        // Selection goes by index, not drawable id, so reordering the shapes list changes which
        // tile looks chosen. The ImageView carries the state, not the row.
        holder.ivShape.isSelected = position == MousePadShapeActivity.shapePosition
        // The adapter position is read at tap time, so it stays correct after the list shifts.
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }
}
