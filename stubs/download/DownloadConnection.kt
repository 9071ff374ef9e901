// working replacement for XUpdate (com.xuexiang.xupdate): the download service connection
package download

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.service.DownloadService

class DownloadConnection(
    private val downloader: FileDownloader,
    private val entity: UpdateEntity,
    private val listener: DownloadListener
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        (service as? DownloadService.DownloadBinder)?.start(downloader, entity, listener, this)
    }

    override fun onServiceDisconnected(name: ComponentName?) {}
}
