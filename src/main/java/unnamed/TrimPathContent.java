package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;

/**
 * A trim path: the part of the paths it acts on that is drawn, from its start, end and offset animations.
 */
interface TrimPathContent extends NamedNode {
    ShapeTrimPath.Type getType();

    void addListener(BaseKeyframeAnimation.AnimationListener listener);

    BaseKeyframeAnimation<?, Float> getStart();

    BaseKeyframeAnimation<?, Float> getEnd();

    BaseKeyframeAnimation<?, Float> getOffset();
}
