/*
 * Exercises the app's Lottie-related parsers, keyframe animations, tweens, interpolators, ellipse
 * content and logger under Robolectric with native graphics. The inputs are Lottie's own model
 * classes. Small helpers build JsonReaders over literal JSON and linear keyframes spanning frames
 * 0 to 1, and capture a class's static-initialisation failure. Each test feeds tiny inputs and
 * checks the exact numbers that come out. Parsers that take a LottieComposition can record
 * composition-wide flags on it, such as the presence of a dash pattern.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.animation.LinearInterpolator;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieLogger;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.CircleShape;
import com.airbnb.lottie.model.content.GradientStroke;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.CompositionLayer;
import com.airbnb.lottie.parser.LayerParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.value.ScaleXY;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

// Paths are measured by Android's own graphics code; the legacy shadow moves a path wrongly on offset().
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class LottieTest {

    /**
     * Wraps the text in an okio Buffer so each parser reads it through Lottie's streaming
     * JsonReader. Every call gives a fresh reader positioned before the first token.
     */
    private static JsonReader reader(String json) {
        return JsonReader.of(new okio.Buffer().writeUtf8(json));
    }

    /**
     * The keyframe has no composition, a LinearInterpolator, and start and end frames 0 and 1. A
     * progress of 0.5 passed to getValue therefore means exactly halfway between start and end.
     */
    private static <T> Keyframe<T> kf(T start, T end) {
        return new Keyframe<>(null, start, end, new LinearInterpolator(), 0f, 1f);
    }

    /**
     * Loading a class runs its static initialiser. A failure there is wrapped in
     * ExceptionInInitializerError, and getCause gives the exception the initialiser threw. Returns
     * null when the class loads.
     */
    private static Throwable initError(String className) {
        try {
            Class.forName(className);
            return null;
        } catch (Throwable e) {
            // Throwable is caught because ExceptionInInitializerError is an Error, not an
            // Exception.
            return e.getCause();
        }
    }

    @Test
    public void valueParsersReadColoursAndPoints() throws Exception {
        // The 0–1 form and the 0–255 form must both give opaque red. A three-element array gets
        // full alpha, so [0,0,1] is opaque blue.
        assertEquals(0xFFFF0000, (int) ColorParser.INSTANCE.parse(reader("[1,0,0,1]"), 1f));
        assertEquals(0xFFFF0000, (int) ColorParser.INSTANCE.parse(reader("[255,0,0,255]"), 1f));
        assertEquals(0xFF0000FF, (int) ColorParser.INSTANCE.parse(reader("[0,0,1]"), 1f));
        // The scale argument multiplies each coordinate, so [1,2] at scale 2 gives (2,4). An
        // object with x and y keys is accepted too.
        PointF point = PointFParser.INSTANCE.parse(reader("[1,2]"), 2f);
        assertEquals(new PointF(2, 4), point);
        assertEquals(new PointF(3, 4), PointFParser.INSTANCE.parse(reader("{\"x\":3,\"y\":4}"), 1f));
    }

    @Test
    public void parsersKeyedByHiddenStringsCannotLoad() {
        // Their JSON keys are hidden strings, all "", and Lottie's reader refuses an option set with duplicates.
        for (String parser : new String[]{"unnamed.ShapeDataParser", "unnamed.DocumentDataParser", "unnamed.ContentParser",
                "unnamed.PolystarShapeParser", "unnamed.SplitPathParser", "unnamed.ShapeContentParser"}) {
            Throwable cause = initError(parser);
            // The parser name is the assertion message, so a failure names the class that loaded
            // without the expected error.
            assertTrue(parser, cause instanceof IllegalArgumentException && cause.getMessage().startsWith("duplicate option"));
        }
    }

    @Test
    public void jsonPointParserHelpers() throws Exception {
        // A third array element is ignored and the scale applies to x and y, so [3,4,0] at scale 2
        // gives (6,8). In the object form, a y given as an array is read from its first element.
        assertEquals(new PointF(6, 8), JsonPointParser.parsePoint(reader("[3,4,0]"), 2f));
        assertEquals(new PointF(1, 2), JsonPointParser.parsePoint(reader("{\"x\":1,\"y\":[2]}"), 1f));
        List<PointF> points = JsonPointParser.parsePoints(reader("[[0,0],[1,1]]"), 1f);
        assertEquals(List.of(new PointF(0, 0), new PointF(1, 1)), points);
        // 0.5 green times 255 is 127.5, kept as 127 (0x7F), so [1,0.5,0,1] gives 0xFFFF7F00. The
        // float helper takes the first array element, 3.5.
        assertEquals(0xFFFF7F00, JsonPointParser.parseColor(reader("[1,0.5,0,1]")));
        assertEquals(3.5f, JsonPointParser.parseFloatValue(reader("[3.5,0]")), 0f);
    }

    @Test
    public void gradientStrokeDoublesASingleDashAndMarksTheComposition() throws Exception {
        LottieComposition composition = new LottieComposition();
        // The gradient has two stops, red at 0 and blue at 1. The stroke is 80% opaque, runs from
        // (0,0) to (100,0), and has one dash entry of 5 plus an offset entry of 1.
        JsonReader json = reader("{\"nm\":\"gs\",\"t\":1,\"lc\":2,\"lj\":1,\"ml\":4,\"hd\":false,"
                + "\"g\":{\"p\":2,\"k\":{\"a\":0,\"k\":[0,1,0,0,1,0,0,1]}},\"o\":{\"a\":0,\"k\":80},"
                + "\"s\":{\"a\":0,\"k\":[0,0]},\"e\":{\"a\":0,\"k\":[100,0]},\"w\":{\"a\":0,\"k\":2},"
                + "\"d\":[{\"n\":\"d\",\"v\":{\"a\":0,\"k\":5}},{\"n\":\"o\",\"v\":{\"a\":0,\"k\":1}}]}");
        json.beginObject(); // the content parser that picks this one by type has opened the object
        GradientStroke stroke = StrokeParser.parse(json, composition);
        assertEquals("gs", stroke.getName());
        assertEquals(GradientType.LINEAR, stroke.getGradientType());
        // lc and lj are one-based in the JSON, so lc 2 picks the second cap type and lj 1 the
        // first join type.
        assertEquals(ShapeStroke.LineCapType.values()[1], stroke.getCapType());
        assertEquals(ShapeStroke.LineJoinType.values()[0], stroke.getJoinType());
        assertEquals(4f, stroke.getMiterLimit(), 0f);
        // A lone dash entry is added a second time as the very same object. The pattern thus has
        // length 2, with the dash and the gap after it both 5.
        assertEquals(2, stroke.getLineDashPattern().size());
        assertSame(stroke.getLineDashPattern().get(0), stroke.getLineDashPattern().get(1));
        assertEquals(5f, stroke.getLineDashPattern().get(0).getKeyframes().get(0).startValue, 0f);
        assertNotNull(stroke.getDashOffset());
        // Parsing a dashed stroke records on the shared composition that dashes occur.
        assertTrue(composition.hasDashPattern());
        assertEquals(Color.RED, stroke.getGradientColor().getKeyframes().get(0).startValue.getColors()[0]);
        assertEquals(80, (int) stroke.getOpacity().getKeyframes().get(0).startValue);
        assertEquals(new PointF(100, 0), stroke.getEndPoint().getKeyframes().get(0).startValue);
    }

    @Test
    public void animatedKeyframesEndWhereTheNextStartsAndEase() throws Exception {
        LottieComposition composition = new LottieComposition();
        // The first keyframe eases out with control (0.4,0) and in with (0.6,1). The second is a
        // hold from frame 10. The last entry only supplies frame 20 as the end of the one before
        // it.
        AnimatableFloatValue value = ContentParsers.parseFloat(reader("{\"a\":1,\"k\":["
                + "{\"t\":0,\"s\":[0],\"e\":[10],\"o\":{\"x\":[0.4],\"y\":[0]},\"i\":{\"x\":[0.6],\"y\":[1]}},"
                + "{\"t\":10,\"s\":[10],\"h\":1},{\"t\":20}]}"), composition, false);
        List<Keyframe<Float>> keyframes = value.getKeyframes();
        assertEquals(2, keyframes.size()); // the closing keyframe without a value is dropped
        // Each end frame is taken from the next entry's t, giving 0→10 and 10→20.
        assertEquals(10f, keyframes.get(0).endFrame, 0f);
        assertEquals(20f, keyframes.get(1).endFrame, 0f);
        // With the first control point at (0.4, 0), the curve starts slowly: a quarter of the time
        // yields less than a quarter of the change.
        assertTrue(keyframes.get(0).interpolator.getInterpolation(0.25f) < 0.25f);
        assertEquals(10f, keyframes.get(1).endValue, 0f); // a hold keeps its start value

        // Non-zero tangents to and ti yield a curved path from (0,0) to (100,0). When start equals
        // end with no tangents, no path is made and getPath is null.
        PathKeyframe path = LottieParser.parse(reader("{\"t\":0,\"s\":[0,0],\"e\":[100,0],\"to\":[0,50],\"ti\":[0,50]}"), composition);
        assertNotNull(path.getPath());
        assertNull(LottieParser.parse(reader("{\"t\":0,\"s\":[5,5],\"e\":[5,5]}"), composition).getPath());
    }

    @Test
    public void keyframeAnimationsInterpolateUnlessACallbackAnswers() {
        PointKeyframeAnimation2 point = new PointKeyframeAnimation2(List.of(kf(new PointF(0, 0), new PointF(10, 20))));
        // Halfway between (0,0) and (10,20) is (5,10).
        assertEquals(new PointF(5, 10), point.getValue(kf(new PointF(0, 0), new PointF(10, 20)), 0.5f));
        point.setValueCallback(new ValueCallbackHolder<>(new PointF(7, 7)));
        // Once a callback holder with a fixed point is set, getValue returns that point whatever
        // the keyframe and progress.
        assertEquals(new PointF(7, 7), point.getValue(kf(new PointF(0, 0), new PointF(10, 20)), 0.5f));

        ScaleKeyframeAnimation scale = new ScaleKeyframeAnimation(List.of(kf(new ScaleXY(1, 1), new ScaleXY(2, 3))));
        ScaleXY half = scale.getValue(kf(new ScaleXY(1, 1), new ScaleXY(2, 3)), 0.5f);
        // Each axis interpolates on its own: x from 1 to 2 gives 1.5 and y from 1 to 3 gives 2.
        assertTrue(half.equals(1.5f, 2f));

        ValueCallbackHolder<Float> holder = new ValueCallbackHolder<>(7f);
        ValueCallbackKeyframeAnimation<Float, Float> callback = new ValueCallbackKeyframeAnimation<>(holder);
        int[] changes = {0};
        callback.addUpdateListener(() -> changes[0]++);
        assertEquals(7f, callback.getValue(), 0f);
        holder.setValue(9f);
        // getValue reads the holder each time, so the new 9 is seen at once. The single listener
        // call is the notification from setValue.
        assertEquals(9f, callback.getValue(), 0f);
        assertEquals(1, changes[0]);

        // A moving point follows its keyframe's path; progress picks the place on it.
        List<Keyframe<PointF>> moving = new ArrayList<>();
        moving.add(new PathKeyframe(null, kf(new PointF(0, 0), new PointF(100, 0))));
        // A list holding a PathKeyframe makes createAnimation return the path-following
        // PointKeyframeAnimation. The no-argument value yields PointKeyframeAnimation2 instead.
        BaseKeyframeAnimation<PointF, PointF> animation = new AnimatablePointValue2(moving).createAnimation();
        assertTrue(animation instanceof PointKeyframeAnimation);
        animation.setProgress(0.25f);
        // A quarter of the way along the straight 0–100 path is x 25. The 0.5 tolerance absorbs
        // path-measuring error.
        assertEquals(25f, animation.getValue().x, 0.5f);
        assertTrue(new AnimatablePointValue2().createAnimation() instanceof PointKeyframeAnimation2);
    }

    @Test
    public void tweensGoFromStartToEnd() {
        // Only the final fraction matters in these calls: 0.3 of the way from 0 to 10 is 3, and
        // halfway from (0,0) to (10,20) is (5,10).
        assertEquals(3f, new FloatTween(0f, 10f).getInterpolatedValue(0, 0, null, null, 0, 0, 0.3f), 1e-5f);
        assertEquals(new PointF(5, 10),
                new PointEvaluator(new PointF(0, 0), new PointF(10, 20)).getInterpolatedValue(0, 0, null, null, 0, 0, 0.5f));
    }

    @Test
    public void ellipseContentBuildsItsPathFromSizeAndPosition() {
        LottieComposition composition = new LottieComposition();
        // The composition gets 200×200 bounds, frames 0 to 10 at 30 fps and empty tables. That is
        // enough for LayerParser.parse(composition) to build the root layer the ellipse needs.
        composition.init(new Rect(0, 0, 200, 200), 0, 10, 30, Collections.emptyList(), new LongSparseArray<>(),
                new HashMap<>(), new HashMap<>(), new SparseArrayCompat<>(), new HashMap<>(), Collections.emptyList());
        LottieDrawable drawable = new LottieDrawable();
        CompositionLayer layer = new CompositionLayer(drawable, LayerParser.parse(composition), Collections.emptyList(), composition);
        // The ellipse is centred at (10,20) with a size of 100×50.
        CircleShape circle = new CircleShape("e", new AnimatablePointValue(List.of(new Keyframe<>(new PointF(10, 20)))),
                new AnimatablePointValue(List.of(new Keyframe<>(new PointF(100, 50)))), false, false);
        EllipseContent ellipse = new EllipseContent(drawable, layer, circle);
        RectF bounds = new RectF();
        ellipse.getPath().computeBounds(bounds, true);
        // Size 100×50 around (10,20) spans x 10±50 and y 20±25, giving (-40,-5,60,45).
        assertEquals(new RectF(-40, -5, 60, 45), bounds);

        LottieValueCallback<PointF> size = new LottieValueCallback<>();
        ellipse.addValueCallback(LottieProperty.ELLIPSE_SIZE, size);
        size.setValue(new PointF(20, 20)); // the new value tells the ellipse to build its path again
        ellipse.getPath().computeBounds(bounds, true);
        // A 20×20 size around the same centre spans x 0 to 20 and y 10 to 30.
        assertEquals(new RectF(0, 10, 20, 30), bounds);

        // Same position and size, but with CircleShape's hidden flag set: the path comes back
        // empty.
        Path hidden = new EllipseContent(drawable, layer, new CircleShape("h", circle.getPosition(), circle.getSize(), false, true)).getPath();
        assertTrue(hidden.isEmpty());
    }

    @Test
    public void coloursAndEasing() {
        // The midpoint is 0xBC per channel rather than 0x7F, the result of blending in linear
        // light instead of on the stored sRGB values. Red to blue therefore gives 0xBC in both the
        // red and blue channels.
        assertEquals(0xFFBCBCBC, ColorInterpolator.interpolate(0.5f, 0xFF000000, 0xFFFFFFFF));
        assertEquals(0xFFBC00BC, ColorInterpolator.interpolate(0.5f, Color.RED, Color.BLUE));
        ExponentialInterpolator exponential = new ExponentialInterpolator();
        assertEquals(0f, exponential.getInterpolation(0f), 1e-4f);
        // The curve is steep early: 0.969 at 0.5 matches 1 − 2^(−10·0.5) = 0.96875.
        assertEquals(0.9691f, exponential.getInterpolation(0.5f), 1e-3f);
        assertEquals(1f, exponential.getInterpolation(1f), 1e-4f);
        assertEquals(2.5f, FloatInterpolators.lerpFloat(0, 10, 0.25f), 0f);
        assertEquals(10, FloatInterpolators.clampInt(15, 0, 10));
        // The result stays in [0,5), so -1 becomes 4 rather than the -1 that Java's % gives.
        assertEquals(4, FloatInterpolators.floorMod(-1f, 5f));
    }

    @Test
    public void adLoggerPassesToItsLoggerAndWarnsOnce() {
        // ShadowLog keeps entries from earlier work, so it is cleared before counting.
        ShadowLog.clear();
        AdLogger.warn("same", null);
        AdLogger.warn("same", null);
        // The repeated warning is logged once, so only one WARN carries the message "same".
        assertEquals(1, ShadowLog.getLogs().stream().filter(l -> l.type == Log.WARN && "same".equals(l.msg)).count());

        List<String> seen = new ArrayList<>();
        AdLogger.setLogger(new LottieLogger() {
            @Override public void debug(String message) { seen.add("debug " + message); }
            @Override public void debug(String message, Throwable t) { seen.add("debug " + message); }
            @Override public void warning(String message) { seen.add("warning " + message); }
            @Override public void warning(String message, Throwable t) { seen.add("warning " + message); }
            @Override public void error(String message, Throwable t) { seen.add("error " + message); }
        });
        // With a logger set, debug goes to its debug, info to its warning and error to its error,
        // in call order.
        AdLogger.debug("x");
        AdLogger.info("y");
        AdLogger.error("z", null);
        assertEquals(List.of("debug x", "warning y", "error z"), seen);
    }
}
