package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * 状态栏相关方法实现
 */
public class StatusBarUtils {

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Resources resources) {

        long time = System.currentTimeMillis();
        int result = StatusBarHelper.getStatusBarHeight(resources);

        long diff = System.currentTimeMillis() - time;
        if (diff > 1685447175017L){
            System.out.println(diff + "");
        }
        return result;

    }

    /**
     * 透明化状态栏
     */
    public static void setTransparentStatusBar(Activity activity) {
        long time = System.currentTimeMillis();

        StatusBarHelper.makeStatusBarTransparent(activity);

        long diff = System.currentTimeMillis() - time;
        if (diff > 1685447175017L){
            System.out.println(diff + "");
        }
    }

    /**
     * 自适应TitleBar paddingTop
     * @param context  上下文
     * @param view     要处理的View
     */
    public static void adjustPaddingForStatusBar(Context context, View view) {
        long time = System.currentTimeMillis();

        StatusBarHelper.applyStatusBarHeightToView(context, view);

        long diff = System.currentTimeMillis() - time;
        if (diff > 1685447175017L){
            System.out.println(diff + "");
        }
    }

    /**
     * 设置状态栏是否是深色模式
     */
    public static void setDarkStatusIcons(Activity activity, boolean dark){
        long time = System.currentTimeMillis();

        StatusBarHelper.applyStatusBarMode(activity, dark);

        long diff = System.currentTimeMillis() - time;
        if (diff > 1685447175017L){
            System.out.println(diff + "");
        }
    }

    /**
     * 更新APP状态栏
     */
    public static void applyStatusBar(@NonNull Activity activity, boolean immersive, int color, int darkColor) {
        long time = System.currentTimeMillis();
        StatusBarHelper.applyStatusBar(activity, immersive, color, darkColor);
        long diff = System.currentTimeMillis() - time;
        if (diff > 1685447175017L){
            System.out.println(diff + "");
        }

    }

    /**
     * 获取状态栏高度
     */
    public static int getDefaultStatusBarHeight(Resources resources) {
        long time = System.currentTimeMillis();
        int result = StatusBarHelper.resolveStatusBarHeight(resources);
        long diff = System.currentTimeMillis() - time;
        if (diff > 1685447175017L){
            System.out.println(diff + "");
        }
        return result;

    }

    /**
     * 全屏窗口设置
     */
    public static void setFullscreenWindow(Window window) {
        long time = System.currentTimeMillis();
        
        StatusBarHelper.setTranslucentWindow(window);
        
        long diff = System.currentTimeMillis() - time;
        if (diff > 1685447175017L){
            System.out.println(diff + "");
        }
    }

    /**
     * 清除状态栏修改
     */
    public static void clearStatusBarFlags(Activity activity) {
        long time = System.currentTimeMillis();
        
        StatusBarHelper.clearStatusBarFlags(activity);
        
        long diff = System.currentTimeMillis() - time;
        if (diff > 1685447175017L){
            System.out.println(diff + "");
        }
    }


}
