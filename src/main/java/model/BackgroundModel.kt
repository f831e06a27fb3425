package model

/**
 * One tile of the background list: a built-in drawable (isResource, resId) or a cropped image file
 * (path, resId 0).
 */
class BackgroundModel(
    @JvmField val isResource: Boolean,
    @JvmField val path: String,
    @JvmField val resId: Int,
)
