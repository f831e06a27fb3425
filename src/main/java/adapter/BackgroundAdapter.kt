/*
 * Feeds a RecyclerView with background tiles built from a list of BackgroundModel. Each bind loads
 * either a drawable resource or an image parsed from a path. It marks the tile selected by
 * comparing it with the static choice held on MousePadBackgroundActivity, and passes taps to the
 * caller's callback. The selection is read at bind time, so a change to those statics shows only
 * after the rows are bound again.
 */
package adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import model.BackgroundModel
import wangwei.mousecursorpad.bigphonemouse.developers.R
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadBackgroundActivity

/**
 * The background tiles: drawables and cropped image files. The one the screen has chosen (type 2 with
 * its resource, or type 3 with its path) is drawn selected.
 */
class BackgroundAdapter(
    private val context: Context,
    private val backgrounds: List<BackgroundModel>,
    private val onClick: (position: Int, model: BackgroundModel) -> Unit,
) : RecyclerView.Adapter<BackgroundAdapter.Holder>() {

    /**
     * Keeps the tile's ImageView so that binding a recycled row skips the findViewById lookup.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val ivBackground: ImageView = view.findViewById(R.id.ivBackground)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_background, parent, false))

    override fun getItemCount() = backgrounds.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val model = backgrounds[position]
        // A resource tile shows its resId. Any other tile loads the image from its path, parsed
        // with Uri.parse.
        if (model.isResource) holder.ivBackground.setImageResource(model.resId)
        else holder.ivBackground.setImageURI(Uri.parse(model.path))
        // Both the type and the id must match. For example, a resource tile whose id equals
        // bgResource stays unselected while backgroundType is 3.
        holder.itemView.isSelected = if (model.isResource)
            MousePadBackgroundActivity.backgroundType == 2 && model.resId == MousePadBackgroundActivity.bgResource
        else MousePadBackgroundActivity.backgroundType == 3 && model.path == MousePadBackgroundActivity.bgPath
        // The position is read when the tile is tapped, not when it is bound, so the index stays
        // right after items move. The model passed is the one captured at bind.
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition, model) }
    }
}
