package unnamed;

/**
 * Listener that the game page hands to the video-question feature.
 */
public interface VideoQuestionListener {
}
