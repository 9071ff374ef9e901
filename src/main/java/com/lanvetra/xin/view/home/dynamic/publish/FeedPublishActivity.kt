/*
 * Runs the screen where a user writes and publishes a feed post, keeping the chosen topic,
 * location and media kind in fields that the UI mirrors. createBinding looks up every child view
 * and fails fast on the first missing one. initView reads an optional topic from the intent, wires
 * the click handlers and asks for location permission at once. Photo, video and location taps go
 * through requestPermissionForType, and onPermissionHandled then opens a picker or a location
 * request whose result updates mediaAdapter, mediaType or location. Publishing runs
 * PublishFeedAction through AppUtils.showBanWordOrRun, and onPublishFinished posts three refresh
 * events before closing.
 */
package com.lanvetra.xin.view.home.dynamic.publish

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.l_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.PermissionActivity
import app.binding.ViewFinder
import app.bus.EventHub
import app.chat.action.AppConfig
import app.chat.action.LocationHelper2
import app.chat.dialogs.TopicSelectDialog
import app.common.ImageUploadCallback
import app.common.VideoSelectCallback
import app.common.hidden
import app.common.onClickIt
import app.common.pickImages
import app.common.showRemindDialog
import app.common.showToast
import app.common.visible
import app.databinding.ActivityFeedPublishBinding
import app.databinding.TitleBarBinding
import app.event.FeedPushEvent
import app.event.FeedRefreshEvent
import app.event.PublishFinishedEvent
import app.feed.publish.CommentVisibilitySetter
import app.feed.publish.FeedPublishView
import app.feed.publish.FeedPublishViewModel
import app.feed.publish.MediaImageAdapter
import app.feed.publish.PublishFeedAction
import app.feed.publish.VisibilitySetter
import app.picture.PictureImageEngine as GlideEngine
import app.model.Topic
import app.prefs.UserCache
import app.util.AppState
import app.util.AppUtils
import com.amap.api.mapcore.util.e5_2
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.topic.FeedTopicView
import com.lanvetra.xin.view.home.dynamic.map.FeedMapActivity
import com.ralvebex.base.model.LocationInfo
import com.ralvebex.base.model.RemindInfo
import com.ralvebex.base.view.common.CommonSelectPhotoPickerActivity
import com.ralvebex.base.view.dialog.LoadingDialog

class FeedPublishActivity : PermissionActivity<ActivityFeedPublishBinding, FeedPublishView, FeedPublishViewModel>(false), FeedPublishView {

    /**
     * With a null context nothing happens; otherwise the context and this activity's class go to
     * e5_2.d.
     */
    companion object Launcher {
        fun start(context: Context?) {
            context?.let {
                e5_2.d(it, FeedPublishActivity::class.java)
            }
        }
    }

    /**
     * Passed to startActivityForResult when opening FeedMapActivity and matched again in
     * onResultReceived, so both places must use this same value.
     */
    private val locationRequestCode = 10
    @JvmField
    var location: LocationInfo? = null
    @JvmField
    var topic: Topic? = null// 不为null时显示
    /**
     * Photos and video never mix: picking photos is blocked while this is 3, picking video while
     * it is 2. It returns to 1 when the last item is deleted or a pick comes back empty.
     */
    var mediaType = 1 // 默认 1 ；2 照片；3 视频
    /**
     * Kept equal to location != null by setLocation, which is the only place that writes it.
     */
    var hasLocation = false

    /**
     * Called from initView for an intent topic, from TopicSelectListener after a dialog pick, and
     * with null from the topic delete button; a null topic hides the topic row, otherwise the row
     * shows the topic.
     */
    fun setTopic(topic: Topic?) {
        this.topic = topic
        (binding as ActivityFeedPublishBinding).let {
            val topic1 = this.topic
            if (topic1 == null) {
                it.llTopic.hidden(false)
            } else {
                topic1?.let { t ->
                    it.ftvTopic.setTopic(t)
                }
                it.llTopic.visible()
            }
        }
    }

    /**
     * Used by the permission-based location request, the map result and the delete button; the
     * location row is shown only when a location is present, so the text set for a null location
     * stays hidden.
     */
    private fun setLocation(newLocation: LocationInfo?) {
        hasLocation = newLocation != null
        this@FeedPublishActivity.location = newLocation
        (binding as ActivityFeedPublishBinding).let {
            newLocation?.city.toString().also { city ->
                it.mLocationText.text = city
            }
            if (!hasLocation) {
                it.llLocation.hidden(false)
            } else {
                it.llLocation.visible()
            }
        }
    }

    /**
     * requestType and choice come from the requestPermissionForType calls in initView: (0, ..., 1)
     * picks photos, (0, ..., 2) picks a video and (1, ...) requests the location.
     */
    override fun onPermissionHandled(requestType: Int, choice: Int) {
        when (requestType) {
            0 -> { //媒体
                when (choice) {
                    1 -> { // 选图片
                        if (mediaType != 3) {
                            // The current list is passed in as the starting selection with a limit
                            // of 9, and whatever comes back replaces the adapter list as a whole.
                            pickImages(this, mediaAdapter.data.toMutableList(), 9) { images ->
                                if (images.isNotEmpty()) {
                                    mediaType = 2
                                } else {
                                    // An empty result clears the list, so both kinds are allowed
                                    // again.
                                    mediaType = 1
                                }
                                mediaAdapter.setList(images.toMutableList())
                            }
                        }
                    }
                    2 -> {
                        if (mediaType != 2) {
                            // Only the PictureSelector branch uses this copy, as its preselected
                            // data.
                            val mediaImages = mediaAdapter.data.toMutableList()
                            // Both picker branches end here, so mediaType and the adapter list are
                            // updated the same way whichever picker ran.
                            val onVideosPicked: (List<LocalMedia>) -> Unit = { videos ->
                                if (videos.isNotEmpty()) {
                                    mediaType = 3
                                } else {
                                    mediaType = 1
                                }
                                mediaAdapter.setList(videos.toMutableList())
                            }
                            // The static onPicked callback is set before the common picker starts
                            // so that picker has a callback to call with its result; otherwise
                            // PictureSelector is used.
                            if (AppState.isEdgeToEdgeEnabled()) {
                                CommonSelectPhotoPickerActivity.onPicked = VideoSelectCallback(onVideosPicked)
                                CommonSelectPhotoPickerActivity.Launcher.start(
                                    this,
                                    "video",
                                    1,
                                    false
                                )
                            } else {
                                // Limited to one video with the camera entry hidden; its result is
                                // filtered down to LocalMedia before it reaches onVideosPicked.
                                PictureSelector
                                    .create(this as Context)
                                    .openGallery(SelectMimeType.ofVideo())
                                    .setMaxSelectNum(1)
                                    .setSelectedData(mediaImages)
                                    .isDisplayCamera(false)
                                    .setImageEngine(GlideEngine.Holder.instance)
                                    .forResult(
                                        ImageUploadCallback { onVideosPicked(it.filterIsInstance<LocalMedia>()) }
                                    )
                            }
                        }
                    }
                }
            }
            // Whatever info the callback receives goes straight to setLocation, so a null result
            // hides the location row.
            1 -> { //位置
                LocationHelper2.requestLocation(this, null) { info ->
                    setLocation(info)
                }
            }
        }
    }

    override fun initView() {
        // The extra is used only if it is a Topic; a missing extra or any other type leaves the
        // topic row as it is.
        val topic = intent.getSerializableExtra("topic")
        if (topic != null && topic is Topic) {
            setTopic(topic)
        }
        // A user under a word ban sees a remind dialog and loses the confirm button, so publishing
        // cannot be started from this screen.
        if (UserCache.isBanWord()) {
            showRemindDialog(this, RemindInfo("你当前眩晕禁言中 无法发布动态"), null) {}
            (binding as ActivityFeedPublishBinding).mConfirmText.hidden(false)
        }
        val views = binding as ActivityFeedPublishBinding
        views.mTitleLayout.also { titleBar ->
            titleBar.tvTitle.text = "发布动态"
            titleBar.ivBack.onClickIt { finish() }
        }
        views.mList.let { mList ->
            mList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            mList.adapter = mediaAdapter

            // Runs from the adapter's delete path; the check reads the adapter list as it stands
            // when the listener is called.
            mediaAdapter.onDeleteListener = fun(media: LocalMedia) {
                if (mediaAdapter.data.isEmpty()) {
                    mediaType = 1 //默认
                }
            }
        }
        views.apply {
            mPhotoImage.onClickIt(){
                requestPermissionForType(0,"选取图片需要你的存储权限",1)
            }
            mVideoImage.onClickIt(){
                requestPermissionForType(0,"选取视频需要你的存储权限",2)
            }
            mLocationText.onClickIt(){
                // Only an explicit false takes the permission path; any other value opens
                // FeedMapActivity, and its result comes back through onResultReceived.
                if (AppConfig.functionControl2.useGaoDeMap == false){
                    requestPermissionForType(1,"发布有位置的动态有更多的曝光哦，但需要你的位置权限")
                }else{
                    startActivityForResult(
                        e5_2.b(this@FeedPublishActivity, FeedMapActivity::class.java),
                        locationRequestCode
                    )
                }
            }
            // The icon repeats the same branch as the location text, so both open the same flow.
            ivLocation.onClickIt(){
                if (AppConfig.functionControl2.useGaoDeMap == false){
                    requestPermissionForType(1,"发布有位置的动态有更多的曝光哦，但需要你的位置权限")
                }else{
                    startActivityForResult(
                        e5_2.b(this@FeedPublishActivity, FeedMapActivity::class.java),
                        locationRequestCode
                    )
                }
            }
            // The publish action is handed to showBanWordOrRun rather than called directly, so the
            // ban check is made again at tap time.
            mConfirmText.onClickIt(){
                AppUtils.showBanWordOrRun(this@FeedPublishActivity,
                PublishFeedAction(this@FeedPublishActivity))
            }
            llVisibility.onClickIt(){
                // The options come from R.array.feed_visibility, and the label currently shown is
                // passed along with them to l_2.r.
                val visibilityStrings = resources.getStringArray(R.array.feed_visibility).asList()
                l_2.r(
                    this@FeedPublishActivity,
                    visibilityStrings,
                    "动态可见性",
                    0,
                    tvVisibility.text.toString(),
                    VisibilitySetter(this@FeedPublishActivity),
                    32
                )
            }
            llCommentVisibility.onClickIt(){
                // This works like the visibility row, but uses R.array.feed_visibility_comment and
                // CommentVisibilitySetter.
                val commentVisibilityStrings = resources.getStringArray(R.array.feed_visibility_comment).asList()
                l_2.r(
                    this@FeedPublishActivity,
                    commentVisibilityStrings,
                    "评论可见性",
                    0,
                    tvCommentVisibility.text.toString(),
                    CommentVisibilitySetter(this@FeedPublishActivity),
                    32
                )
            }
            mTopicImage.onClickIt(){
                TopicSelectDialog(this@FeedPublishActivity, TopicSelectListener(this@FeedPublishActivity)).show()
            }
            // Clearing goes through setLocation(null), so hasLocation and the row visibility
            // change together.
            ivLocationDelete.onClickIt(){
                setLocation(null)
            }
            ivTopicDelete.onClickIt(){
                setTopic(null)
            }
        }
        // Runs on every open, so a location can be filled in before the user taps the location
        // row.
        requestPermissionForType(1, "发布有位置的动态有更多的曝光哦，但需要你的位置权限")
    }

    /**
     * Only locationRequestCode is handled; a null intent or a missing "location" extra gives
     * setLocation null, which hides the row.
     */
    override fun onResultReceived(requestCode: Int, intent: Intent?) {
        when (requestCode) {
            locationRequestCode -> {
                setLocation(intent?.getSerializableExtra("location") as LocationInfo?)
            }
        }
    }


    /**
     * If AppUtils.loadingDialogRef holds a LoadingDialog, b() is called on it; then three events
     * are posted in order and the screen closes.
     */
    override fun onPublishFinished() {
        (AppUtils.loadingDialogRef?.get() as LoadingDialog?)?.b()
        showToast( this@FeedPublishActivity, "成功")
        EventHub.getDefault().post(PublishFinishedEvent())
        EventHub.getDefault().post(FeedRefreshEvent())
        EventHub.getDefault().post(FeedPushEvent())
        finish()
    }
    /**
     * Created during construction, so it exists before initView attaches it and before any
     * permission callback reads its data.
     */
    val mediaAdapter= MediaImageAdapter()
    /**
     * The layout is inflated without a parent, and its root becomes the binding's root.
     */
    override fun createBinding(): ActivityFeedPublishBinding {
        val view = layoutInflater.inflate(R.layout.activity_feed_publish, null, false)
        // Looks up every required child view; the id of the first missing one is reported
        var missingId = R.id.ftv_topic
        // Each failed lookup leaves the labelled block through return@lookup with missingId still
        // holding that id, while full success returns from createBinding directly; for example, if
        // iv_location is absent, the exception names R.id.iv_location.
        run lookup@{
            val ftvTopic: FeedTopicView = ViewFinder.findChildViewById(missingId, view) ?: return@lookup
            missingId = R.id.iv_location
            val ivLocation: ImageView = ViewFinder.findChildViewById(missingId, view) ?: return@lookup
            missingId = R.id.iv_location_delete
            val ivLocationDelete: ImageView = ViewFinder.findChildViewById(missingId, view) ?: return@lookup
            missingId = R.id.iv_topic_delete
            val ivTopicDelete: ImageView = ViewFinder.findChildViewById(missingId, view) ?: return@lookup
            missingId = R.id.ll_comment_visibility
            val llCommentVisibility: LinearLayout = ViewFinder.findChildViewById(missingId, view) ?: return@lookup
            missingId = R.id.ll_location
            val llLocation: LinearLayout = ViewFinder.findChildViewById(missingId, view) ?: return@lookup
            missingId = R.id.ll_topic
            val llTopic: LinearLayout = ViewFinder.findChildViewById(missingId, view) ?: return@lookup
            missingId = R.id.ll_visibility
            val llVisibility: LinearLayout = ViewFinder.findChildViewById(missingId, view) ?: return@lookup
            missingId = R.id.mBottomLayout
            // mBottomLayout must exist, but it is not kept, because the binding constructor has no
            // parameter for it.
            ViewFinder.findChildViewById<LinearLayout>(missingId, view) ?: return@lookup
            missingId = R.id.mConfirmText
            val mConfirmText: TextView = ViewFinder.findChildViewById(missingId, view) ?: return@lookup
            missingId = R.id.mContentInput
            val mContentInput: EditText = ViewFinder.findChildViewById(missingId, view) ?: return@lookup
            missingId = R.id.mList
            val mList: RecyclerView = ViewFinder.findChildViewById(missingId, view) ?: return@lookup
            missingId = R.id.mLocationText
            val mLocationText: TextView = ViewFinder.findChildViewById(missingId, view) ?: return@lookup
            missingId = R.id.mPhotoImage
            val mPhotoImage: ImageView = ViewFinder.findChildViewById(missingId, view) ?: return@lookup
            missingId = R.id.mTitleLayout
            // The included title view is wrapped as a TitleBarBinding, whose tvTitle and ivBack
            // are set up in initView.
            val titleLayout: View = ViewFinder.findChildViewById(missingId, view) ?: return@lookup
            val mTitleLayout = TitleBarBinding.bind(titleLayout)
            missingId = R.id.mTopicImage
            val mTopicImage: ImageView = ViewFinder.findChildViewById(missingId, view) ?: return@lookup
            missingId = R.id.mVideoImage
            val mVideoImage: ImageView = ViewFinder.findChildViewById(missingId, view) ?: return@lookup
            missingId = R.id.tv_comment_visibility
            val tvCommentVisibility: TextView = ViewFinder.findChildViewById(missingId, view) ?: return@lookup
            missingId = R.id.tv_visibility
            val tvVisibility: TextView = ViewFinder.findChildViewById(missingId, view) ?: return@lookup
            // The root view must be a ConstraintLayout; any other root type fails at this cast.
            return ActivityFeedPublishBinding(
                view as ConstraintLayout, ftvTopic,
                ivLocation, ivLocationDelete, ivTopicDelete, llCommentVisibility, llLocation,
                llTopic, llVisibility, mConfirmText, mContentInput, mList,
                mLocationText, mPhotoImage, mTitleLayout, mTopicImage, mVideoImage,
                tvCommentVisibility, tvVisibility
            )
        }
        // The error message uses the resource name of the missing id rather than its number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * Each call returns a new FeedPublishViewModel and keeps no shared instance.
     */
    override fun createPresenter(): FeedPublishViewModel {
        return FeedPublishViewModel()
    }
}
