package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class EllipseContent implements Content, BaseKeyframeAnimation.AnimationListener, KeyPath {
    private static final float ELLIPSE_CONTROL_POINT_PERCENTAGE = 0.55228F;
    private final Path path = new Path();
    private final String name;
    private final LottieDrawable drawable;
    private final BaseKeyframeAnimation<?, PointF> sizeAnimation;
    private final BaseKeyframeAnimation<?, PointF> positionAnimation;
    private final com.airbnb.lottie.model.content.CircleShape shape;
    private boolean isPathValid;
    private TrimPathHelper trimPathHelper = new TrimPathHelper();

    public EllipseContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.BaseLayer layer,
            com.airbnb.lottie.model.content.CircleShape ellipse) {
        this.name = ellipse.getName();
        this.drawable = lottieDrawable;
        this.sizeAnimation = ellipse.getSize().createAnimation();
        this.positionAnimation = ellipse.getPosition().createAnimation();
        this.shape = ellipse;

        layer.addAnimation(this.sizeAnimation);
        layer.addAnimation(this.positionAnimation);

        this.sizeAnimation.addUpdateListener(this);
        this.positionAnimation.addUpdateListener(this);
    }

    private void invalidate() {
        this.isPathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        if (this.isPathValid) {
            return this.path;
        } else {
            this.path.reset();
            if (this.shape.isHidden()) {
                this.isPathValid = true;
                return this.path;
            } else {
                PointF size = this.sizeAnimation.getValue();
                float halfWidth = size.x / 2.0F;
                float halfHeight = size.y / 2.0F;
                float cpW = 0.55228F * halfWidth;
                float cpH = 0.55228F * halfHeight;
                this.path.reset();
                if (this.shape.isReversed()) {
                    this.path.moveTo(0.0F, -halfHeight);
                    this.path.cubicTo(0.0F - cpW, -halfHeight, -halfWidth, 0.0F - cpH, -halfWidth, 0.0F);
                    this.path.cubicTo(-halfWidth, 0.0F + cpH, 0.0F - cpW, halfHeight, 0.0F, halfHeight);
                    this.path.cubicTo(0.0F + cpW, halfHeight, halfWidth, 0.0F + cpH, halfWidth, 0.0F);
                    this.path.cubicTo(halfWidth, 0.0F - cpH, 0.0F + cpW, -halfHeight, 0.0F, -halfHeight);
                } else {
                    this.path.moveTo(0.0F, -halfHeight);
                    this.path.cubicTo(0.0F + cpW, -halfHeight, halfWidth, 0.0F - cpH, halfWidth, 0.0F);
                    this.path.cubicTo(halfWidth, 0.0F + cpH, 0.0F + cpW, halfHeight, 0.0F, halfHeight);
                    this.path.cubicTo(0.0F - cpW, halfHeight, -halfWidth, 0.0F + cpH, -halfWidth, 0.0F);
                    this.path.cubicTo(-halfWidth, 0.0F - cpH, 0.0F - cpW, -halfHeight, 0.0F, -halfHeight);
                }

                PointF position = this.positionAnimation.getValue();
                this.path.offset(position.x, position.y);
                this.path.close();
                this.trimPathHelper.apply(this.path);
                this.isPathValid = true;
                return this.path;
            }
        }
    }

    @Override
    public void linkDependencies(List<NamedNode> contentsBefore, List<NamedNode> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); ++i) {
            NamedNode content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    this.trimPathHelper.addTrimPath(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

    @Override
    public void onValueChanged() {
        this.invalidate();
    }

    @Override
    public void resolveKeyPath(com.airbnb.lottie.model.KeyPath keyPath, int depth,
            List<com.airbnb.lottie.model.KeyPath> accumulator, com.airbnb.lottie.model.KeyPath currentPartialKeyPath) {
        FloatInterpolators.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        if (property == LottieProperty.ELLIPSE_SIZE) {
            this.sizeAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
        } else if (property == LottieProperty.POSITION) {
            this.positionAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
        }
    }
}
