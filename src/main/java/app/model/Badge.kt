package app.model

/**
 * 徽章
 */
class Badge(
        val id: Int,
        val icon: String,
        val name: String?,
        val pointStr: String?,

        val tag: String?
)
