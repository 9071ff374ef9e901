// wrapper handing on to Glide (ResourceTranscoder, whose transcode is b under its obfuscated name)
package k3

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import w2.i_2
import y2.w_2

interface c_2 : ResourceTranscoder<Any, Any> {
    fun b(rs: w_2, navLength: i_2): w_2

    override fun transcode(toTranscode: Resource<Any>, options: Options): Resource<Any>? = b(toTranscode, options)
}
