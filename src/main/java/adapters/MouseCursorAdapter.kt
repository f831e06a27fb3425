/*
 * Lists cursor drawables as tiles and reports each tap with the row's position and drawable id. On
 * every bind it reads the cursor id saved in the app's private preferences, which are named after
 * the package. When nothing is saved, the tile for mouse_cursor_1 counts as chosen.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import wangwei.mousecursorpad.bigphonemouse.developers.R

/** The cursor images; the one stored under "CursorResource" is drawn selected. */
class MouseCursorAdapter(
    private val context: Context,
    private val cursors: List<Int>,
    private val onClick: (position: Int, resId: Int) -> Unit,
) : RecyclerView.Adapter<MouseCursorAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val ivCursor: ImageView = view.findViewById(R.id.ivCursor)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_mouse_cursor, parent, false))

    override fun getItemCount() = cursors.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val resId = cursors[position]
        // The saved id is read on each bind, so a value the caller saves shows after a rebind
        // without being passed in.
        val stored = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .getInt("CursorResource", R.drawable.mouse_cursor_1)
        holder.ivCursor.setImageResource(resId)
        // The comparison is by drawable id, so if the same id appears twice in cursors, both tiles
        // are marked.
        holder.itemView.isSelected = resId == stored
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition, resId) }
    }
}
