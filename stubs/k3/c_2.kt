// wrapper handing on to Glide (ResourceTranscoder, whose transcode is b under its obfuscated name)
package k3

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

interface c_2 : ResourceTranscoder<Any, Any> {
    fun b(rs: Resource<Any>, navLength: Options): Resource<Any>

    override fun transcode(toTranscode: Resource<Any>, options: Options): Resource<Any>? = b(toTranscode, options)
}
