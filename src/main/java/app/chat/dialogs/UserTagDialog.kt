/*
 * Bottom-sheet dialog for choosing user tags. It shows every tag in a UserTagGroupView and marks
 * the ones already in selectTags. As the user toggles tags, TagAddLambda and TagRemoveLambda edit
 * that same list in place. Confirming passes the list to onConfirm and closes the dialog, while
 * the back icon closes it without doing so.
 */
package app.chat.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.UserTagGroupView
import app.model.SelectableTag
import app.onboarding.TagsSavedHandler
import app.common.setOnClickHandler
import nsfw.classifier.NsfwClassifier

class UserTagDialog(
    context: Context,
    val tags: List<SelectableTag>,
    val selectTags: MutableList<SelectableTag>,
    val onConfirm: TagsSavedHandler
) : BottomSheetDialog(context, R.style.BottomSheetDialogStyle) {

    @SuppressLint("InflateParams")
    val contentView: View = LayoutInflater.from(context).inflate(R.layout.dialog_select_user_tag, null, false)
    val tagGroup: UserTagGroupView?

    init {
        setContentView(contentView)
        // Clears the window and sheet container backgrounds so the layout's own background shows;
        // any failure here, such as the parent not being a ViewGroup, is only logged.
        try {
            window?.setBackgroundDrawable(null)
            (contentView.parent as ViewGroup).setBackgroundResource(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The sheet cannot be cancelled by the back key or outside touch, so it closes only
        // through its own buttons.
        setCancelable(false)
        tagGroup = findViewById(R.id.tag_group)
        // Adds bottom padding of dpToPx(20) for this context.
        tagGroup?.setPadding(0, 0, 0, NsfwClassifier.dpToPx(20, context))
        // Sets each tag's isSelected from selectTags before setTags, so preselected tags show as
        // selected; this changes the caller's tag objects.
        for (allTag in tags) {
            allTag.isSelected = selectTags.contains(allTag)
        }
        findViewById<View>(R.id.iv_back)?.setOnClickHandler(DismissLambda(this))
        findViewById<TextView>(R.id.tv_title)?.text = "标签选择"
        findViewById<TextView>(R.id.tv_ok)?.setOnClickHandler(TagConfirmLambda(this))
        // When tag_group is absent, no handlers are attached, so the selection can only be
        // confirmed unchanged.
        if (tagGroup != null) {
            tagGroup.cancelAction = TagRemoveLambda(this)
            tagGroup.selectAction = TagAddLambda(this)
            tagGroup.setTags(1, tags)
        }
    }
}
