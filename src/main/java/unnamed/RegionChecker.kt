package unnamed

import android.content.Context
import com.branevan.game.business.util.AppConfigUtil

object RegionChecker {
    /**
     * Returns whether the code stored under key "61" is 1, 72, 95 or lies in 17..24 or 37..60.
     */
    fun isRestrictedRegion(context: Context): Boolean {
        // toInt throws NumberFormatException when the stored value is not an integer.
        val code = AppConfigUtil.getValue(context, "61").toInt()
        return code in 17..24 || code in 37..60 || code == 1 || code == 72 || code == 95
    }
}
