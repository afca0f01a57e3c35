/*
 * Robolectric tests that run the theme-attribute handlers, the nested-scroll helper, the
 * package-manager helpers and small view and drawable helpers against real views in a built
 * Activity. Each handler resolves one theme attribute and writes it into whichever views it
 * handles. The handler tests compare each view's colour with the same resolved accent colour and
 * feed in plain views that the handler must pass over without throwing. The nested-scroll test
 * follows an app bar's offset through three positions and records the callbacks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.CompoundButtonCompat;
import androidx.core.widget.ImageViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUISlider;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UiThemeTest {
    /**
     * One empty anonymous ThemeTarget is shared by every handler call, since the handlers here
     * only need a non-null target.
     */
    private static final ThemeTarget TARGET = new ThemeTarget() { };

    /**
     * Resolves the attribute through the theme with references followed and returns the raw data
     * word, which for a colour attribute is the ARGB int; an unresolved attribute leaves the fresh
     * TypedValue's data at 0.
     */
    private static int attrColor(Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        theme.resolveAttribute(attr, value, true);
        return value.data;
    }

    @Test
    public void themeHandlersColourTheViewsTheyHandleAndSkipTheRest() {
        // setup() drives the Activity through create, start and resume, so its theme is ready for
        // attribute lookups.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Resources.Theme theme = activity.getTheme();
        // Every colour handler gets the same attribute, so each assertion compares against the
        // single accent value resolved here.
        int attr = android.R.attr.colorAccent;
        int accent = attrColor(theme, attr);

        QMUIRadiusImageView radius = new QMUIRadiusImageView(activity);
        QMUIRoundButton round = new QMUIRoundButton(activity);
        QMUISlider.DefaultThumbView thumb = new QMUISlider.DefaultThumbView(activity);
        TextView plain = new TextView(activity);
        // Keeps the TextView's original hint list so the reference check further down can prove a
        // new list was set.
        ColorStateList plainHints = plain.getHintTextColors();
        BorderColorApplier border = new BorderColorApplier();
        // The plain TextView gets no border assertion; the handler only has to skip it without
        // throwing.
        for (View view : new View[]{radius, round, thumb, plain}) {
            border.handle(TARGET, view, theme, "border", attr);
        }
        assertEquals(accent, radius.getBorderColor());
        assertEquals(accent, round.getStrokeColors().getDefaultColor());
        assertEquals(accent, thumb.getBorderColor());

        TextInputLayout input = new TextInputLayout(activity);
        QMUISlider slider = new QMUISlider(activity);
        HintColorSetter hint = new HintColorSetter();
        // The bare View is handled by none of the branches and is only required not to throw.
        for (View view : new View[]{plain, input, slider, new View(activity)}) {
            hint.handle(TARGET, view, theme, "hint", attr);
        }
        assertEquals(accent, plain.getHintTextColors().getDefaultColor());
        // Reference inequality shows the handler replaced the hint ColorStateList instead of
        // leaving the original object.
        assertTrue(plainHints != plain.getHintTextColors());
        assertEquals(accent, input.getHintTextColor().getDefaultColor());
        assertEquals(accent, slider.getBarProgressColor());

        QMUIQQFaceView face = new QMUIQQFaceView(activity);
        new MoreActionColorSetter().handle(TARGET, face, theme, "more", attr);
        assertEquals(accent, face.getMoreActionBgColor().getDefaultColor());

        QMUILoadingView loading = new QMUILoadingView(activity);
        QMUIPullRefreshLayout.RefreshView refresh = new QMUIPullRefreshLayout.RefreshView(activity);
        ImageView image = new ImageView(activity);
        CheckBox check = new CheckBox(activity);
        TintAttrHandler tint = new TintAttrHandler();
        // CheckBox tint is read through CompoundButtonCompat and ImageView tint through
        // ImageViewCompat, matching how the handler sets them; the bare View must simply be
        // skipped.
        for (View view : new View[]{loading, refresh, image, check, new View(activity)}) {
            tint.handle(TARGET, view, theme, "tint", attr);
        }
        assertEquals(accent, loading.getColor());
        assertEquals(accent, refresh.getColorSchemeColors()[0]);
        assertEquals(accent, ImageViewCompat.getImageTintList(image).getDefaultColor());
        assertEquals(accent, CompoundButtonCompat.getButtonTintList(check).getDefaultColor());

        QMUIThemeApplier background = new QMUIThemeApplier();
        QMUIRoundButton bgButton = new QMUIRoundButton(activity);
        QMUIProgressBar progress = new QMUIProgressBar(activity);
        QMUISlider bar = new QMUISlider(activity);
        View other = new View(activity);
        // Padding is set before the handler runs so the padding-top check after it shows that
        // giving the view a ColorDrawable background keeps the padding.
        other.setPadding(1, 2, 3, 4);
        for (View view : new View[]{bgButton, progress, bar, other}) {
            background.handle(TARGET, view, theme, "background", attr);
        }
        assertEquals(accent, bgButton.getBgData().getDefaultColor());
        assertEquals(accent, ((ColorDrawable) progress.getBackground()).getColor());
        assertEquals(accent, bar.getBarNormalColor());
        assertEquals(accent, ((ColorDrawable) other.getBackground()).getColor());
        assertEquals(2, other.getPaddingTop());

        // A one-element array lets the anonymous subclass write the value out, since captured
        // locals must be effectively final.
        float[] alpha = new float[1];
        // Overriding only applyFloatAttr shows that handle resolves a float attribute such as
        // disabledAlpha and passes it to this hook.
        new ThemeAttrHandler() {
            @Override
            protected void applyFloatAttr(View view, String name, float value) {
                alpha[0] = value;
            }
        }.handle(TARGET, other, theme, "alpha", android.R.attr.disabledAlpha);
        TypedValue disabled = new TypedValue();
        theme.resolveAttribute(android.R.attr.disabledAlpha, disabled, true);
        // A delta of 0 demands the exact float the theme resolves.
        assertEquals(disabled.getFloat(), alpha[0], 0);
    }

    @Test
    public void nestedScrollHelperFollowsTheAppBarOffset() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoordinatorLayout coordinator = new CoordinatorLayout(activity);
        AppBarLayout appBar = new AppBarLayout(activity);
        coordinator.addView(appBar);
        // Laying the app bar out 40 px tall makes the offsets 0, -20 and -40 fully expanded,
        // halfway and fully collapsed.
        appBar.layout(0, 0, 100, 40);
        List<Boolean> nestedScroll = new ArrayList<>();
        // The bundle only records each setEnableNestedScroll call so the test can count them.
        ConfigBundle layout = new ConfigBundle() {
            @Override
            public ConfigBundle setEnableNestedScroll(boolean enabled) {
                nestedScroll.add(enabled);
                return this;
            }
        };
        List<String> states = new ArrayList<>();
        // The supplier hands the helper the bundle; the second lambda records each (top, bottom)
        // state pair as text.
        NestedScrollHelper.install(coordinator, () -> layout, (top, bottom) -> states.add(top + "/" + bottom));
        appBar.setOffset(0);
        appBar.setOffset(-20);
        appBar.setOffset(-40);
        assertEquals(List.of(false), nestedScroll);
        // Offset 0 reports top reached only, -20 neither end, and -40 (the full 40 px height)
        // bottom reached only.
        assertEquals(List.of("true/false", "false/false", "false/true"), states);

        // Installing on a view that is not a CoordinatorLayout must not touch the bundle again, so
        // the count stays at one.
        NestedScrollHelper.install(new TextView(activity), () -> layout, (top, bottom) -> states.add("other"));
        assertEquals(1, nestedScroll.size());
    }

    @Test
    public void appUtilsAnswerFromThePackageManager() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        String own = app.getPackageName();
        PackageInfo info = app.getPackageManager().getPackageInfo(own, 0);
        assertTrue(AppUtils.isPackageInstalled(app, own));
        assertFalse(AppUtils.isPackageInstalled(app, "no.such.app"));
        assertFalse(AppUtils.isPackageInstalled(app, null));
        // String.valueOf turns a null result into "null" and the replace removes it, so a null or
        // empty version name both match an expected "" when the package has none.
        assertEquals(info.versionName == null ? "" : info.versionName, String.valueOf(AppUtils.getVersionName(app, own)).replace("null", ""));
        assertEquals("", AppUtils.getVersionName(app, "no.such.app"));
        assertEquals(0, AppUtils.getVersionCode(app, "no.such.app"));
        // The label for the app's own package must equal its app_name string resource.
        assertEquals(app.getString(com.obraren.game.web.R.string.app_name), AppUtils.getAppLabel(app, own));
        assertEquals("", AppUtils.getAppLabel(app, "no.such.app"));
        // A null first argument yields null instead of an exception.
        assertNull(AppUtils.getLaunchIntent(null, app));
    }

    @Test
    public void drawablesAndViewHelpersDoAsAsked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Arguments are corner radius, colour, whether to fill, and stroke width; radius 8 appears
        // as the first corner-radius entry.
        GradientDrawable filled = RoundedDrawables.createRoundedRect(8, 0xFF112233, true, 2);
        assertEquals(8f, filled.getCornerRadii()[0], 0);
        assertEquals(0xFF112233, filled.getColor().getDefaultColor());
        GradientDrawable outline = RoundedDrawables.createRoundedRect(4, 0xFF112233, false, 2);
        // The outline variant leaves the fill colour at 0, so only the stroke carries the colour.
        assertEquals(0, outline.getColor().getDefaultColor());

        android.widget.FrameLayout parent = new android.widget.FrameLayout(activity);
        TextView child = new TextView(activity);
        parent.addView(child);
        ViewUtils2.hide(child);
        assertEquals(View.GONE, child.getVisibility());
        ViewUtils2.show(child);
        assertEquals(View.VISIBLE, child.getVisibility());
        ViewUtils2.removeFromParent(child);
        assertEquals(0, parent.getChildCount());

        // The cache returns the very view put under a key until clear() empties it.
        WeakViewCache cache = new WeakViewCache();
        cache.put("title", child);
        assertSame(child, cache.get("title"));
        cache.clear();
        assertNull(cache.get("title"));

        // Passing true must raise the light-status-bar flag on the decor view, which is the flag
        // that draws the status icons dark.
        StatusBarUtils.setDarkStatusIcons(activity, true);
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
                activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        WeakTextViewHolder holder = new WeakTextViewHolder(child) { };
        assertSame(child, holder.getTextView());
        // A holder built on null returns null rather than throwing.
        assertNull(new WeakTextViewHolder(null) { }.getTextView());

        ColorDrawable drawable = new ColorDrawable(0xFF00FF00);
        // The view must end up with the very drawable passed in.
        com.bytedance.apm.common.utility.CompatUtils.setBackground(child, drawable);
        assertSame(drawable, child.getBackground());
        assertNotNull(child);
    }
}
