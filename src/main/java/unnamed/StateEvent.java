package unnamed;

/**
 * The app came to the foreground or went to the background at a time, after a duration in the other state.
 */
public final class StateEvent {
    public final boolean foreground;
    public final long time;
    public final String name;
    public final long duration;

    public StateEvent(boolean foreground, long time, String name, long duration) {
        this.foreground = foreground;
        this.time = time;
        this.name = name;
        this.duration = duration;
    }
}
