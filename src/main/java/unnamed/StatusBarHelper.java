/*
 * Static helpers that set up an Activity window's status bar by API level and measure the bar's
 * height. applyStatusBarMode picks colors for applyStatusBar, which on API 23+ can add dark icons
 * through setLightStatusBarIcons. Height comes from resolveStatusBarHeight, which keeps its first
 * positive result in a static field reused by every later call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.obraren.game.commongamenew.StringDecoder;

import java.lang.reflect.Field;

public class StatusBarHelper {

    private static final int DEFAULT_STATUS_BAR_DP = 36;

    /**
     * A value of 0 or below means unresolved, so each call retries the lookups until one gives a
     * positive size.
     */
    private static int cachedStatusBarHeight = 0;

    private static int defaultStatusBarHeight() {
        return DensityUtils.dpToPx(DEFAULT_STATUS_BAR_DP);
    }

    public static void setLightStatusBarIcons(Activity activity) {
        // ORs the flag into the current visibility so other flags survive; below API 23 nothing
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
    }

    private static int getStatusBarHeightFromResources(Resources resources) {
        int result = -1;
        // getIdentifier returns 0 when no resource matches, which leaves the -1 result.
        int resourceId = resources.getIdentifier(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void applyStatusBarMode(Activity activity, boolean darkIcons) {
        if (activity == null) {
            return;
        }
        boolean lightStatusBar = darkIcons;
        int semi = 0x33000000;
        // Trace: darkIcons true gives applyStatusBar(activity, true, 0, 0x33000000), a translucent
        // black, so API 23+ gets a transparent bar with dark icons and API 21-22 a dimmed bar;
        // false passes 0 for both colors.
        applyStatusBar(activity, lightStatusBar, 0, lightStatusBar ? semi : 0);
    }

    /**
     * lollipopColor applies only on API 23+, fallbackColor on API 19-22; below API 19 the window
     * is left unchanged.
     */
    public static void applyStatusBar(@NonNull Activity host, boolean lightStatusBar, int lollipopColor, int fallbackColor) {
        Window window = host.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This replaces the whole visibility value, so it must run before
            // setLightStatusBarIcons adds its flag; reversed, the light flag would be wiped.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(lollipopColor);
                if (lightStatusBar) {
                    setLightStatusBarIcons(host);
                }
            } else {
                // API 21-22 has no dark-icon flag, so lightStatusBar is ignored here.
                window.setStatusBarColor(fallbackColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Failures creating or tinting the StatusBarTinter are swallowed, leaving only the
            // translucent flag.
            try {
                StatusBarTinter tinter = new StatusBarTinter(host);
                tinter.setTintEnabled(true);
                tinter.setTintColor(fallbackColor);
            } catch (Exception ignored) {
            }
        }
    }

    public static int getStatusBarHeight(Resources resources) {
        int height = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? resolveStatusBarHeight(resources) : 0;
        return height;
    }

    public static int resolveStatusBarHeight(Resources resources) {
        if (resources == null) {
            // Null resources yield the default size without caching it.
            return defaultStatusBarHeight();
        }
        // Try the reflective lookup first, then the resource identifier, then the default size.
        if (cachedStatusBarHeight <= 0) {
            try {
                Class<?> klass = Class.forName(StringDecoder.decode(""));
                Object instance = klass.newInstance();
                Field field = klass.getField(StringDecoder.decode(""));
                // The field's value is parsed as an int resource id; a non-numeric value throws
                // and falls through to the next stage.
                int resId = Integer.parseInt(field.get(instance).toString());
                cachedStatusBarHeight = resources.getDimensionPixelSize(resId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getStatusBarHeightFromResources(resources);
        }
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = defaultStatusBarHeight();
        }
        // Example: if the reflective step throws and the identifier lookup returns -1, the 36 dp
        // default is cached and reused afterwards.
        return cachedStatusBarHeight;
    }

    public static void makeStatusBarTransparent(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // API 21+ lays content under a fully transparent bar; API 19-20 only sets the translucent
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void setTranslucentWindow(Window window) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 the bar is hidden with fullscreen instead; a matching mask changes only
            // that bit.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void applyStatusBarHeightToView(Context context, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int statusHeight = resolveStatusBarHeight(context.getResources());
            // Without layout params the view keeps its size; the height is set in pixels.
            if (layoutParams != null) {
                layoutParams.height = statusHeight;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /** Undoes what makeStatusBarTransparent and setTranslucentWindow set on the window. */
    public static void clearStatusBarFlags(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // SYSTEM_UI_FLAG_VISIBLE is 0, so this also drops the layout and light-icon flags from
        // applyStatusBar; the bar color is left as it is.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

}
