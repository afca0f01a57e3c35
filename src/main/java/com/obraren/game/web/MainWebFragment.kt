/*
 * Hosts the game page in a Tencent X5 WebView and supplies the views and hooks its base class asks
 * for. Container views are looked up lazily and cached, and the error view and no-network dialog
 * are each built once and reused, with reload as their retry action. Launch completion and
 * notifications are announced to other components as EventBus messages. Sub-resource requests
 * under the page's folder are served from the app's localres assets when a matching file exists,
 * and otherwise go to the base implementation.
 */
package com.obraren.game.web

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import com.branevan.game.business.fragment.GameWebFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.obraren.game.base.widget.CommonErrorView
import com.obraren.game.base.widget.NoNetworkDialog
import org.greenrobot.eventbus.EventBus
import unnamed.EventMessage
import unnamed.LocalResLogger
import unnamed.VideoQuestionListener
import java.net.URLConnection
import org.json.JSONObject

class MainWebFragment : GameWebFragment(R.layout.fragment_main_web) {

    private val TAG = MainWebFragment::class.java.simpleName

    private var mLauncherLoading: FrameLayout? = null

    private var mErrorView: CommonErrorView? = null
    private var mErrorViewStub: ViewStub? = null
    private var mNoNetworkDialog: NoNetworkDialog? = null
    private var mWebViewContainer: ViewGroup? = null
    private var mFeedAdContainer: ViewGroup? = null

    override fun getRootView(): View? {
        return view
    }


    override fun getWebViewContainer() : ViewGroup? {
        // Looks the view up only until it is found and cached. Returns null while the fragment has
        // no view.
        return mWebViewContainer ?: view?.findViewById<ViewGroup>(R.id.webview_container)?.also { mWebViewContainer = it }
    }

    override fun getFeedAdContainer() : ViewGroup? {
        return mFeedAdContainer ?: view?.findViewById<ViewGroup>(R.id.feed_ad_container)?.also { mFeedAdContainer = it }
    }

    /**
     * The video hooks below are left empty in this page.
     */
    override fun showVideoView() {

    }

    override fun hideVideoView() {

    }

    override fun createNotification(jsonObject: JSONObject) {
        EventBus.getDefault().post(EventMessage<JSONObject>(10001, jsonObject))
    }

    override fun setUserGenderVideoType(userGender: String) {
    }

    override fun setUserAgeVideoType(userAge: String) {
    }

    override fun showErrorView() {
        if (mErrorView == null) {
            // A ViewStub can be inflated only once, so the null check above keeps inflation to the
            // first call.
            mErrorView = mErrorViewStub?.inflate() as CommonErrorView
            mErrorView?.setRefrshBtClickListner(View.OnClickListener {
                reload()

                mErrorView?.onRefresh()

                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            })
        }
        mErrorView?.show()
    }

    override fun hideErrorView() {
        mErrorView?.hide()
    }


    override fun showNoNetworkDialog() {
        // Both requireActivity and showing a dialog need a live activity, so the call is dropped
        // when it isn't running.
        if (!isActivityRunning) {
            return
        }

        if (mNoNetworkDialog == null) {
            mNoNetworkDialog = NoNetworkDialog(requireActivity()).confirmClickCallback {
                reload()

                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        mNoNetworkDialog?.showDialog()
    }

    override fun setVideoQuestionListener(callback: VideoQuestionListener) {
    }

    override fun reportAnswer(index: Int) {

    }

    override fun pauseVideo() {

    }

    override fun resumeVideo() {

    }

    override fun playNextVideo() {

    }

    override fun playLastVideo() {

    }

    override fun initView() {
        super.initView()

        mErrorViewStub = view?.findViewById<ViewStub>(R.id.view_stub_error)
        mLauncherLoading = view?.findViewById(R.id.launcher_loading)

        mLauncherLoading?.let {
            try {
                // Resolves the drawable by name at runtime. If no bg_start drawable exists, the
                // identifier is 0, which clears the background.
                val identifier = resources.getIdentifier("bg_start", "drawable", context?.packageName)
                it.setBackgroundResource(identifier)
            } catch (e : Exception) {
                e.printStackTrace()
            }

        }


    }

    override fun reload() {
        super.reload()

    }

    override fun finishGameLaunch() {
        super.finishGameLaunch()
        // Hides the launcher overlay once the game reports it has started, then broadcasts event
        // 10000.
        mLauncherLoading?.visibility = View.GONE
        EventBus.getDefault().post(EventMessage<Any>(10000))
    }

    /**
     * URL of the last main-frame request. It is the base that sub-resource URLs are matched
     * against.
     */
    private var h5Url: String=""
    override fun shouldInterceptRequest(webView: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        try {
            if (request?.isForMainFrame==true) {
                h5Url = request.url.toString()
                return super.shouldInterceptRequest(webView, request)
            }
            val url = request?.url.toString()
            /*判断文件存在并替换*/
            val pagePrefix = h5Url.substring(0, h5Url.indexOf("index.html"))
            LocalResLogger.log("webview_localres","H5资源加载链接："+url+" 请求方式："+request?.method)
            if (url.contains(pagePrefix) && !url.endsWith("index.html") && request?.method.toString() =="GET") {
                val path = url.removePrefix(pagePrefix)
                /*判断文件夹*/
                var filePath = "localres"
                var fileName = path
                if (path.indexOf("/") >= 0) {
                    val folderName = path.substring(0, path.indexOf("/"))
                    filePath += "/$folderName"
                    // Continuing the example, filePath becomes localres/js and fileName becomes
                    // app.js. A path without a slash, such as main.js, stays in localres itself.
                    fileName = path.removePrefix(filePath.removePrefix("localres/") + "/")
                }
                // Serves the asset only when the folder listing names the file; any other case is
                // passed to super.
                if (resources.assets?.list(filePath)?.contains(fileName) == true) {
                    val inputStream = resources.assets.open("localres/$path")
                    val mimeType =
                        URLConnection.guessContentTypeFromStream(inputStream) ?: URLConnection.guessContentTypeFromName(path)
                    LocalResLogger.log("webview_localres","替换本地链接：localres/$path")
                    return WebResourceResponse(mimeType, "UTF-8", inputStream)
                }
                return super.shouldInterceptRequest(webView, request)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResLogger.log("webview_localres","地址路径异常")
            return super.shouldInterceptRequest(webView, request)
        }

        return super.shouldInterceptRequest(webView, request)
    }


}
