/*
 * Shows the task list for one task type, taken from the fragment arguments, and handles finishing
 * tasks. Type 1 uses TaskAdapter, whose taps post a SunEvent or open FeedPublishActivity and then
 * close the activity; other types use TaskTypeOneAdapter, whose action button finishes the task
 * through ApiClient. An unfinished appComment task instead goes through a dialog, the storage
 * permission request, image picking and upload, with taskIdWaitUpdate carrying the task id between
 * those steps. Each successful finish reloads the list with getTaskByType.
 */
package app.task

import app.base.BaseView
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import app.base.BasePermissionFragment
import app.base.BasePresenter
import app.chat.action.AppConfig
import app.common.pickSingleImage
import app.common.request
import app.common.setHidden
import app.common.setVisible
import app.common.showRemindDialog
import app.databinding.FragmentTaskListBinding
import app.event.SunEvent
import app.upload.ForwardingListCallback
import app.upload.ImageUploader
import com.lanvetra.xin.view.home.dynamic.publish.FeedPublishActivity
import com.ralvebex.base.model.RemindInfo
import org.greenrobot.eventbus.EventBus

class TaskListFragment : BasePermissionFragment<FragmentTaskListBinding, BaseView, BasePresenter<BaseView>>() {

    private var taskType: Int = TYPE_ALL
    /**
     * Set just before the permission request and read in onPermissionGranted once the screenshot
     * is uploaded; it stays 0 until an appComment task starts that flow.
     */
    private var taskIdWaitUpdate: Long = 0
    private val taskTypeOneAdapter = TaskTypeOneAdapter()
    private val taskAdapter = TaskAdapter()

    override fun createBinding(): FragmentTaskListBinding =
        FragmentTaskListBinding.inflate(layoutInflater)

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun loadData() {
        // Bundle.getInt returns 0 for a missing key, so the fallback to TYPE_ALL only applies when
        // there are no arguments at all.
        taskType = arguments?.getInt("type")?:TYPE_ALL
        binding.rvPlay.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = if (taskType == 1) taskAdapter else taskTypeOneAdapter
        }

        // The result fills the same adapter chosen above; for example, type 1 calls
        // taskAdapter.setList and type 0 calls taskTypeOneAdapter.setList.
        request(ApiClient.getInstance().getTaskByType(taskType)) {
            if (taskType == 1) {
                taskAdapter.setList(it)
            } else {
                taskTypeOneAdapter.setList(it)
            }
        }

        AppConfig.loadTaskTypes { taskList ->
            val find = taskList.find { it.id == taskType }
            // When no task type matches taskType, find is null, info reads as null and the header
            // is hidden.
            if (!find?.info.isNullOrEmpty()) {
                binding.tvInfo.setVisible()
                binding.tvInfo.text = taskList.find { it.id == taskType }?.info
            } else {
                binding.tvInfo.setHidden(false)
            }
        }

        // Types not listed below are ignored; each listed type leaves this screen by finishing the
        // host activity.
        taskAdapter.itemClickListener = { item ->
            when (item.type) {
                "feedThumb" -> {
                    EventBus.getDefault().post(SunEvent(2))
                    activity?.finish()
                }
                "feedPush" -> {
                    FeedPublishActivity.Launcher.start(context)
                    activity?.finish()
                }
                "drift" -> {
                    EventBus.getDefault().post(SunEvent(3))
                    activity?.finish()
                }
                "feedComment" -> {
                    EventBus.getDefault().post(SunEvent(2))
                    activity?.finish()
                }
            }
        }

        taskTypeOneAdapter.actionClickListener = { item ->
            // An unfinished review task is finished by uploading a screenshot
            if (item.type == "appComment" && item.status == 0) {
                context?.showRemindDialog(
                    RemindInfo(
                        "\u524d\u5f80\u5e94\u7528\u5e02\u573a\u597d\u8bc4\u622a\u56fe/\u4e0a\u4f20\u622a\u56fe",
                        okText = "\u4e0a\u4f20\u597d\u8bc4\u622a\u56fe",
                        noText = "\u524d\u5f80\u5e94\u7528\u5e02\u573a"
                    ),
                    NoArgAction,
                    success = {
                        taskIdWaitUpdate = item.id
                        requestPermissionForType(0, "\u9009\u53d6\u56fe\u7247\u9700\u8981\u4f60\u7684\u5b58\u50a8\u6743\u9650", 1)
                    })
            } else {
                // Other tasks, and appComment tasks already finished, are completed with no
                // screenshot, then the list is fetched again so the new status shows.
                request(ApiClient.getInstance().finishTask(item.id, null)) {
                    request(ApiClient.getInstance().getTaskByType(taskType)) {
                        if (taskType == 1) {
                            taskAdapter.setList(it)
                        } else {
                            taskTypeOneAdapter.setList(it)
                        }
                    }
                }
            }
        }
    }

    override fun onPermissionGranted(permissionType: Int, choseType: Int) {
        when (permissionType) {
            0 -> {
                // Matches the requestPermissionForType(0, ..., 1) call made from the appComment
                // dialog.
                if (choseType == 1) {
                    activity?.pickSingleImage(false) { paths ->
                        ImageUploader.startUpload(
                            ForwardingListCallback { path ->
                                path.firstOrNull()?.apply {
                                    // Only the first uploaded path is sent as the proof for
                                    // taskIdWaitUpdate; an empty result skips the request.
                                    request(ApiClient.getInstance().finishTask(taskIdWaitUpdate, this)) {
                                        request(ApiClient.getInstance().getTaskByType(taskType)) {
                                            if (taskType == 1) {
                                                taskAdapter.setList(it)
                                            } else {
                                                taskTypeOneAdapter.setList(it)
                                            }
                                        }
                                    }
                                }
                            }, 1, 1, paths)
                    }
                }
            }
        }
    }

    companion object {
        private const val TYPE_ALL = 0
    }

}
