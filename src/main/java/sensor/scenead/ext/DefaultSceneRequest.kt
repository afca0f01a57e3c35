/*
 * Minimal BaseNetModel subclass whose request path is always null.
 */
package sensor.scenead.ext

import android.content.Context
import com.polestar.core.base.net.BaseNetModel

class DefaultSceneRequest(context: Context): BaseNetModel(context) {
    override fun getRequestPath(): String? = null
}
